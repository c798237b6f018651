package cytelin.internal;

import net.minecraft.class_310;

import org.lwjgl.glfw.GLFW;

public class KeyEvent extends Event {
    private int key;

    /**
     * Uses the key code as the scan code as well.
     */
    public KeyEvent(int key,int action) {
        this(key, key, action);
    }

    /**
     * Checks if the specified key was pressed while no screen is open
     * @param key the key to check
     * @return if it is the specified key
     */
    public boolean isKeyDown(int key) {
        return this.matches(key) && this.action == 1 && class_310.method_1551().field_1755 == null;
    }
    /**
     * Same check as isKeyDown, but for action 0. An action of 2 matches neither method.
     */
    public boolean isKeyReleased(int key) {
        return this.matches(key) && this.action == 0&& class_310.method_1551().field_1755 == null;
    }

    /**
     * Falls back to comparing scan codes so that a key reported under another key code still
     * matches. Both values must be positive, because GLFW returns -1 for a key it cannot map.
     */
    public boolean matches(int key) {
        if (this.key == key) {
            return true;
        } else {
            return key > 0 && this.scanCode > 0 && this.scanCode == GLFW.glfwGetKeyScancode(key);
        }
    }

    /**
     * Unlike isKeyDown, this does not check field_1755.
     */
    public boolean isPress() {
        return this.action == 1;
    }
    private int scanCode;
    private int action;

    public KeyEvent(int key, int scanCode, int action) {
        this.key = key;
        this.scanCode = scanCode;
        this.action = action;
    }

    public int getKey() {
        return key;
    }

    public int getScanCode() {
        return scanCode;
    }

    public int getAction() {
        return action;
    }
}
