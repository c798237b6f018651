package cytelin.internal;

public class MoonlightCape extends BaseCape {
    public MoonlightCape() {
        // Hands a fixed resource path and id to BaseCape under CosmeticType.CAPES. The class keeps no
        // other state.
        super("capes/stiv/moonlight_stiv", "moonlight_cape", CosmeticType.CAPES);
    }
}
