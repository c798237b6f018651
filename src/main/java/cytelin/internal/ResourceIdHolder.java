package cytelin.internal;

import net.minecraft.class_2960;

public class ResourceIdHolder {
    final class_2960 id;
    public ResourceIdHolder(class_2960 resourceId) {
        // Rebuilds the id from its namespace and path rather than keeping the passed instance.
        id = class_2960.method_60655(resourceId.method_12836(), resourceId.method_12832());
    }

    /**
     * Returns the path unchanged when method_20208 accepts it. Otherwise it lowercases the path
     * and keeps only characters method_29184 accepts, which may leave an empty string.
     */
    String validatePath(String path) {
        if (class_2960.method_20208(path)) {
            return path;
        }
        StringBuilder sb = new StringBuilder();
        for (char c: path.toLowerCase().toCharArray()) {
            if (class_2960.method_29184(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public class_2960 getId() {
        return id;
    }
}
