package cytelin.internal;

public class AkvichCape extends BaseCape {
    public AkvichCape() {
        // Hands a fixed resource path and id to BaseCape under CosmeticType.CAPES. The class keeps no
        // other state.
        super("capes/stiv/akvich_stiv", "akvich_cape", CosmeticType.CAPES);
    }
}
