package cytelin.internal;

public class MoonlightCape extends c29_p171 {
    public MoonlightCape() {
        // Hands a fixed resource path and id to c29_p171 under c112_p136.CAPES. The class keeps no
        // other state.
        super("capes/stiv/moonlight_stiv", "moonlight_cape", c112_p136.CAPES);
    }
}
