package cytelin.internal;

/**
 * Runs after each client resource reload, once the game's shaders are loaded again.
 */
public final class ResourceReloadHook {
    private ResourceReloadHook() {
    }

    /**
     * Builds the sky programs again, so they point at the programs of the reload that just
     * finished.
     */
    public static void loadAndSetupPrograms() {
        RenderHelper.init();
    }
}
