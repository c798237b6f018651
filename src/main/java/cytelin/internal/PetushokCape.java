package cytelin.internal;

public class PetushokCape extends BaseCape {
    /**
     * Hands a fixed resource path and id to BaseCape under CosmeticType.CAPES. The class keeps no
     * other state.
     */
    public PetushokCape() { super("capes/stiv/petushok_stiv", "petushok_cape", CosmeticType.CAPES); }
}
