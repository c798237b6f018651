package cytelin.internal;

import com.google.common.eventbus.Subscribe;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_7923;

/**
 * Sends one notification per effect, the first time its remaining time falls into (0, 3] seconds.
 */
public class PotionWarning extends ModuleBase {
    private static int THRESHOLD;
    private final Map<String, Boolean> warned = new HashMap<>();

    @Subscribe
    public void onTick(TickEvent e) {
        if (class_310.method_1551().field_1687 == null || class_310.method_1551().field_1724 == null) return;

        // Drops flags for effects the player no longer has, so a reapplied effect can warn again.
        warned.keySet().removeIf(key -> class_310.method_1551().field_1724.method_6026().stream().noneMatch(eff -> class_7923.field_41174.method_10221(eff.method_5579().comp_349()).toString().equals(key)));

        for (class_1293 effect : (Collection<class_1293>) (Collection) class_310.method_1551().field_1724.method_6026()) {
            String effectKey = class_7923.field_41174.method_10221(effect.method_5579().comp_349()).toString();
            int ticks = effect.method_5584();
            // Ticks are divided by 20, so 50 ticks is 2.5 seconds.
            float seconds = ticks / 20f;

            if (seconds <= 3f && seconds > 0) {
                if (!warned.getOrDefault(effectKey, false)) {
                    String effectName = effect.method_5579().comp_349().method_5560().getString();
                    // Rounded up, so 2.5 s shows as 3.
                    int rounded = (int) Math.ceil(seconds);
                    // Russian plural forms: 1 and 21 take "секунду", 2–4 and 22 take "секунды",
                    // and 11–14 and 5+ take "секунд".
                    String word = rounded + " " + (rounded % 10 == 1 && rounded % 100 != 11 ? "секунду" : rounded % 10 >= 2 && rounded % 10 <= 4 && (rounded % 100 < 10 || rounded % 100 >= 20) ? "секунды" : "секунд");
                    class_5250 component = class_2561.method_43470(effectName).method_27692(class_124.field_1068)
                            .method_10852(class_2561.method_43470(" закончится через ").method_27692(class_124.field_1080))
                            .method_10852(class_2561.method_43470(word).method_27692(class_124.field_1061));

                    CyteLin.getInstance().getNotificationManager().add(new class_1799(class_1802.field_8574), component);
                    warned.put(effectKey, true);
                }
            } else {
                // Clears the flag once the time is back above 3 s, so a refreshed effect warns
                // again.
                warned.remove(effectKey);
            }
        }
    }

    @Override
    public void onDisable() {
        warned.clear();
        super.onDisable();
    }
}
