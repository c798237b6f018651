package cytelin.internal;

public class c343_p304 extends c29_p171 {
    public c343_p304() {
        // Hands a fixed resource path and id to c29_p171 under c112_p136.CAPES. The class keeps no
        // other state.
        super("capes/stiv/cytelin_stiv", "cytelin_cape", c112_p136.CAPES);
    }
}
