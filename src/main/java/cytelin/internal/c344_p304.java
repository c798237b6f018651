package cytelin.internal;

public class c344_p304 extends c29_p171 {
    /**
     * Hands a fixed resource path and id to c29_p171 under c112_p136.CAPES. The class keeps no
     * other state.
     */
    public c344_p304() { super("capes/stiv/petushok_stiv", "petushok_cape", c112_p136.CAPES); }
}
