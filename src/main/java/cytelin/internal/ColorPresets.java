/*
 * Keeps a most-recent-first list of at most eight colors in static state and stores it as ARGB
 * integers in cytelin/color-presets.json under the game directory. Each public method is
 * synchronized, and the ones that touch the list call ensureLoaded first. The file is therefore
 * read only on first use, and every later change is written back whole by save. getPresets hands
 * out a copy, so editing the returned list leaves the stored one unchanged.
 */
package cytelin.internal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

public final class ColorPresets {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE = FabricLoader.getInstance().getGameDir().resolve("cytelin").resolve("color-presets.json");
    private static final int MAX_PRESETS = 8;
    private static final List<Color> DEFAULT_PRESETS = List.of(
            new Color(0xFFFFFF),
            new Color(0x131318),
            new Color(0xFF5A5A),
            new Color(0xFFAB40),
            new Color(0xFFE85C),
            new Color(0x67FFAB),
            new Color(0x58C6FF),
            new Color(0xD778FF)
    );

    private static final List<Color> presets = new ArrayList<>();
    /**
     * Set before reading, so a load that fails is never retried; the list then relies on the
     * default fallback at the end of ensureLoaded.
     */
    private static boolean loaded;

    private ColorPresets() {
    }

    public static synchronized List<Color> getPresets() {
        ensureLoaded();
        return new ArrayList<>(presets);
    }

    public static synchronized void addPreset(Color color) {
        ensureLoaded();
        // getRGB includes alpha, so only an exact ARGB match is removed; re-adding a color moves
        // it to the front, e.g. [A, B, C] plus B gives [B, A, C].
        presets.removeIf(preset -> preset.getRGB() == color.getRGB());
        presets.add(0, color);
        while (presets.size() > MAX_PRESETS) {
            presets.remove(presets.size() - 1);
        }
        save();
    }

    public static synchronized void removePreset(int index) {
        ensureLoaded();
        // Out-of-range indexes are ignored and nothing is written.
        if (index < 0 || index >= presets.size()) {
            return;
        }
        presets.remove(index);
        save();
    }

    public static synchronized int getMaxPresets() {
        return MAX_PRESETS;
    }

    private static void ensureLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        presets.clear();

        try {
            Files.createDirectories(FILE.getParent());
            if (!Files.exists(FILE)) {
                presets.addAll(DEFAULT_PRESETS);
                save();
                return;
            }

            try (Reader reader = Files.newBufferedReader(FILE, StandardCharsets.UTF_8)) {
                // A root that is not a JSON object throws here and is only logged, leaving the
                // list empty for the fallback below.
                JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
                JsonArray array = root.has("presets") && root.get("presets").isJsonArray()
                        ? root.getAsJsonArray("presets")
                        : null;
                if (array != null) {
                    for (int i = 0; i < array.size() && presets.size() < MAX_PRESETS; i++) {
                        // The true flag keeps the stored alpha; a non-numeric entry throws, and
                        // the entries read before it are kept.
                        presets.add(new Color(array.get(i).getAsInt(), true));
                    }
                }
            }
        } catch (Exception exception) {
            CyteLin.LOGGER.error("Failed to load color presets", exception);
        }

        // Covers a missing array, an empty array and a failed read: the defaults are restored and
        // the file is rewritten.
        if (presets.isEmpty()) {
            presets.addAll(DEFAULT_PRESETS);
            save();
        }
    }

    private static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            JsonObject root = new JsonObject();
            JsonArray array = new JsonArray();
            for (Color color : presets) {
                array.add(color.getRGB());
            }
            root.add("presets", array);
            try (Writer writer = Files.newBufferedWriter(FILE, StandardCharsets.UTF_8)) {
                GSON.toJson(root, writer);
            }
        } catch (Exception exception) {
            // Write errors are only logged, so the in-memory list can differ from the file until
            // the next successful save.
            CyteLin.LOGGER.error("Failed to save color presets", exception);
        }
    }
}
