/* Stand-in of Fabric Loader, not Fabric itself: loader.impl.util.StringUtil, only what the mod calls. */
package net.fabricmc.loader.impl.util;

public final class StringUtil {

    /**
     * Wraps each line of str at spaces so no line is longer than limit characters (a single word longer than
     * limit keeps a line of its own); lines are joined with '\n'.
     */
    public static String wrapLines(String str, int limit) {
        StringBuilder out = new StringBuilder(str.length() + 16);
        String[] lines = str.split("\n", -1);
        for (int l = 0; l < lines.length; l++) {
            if (l > 0) {
                out.append('\n');
            }
            int lineLength = 0;
            for (String word : lines[l].split(" ")) {
                if (word.isEmpty()) {
                    continue;
                }
                if (lineLength > 0 && lineLength + 1 + word.length() > limit) {
                    out.append('\n');
                    lineLength = 0;
                } else if (lineLength > 0) {
                    out.append(' ');
                    lineLength++;
                }
                out.append(word);
                lineLength += word.length();
            }
        }
        return out.toString();
    }
}
