package cytelin.internal;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The mod's asynchronous loops: one background thread that lives from the mod's start to its
 * shutdown. The client tick hook calls tick() at the head of every client tick.
 */
public final class c437_p186 {
    private static ScheduledExecutorService loops;

    private c437_p186() {
    }

    public static synchronized void start() {
        if (loops != null) {
            return;
        }
        loops = Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, "CyteLin Loops");
            thread.setDaemon(true);
            return thread;
        });
    }

    public static synchronized void stop() {
        if (loops != null) {
            loops.shutdownNow();
            loops = null;
        }
    }

    /** The loops run on their own thread: the client tick has no part of them to run. */
    public static void tick() {
    }
}
