/*
 * Keeps notifications in insertion order. add ignores null text, and tick removes any notification
 * older than 4000 ms, so notifications expire only when tick is called.
 */
package cytelin.internal;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

public class NotificationManager {
    private final List<Notification> notifications = new ArrayList<>();
    private static long DURATION;

    public void add(class_1799 icon, class_2561 text) {
        if (text == null) return;
        notifications.add(new Notification(icon, text));
    }

    public void tick() {
        long currentTime = System.currentTimeMillis();
        // The comparison is strict: a notification exactly 4000 ms old survives this tick and is
        // removed on a later one.
        notifications.removeIf(n -> currentTime - n.time > 4000L);
    }

    public List<Notification> getNotifications() {
        return notifications;
    }
}
