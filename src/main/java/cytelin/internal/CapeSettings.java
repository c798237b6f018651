package cytelin.internal;

/**
 * The Cosmetic module. While it is on, the local player's list entry returns the chosen cape
 * texture.
 */
public class CapeSettings extends ModuleBase {
    /**
     * Returns the instance that ModuleBase holds for this class.
     */
    public static CapeSettings getInstance() {
        return instance(CapeSettings.class);
    }
}
