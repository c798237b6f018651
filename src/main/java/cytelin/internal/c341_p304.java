package cytelin.internal;

public class c341_p304 extends c29_p171 {
    public c341_p304() {
        // Hands a fixed resource path and id to c29_p171 under c112_p136.CAPES. The class keeps no
        // other state.
        super("capes/stiv/moonlight_stiv", "moonlight_cape", c112_p136.CAPES);
    }
}
