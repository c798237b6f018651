/*
 * Answers two questions for name-tag drawing code: whether to draw the tag at all, and what text
 * it shows. Both read this module's settings, and only shouldRender also checks isEnable.
 */
package cytelin.internal;

import net.minecraft.class_2561;
import net.minecraft.class_310;

public class SelfNameTagModule extends ModuleBase {
    private final BooleanSetting showOnlyInF5 = new BooleanSetting("Только от F5");
    private final BooleanSetting nameProtect = new BooleanSetting("Скрывать ник");

    public SelfNameTagModule() {
        setup(showOnlyInF5, nameProtect);
    }

    public boolean shouldRender() {
        if (!isEnable()) {
            return false;
        }

        // With the F5 setting on, a true result from this client option check hides the tag. With
        // the setting off, an enabled module always renders.
        if (showOnlyInF5.isValue() && class_310.method_1551().field_1690.method_31044().method_31034()) {
            return false;
        }
        return true;
    }

    public class_2561 getDisplayName(class_2561 original) {
        // When hiding, the passed text is ignored entirely. Otherwise it is returned unchanged.
        if (nameProtect.isValue()) {
            return class_2561.method_30163("cytelin");
        }
        return original;
    }

    public static SelfNameTagModule getInstance() {
        return instance(SelfNameTagModule.class);
    }
}
