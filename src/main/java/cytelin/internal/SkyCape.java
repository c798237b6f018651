package cytelin.internal;

public class SkyCape extends c29_p171 {
    public SkyCape() {
        // Hands a fixed resource path and id to c29_p171 under c112_p136.CAPES. The class keeps no
        // other state.
        super("capes/stiv/sky_stiv", "sky_cape", c112_p136.CAPES);
    }
}
