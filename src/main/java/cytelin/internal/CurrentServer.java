package cytelin.internal;

import java.util.Locale;

import net.minecraft.class_310;
import net.minecraft.class_642;

/**
 * Which server the client is connected to, from the address of the current server entry.
 */
public final class CurrentServer {
    private CurrentServer() {
    }

    /**
     * ReallyWorld.
     */
    public static boolean isRW() {
        // Matches anywhere in the address; with no server entry the address is "" and never
        // matches.
        return address().contains("reallyworld");
    }

    /**
     * FillCube.
     */
    public static boolean isFC() {
        return address().contains("fillcube");
    }

    /**
     * With true the server's address, with false its name in the server list; "Singleplayer" when
     * there is no server entry.
     */
    public static String getServerName(boolean address) {
        class_642 server = class_310.method_1551().method_1558();
        if (server == null) {
            return "Singleplayer";
        }
        return address ? server.field_3761 : server.field_3752;
    }

    /**
     * The lowercased address, "" when there is no server entry.
     */
    private static String address() {
        class_642 server = class_310.method_1551().method_1558();
        // Locale.ROOT makes the lowercasing the same whatever the default locale, e.g. in Turkish.
        return server == null ? "" : server.field_3761.toLowerCase(Locale.ROOT);
    }
}
