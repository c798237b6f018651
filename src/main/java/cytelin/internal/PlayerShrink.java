package cytelin.internal;

public class PlayerShrink extends c357_p476 {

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
