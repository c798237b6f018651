package cytelin.internal;

public class PetushokCape extends c29_p171 {
    /**
     * Hands a fixed resource path and id to c29_p171 under c112_p136.CAPES. The class keeps no
     * other state.
     */
    public PetushokCape() { super("capes/stiv/petushok_stiv", "petushok_cape", c112_p136.CAPES); }
}
