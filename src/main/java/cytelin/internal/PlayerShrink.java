package cytelin.internal;

public class PlayerShrink extends ModuleBase {
    /** How much smaller the player's model is drawn while the module is on: half its size. */
    public static final float SCALE = 0.5F;

    /**
     * Looks up this module's registered instance by class.
     */
    public static PlayerShrink getInstance() {
        return instance(PlayerShrink.class);
    }

    public PlayerShrink() {
        setDescription("Уменьшает модель игрока");
    }
}
