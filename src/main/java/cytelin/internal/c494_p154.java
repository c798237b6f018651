package cytelin.internal;

/**
 * Runs after each client resource reload, once the game's shaders are loaded again.
 */
public final class c494_p154 {
    private c494_p154() {
    }

    /**
     * Builds the sky programs again, so they point at the programs of the reload that just
     * finished.
     */
    public static void loadAndSetupPrograms() {
        c324_p209.init();
    }
}
