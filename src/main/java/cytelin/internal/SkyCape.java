package cytelin.internal;

public class SkyCape extends BaseCape {
    public SkyCape() {
        // Hands a fixed resource path and id to BaseCape under CosmeticType.CAPES. The class keeps no
        // other state.
        super("capes/stiv/sky_stiv", "sky_cape", CosmeticType.CAPES);
    }
}
