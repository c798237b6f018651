package cytelin.internal;

import net.minecraft.class_1799;
import net.minecraft.class_2561;

/**
 * Holds an icon, a text and the millisecond at which the notification was constructed;
 * NotificationManager.tick measures its age from that time.
 */
public class Notification {
    public final class_1799 icon;
    public final class_2561 text;
    public final long time;

    public Notification(class_1799 icon, class_2561 text) {
        this.icon = icon;
        this.text = text;
        this.time = System.currentTimeMillis();
    }
}
