package cytelin.internal;

import java.awt.Color;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * The screen the Dropbox module opens and closes with its key; it shows its title in the middle.
 * Escape closes it as any screen.
 */
public class DropboxScreen extends class_437 {
    public DropboxScreen() {
        super(class_2561.method_30163("Dropbox"));
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        String text = this.title.getString();
        float textWidth = Fonts.MEDIUM.get().getWidth(text, 8f);
        c324_p209.drawText(context, Fonts.MEDIUM.get(), text, 8f, (this.field_22789 - textWidth) / 2f, this.field_22790 / 2f - 4f, new Color(-1));
    }
}
