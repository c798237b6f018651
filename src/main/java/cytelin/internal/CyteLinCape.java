package cytelin.internal;

public class CyteLinCape extends BaseCape {
    public CyteLinCape() {
        // Hands a fixed resource path and id to BaseCape under CosmeticType.CAPES. The class keeps no
        // other state.
        super("capes/stiv/cytelin_stiv", "cytelin_cape", CosmeticType.CAPES);
    }
}
