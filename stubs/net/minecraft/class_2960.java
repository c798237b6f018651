/* Stand-in of the game, not Minecraft itself: Identifier (net.minecraft.util.Identifier), only what the mod calls. */
package net.minecraft;

/** A namespaced id "namespace:path"; a resource with this id lives at assets/namespace/path. */
public final class class_2960 {
    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    /** Identifier.of(namespace, path). */
    public static class_2960 method_60655(String namespace, String path) {
        // No check here, unlike the game, which throws on an invalid namespace or path.
        return new class_2960(namespace, path);
    }

    /** getNamespace. */
    public String method_12836() {
        return namespace;
    }

    /** getPath. */
    public String method_12832() {
        return path;
    }

    /** isPathValid: every character is a valid path character. */
    public static boolean method_20208(String path) {
        for (int i = 0; i < path.length(); i++) {
            if (!method_29184(path.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** isPathCharacterValid: a-z, 0-9, '_', '-', '.', '/'. */
    public static boolean method_29184(char c) {
        return c == '_' || c == '-' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '/' || c == '.';
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
