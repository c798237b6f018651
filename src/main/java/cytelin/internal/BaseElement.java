/*
 * Base for UI elements. It holds position, size and alpha fields, and its input hooks do nothing,
 * so subclasses override only the events they handle. visible() returns false unless overridden.
 */
package cytelin.internal;

public class BaseElement implements MessagePrinter {
    public float x, y, width, height, height_o, alphashow;

    public void render(int mouseX, int mouseY) {}

    public boolean visible() {return false;}

    public boolean click(int mouseX, int mouseY, int button) {
        return false;
    }

    public void release(int mouseX, int mouseY, int button) {

    }

    public void scroll(int mouseX, int mouseY, float delta) {

    }

    public void charTyped(char chr, int keyCode) {

    }

    public void keyPressed(int keyCode, int scanCode, int modifiers) {

    }
}
