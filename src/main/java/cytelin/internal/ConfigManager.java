/*
 * Turns the live client state into one JSON document and back: every module's enabled flag, key
 * and settings, the HUD positions, the main-menu theme flags and each cape's toggle. save and load
 * both walk the module manager's list and match modules by name with spaces removed. saveSetting
 * and loadSetting dispatch on the setting's concrete type and have to agree on each value's JSON
 * shape. Config paths are always built by resolveConfigPath, and most entry points call init first
 * so the folder exists before any read or write.
 */
package cytelin.internal;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Saves and loads named configs as pretty-printed JSON files named "<name>.cytelin" under the
 * game directory's cytelin/config folder. A null or blank name always maps to "autocfg".
 */
public class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String EXTENSION = ".cytelin";
    private static final String AUTO_CONFIG = "autocfg";

    private final Path clientDirectory;
    private final Path configDirectory;

    public ConfigManager() {
        this.clientDirectory = FabricLoader.getInstance().getGameDir().resolve("cytelin");
        this.configDirectory = this.clientDirectory.resolve("config");
    }

    /**
     * Errors are only logged; a following write into the missing folder then fails on its own and
     * is reported there.
     */
    public void init() {
        try {
            Files.createDirectories(this.configDirectory);
        } catch (IOException exception) {
            CyteLin.LOGGER.error("Failed to create config directory", exception);
        }
    }

    public boolean saveAutoConfig() {
        return save(AUTO_CONFIG);
    }

    public boolean loadAutoConfig() {
        // Checks existence first so a missing autocfg returns false without calling load, which
        // would create the folder through init before failing the same way.
        return Files.exists(resolveConfigPath(AUTO_CONFIG)) && load(AUTO_CONFIG);
    }

    public boolean save(String configName) {
        // Needed because newBufferedWriter does not create missing parent directories.
        init();

        Path path = resolveConfigPath(configName);
        JsonObject root = new JsonObject();
        // Identifies the file; load reads neither of these two markers.
        root.addProperty("format", "cytelin-config");
        root.addProperty("version", 1);

        JsonObject modulesJson = new JsonObject();
        for (ModuleBase module : CyteLin.getInstance().getModuleManager().getModules()) {
            JsonObject moduleJson = new JsonObject();
            moduleJson.addProperty("enabled", module.isEnable());
            moduleJson.addProperty("key", module.getKey());

            JsonObject settingsJson = new JsonObject();
            for (Setting setting : module.getSettings()) {
                // A setting type that saveSetting does not know yields null and is left out, so on
                // load that setting keeps its current value.
                JsonElement value = saveSetting(setting);
                if (value != null) {
                    settingsJson.add(setting.getName(), value);
                }
            }

            moduleJson.add("settings", settingsJson);
            // Keyed by name without spaces, so "Auto Sprint" is stored as "AutoSprint"; two names
            // differing only in spaces share a key, and the later module overwrites the earlier.
            modulesJson.add(moduleKey(module), moduleJson);
        }
        root.add("modules", modulesJson);
        root.add("draggables", CyteLin.getInstance().getHudManager().savePositions());

        // Only the first true flag in the order fire, sakura, calma, crimson is written, and with
        // none set the file still says calma.
        if (MainMenuTheme.fire) {
            root.addProperty("mainMenuTheme", "fire");
        } else if (MainMenuTheme.sakura) {
            root.addProperty("mainMenuTheme", "sakura");
        } else if (MainMenuTheme.calma) {
            root.addProperty("mainMenuTheme", "calma");
        } else if (MainMenuTheme.crimson) {
            root.addProperty("mainMenuTheme", "crimson");
        } else {
            root.addProperty("mainMenuTheme", "calma");
        }

        JsonObject cosmeticsJson = new JsonObject();
        for (BaseCape cape : CyteLin.getInstance().getCapesManager().getCapes()) {
            cosmeticsJson.addProperty(cape.getName(), cape.isEnable());
        }
        root.add("cosmetics", cosmeticsJson);

        // The file is replaced as a whole; an IOException while opening or writing makes the
        // method return false.
        try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
            GSON.toJson(root, writer);
            return true;
        } catch (IOException exception) {
            CyteLin.LOGGER.error("Failed to save config {}", path, exception);
            return false;
        }
    }

    public boolean load(String configName) {
        init();

        Path path = resolveConfigPath(configName);
        if (!Files.exists(path)) {
            return false;
        }

        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            // A root that is not an object throws and ends in the catch below with false.
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            // Without a modules object nothing at all is applied, not even draggables, theme or
            // cosmetics.
            if (!root.has("modules") || !root.get("modules").isJsonObject()) {
                return false;
            }

            JsonObject modulesJson = root.getAsJsonObject("modules");
            JsonObject draggablesJson = root.has("draggables") && root.get("draggables").isJsonObject()
                    ? root.getAsJsonObject("draggables")
                    : null;

            // Walks the live modules rather than the JSON, so entries for unknown modules are
            // ignored and modules absent from the file keep their current state.
            for (ModuleBase module : CyteLin.getInstance().getModuleManager().getModules()) {
                JsonObject moduleJson = findModuleObject(modulesJson, module);
                if (moduleJson == null) {
                    continue;
                }

                if (moduleJson.has("key")) {
                    module.setKey(moduleJson.get("key").getAsInt());
                }

                if (moduleJson.has("settings") && moduleJson.get("settings").isJsonObject()) {
                    JsonObject settingsJson = moduleJson.getAsJsonObject("settings");
                    for (Setting setting : module.getSettings()) {
                        // Settings are matched by their display name; settings missing from the
                        // file keep their current value.
                        if (settingsJson.has(setting.getName())) {
                            loadSetting(setting, settingsJson.get(setting.getName()));
                        } else if (setting instanceof MultiSelectSetting multiBooleanSetting) {
                            loadLegacyMultiBooleanSetting(multiBooleanSetting, settingsJson);
                        }
                    }
                }

                // Applied after the key and settings, so the enabled state is set only once the
                // loaded settings are in place.
                if (moduleJson.has("enabled")) {
                    module.setEnable(moduleJson.get("enabled").getAsBoolean());
                }
            }

            if (draggablesJson != null) {
                CyteLin.getInstance().getHudManager().loadPositions(draggablesJson);
            }

            if (root.has("mainMenuTheme") && root.get("mainMenuTheme").isJsonPrimitive()) {
                String theme = root.get("mainMenuTheme").getAsString();
                // Every flag is reassigned, so a known name leaves exactly that one true and an
                // unknown name clears all four, which save then writes as calma.
                MainMenuTheme.fire = "fire".equals(theme);
                MainMenuTheme.sakura = "sakura".equals(theme);
                MainMenuTheme.calma = "calma".equals(theme);
                MainMenuTheme.crimson = "crimson".equals(theme);
            }

            if (root.has("cosmetics") && root.get("cosmetics").isJsonObject()) {
                JsonObject cosmetics = root.getAsJsonObject("cosmetics");
                for (BaseCape cape : CyteLin.getInstance().getCapesManager().getCapes()) {
                    // Capes missing from the file keep their current toggle.
                    if (cosmetics.has(cape.getName())) {
                        cape.setEnable(cosmetics.get(cape.getName()).getAsBoolean());
                    }
                }
            }

            return true;
        } catch (Exception exception) {
            CyteLin.LOGGER.error("Failed to load config {}", path, exception);
            return false;
        }
    }

    public boolean delete(String configName) {
        try {
            // Returns false both when the file is absent and when deletion fails; unlike the other
            // file methods it does not call init.
            return Files.deleteIfExists(resolveConfigPath(configName));
        } catch (IOException exception) {
            CyteLin.LOGGER.error("Failed to delete config {}", configName, exception);
            return false;
        }
    }

    public List<String> listConfigs() {
        init();
        List<String> configs = new ArrayList<>();

        // The glob matches only names ending in .cytelin, so the substring below never cuts into a
        // shorter name.
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(this.configDirectory, "*" + EXTENSION)) {
            for (Path path : stream) {
                String fileName = path.getFileName().toString();
                // Strips the extension, so "pvp.cytelin" is listed as "pvp".
                configs.add(fileName.substring(0, fileName.length() - EXTENSION.length()));
            }
        } catch (IOException exception) {
            CyteLin.LOGGER.error("Failed to list configs", exception);
        }

        // String natural order compares UTF-16 code units, so uppercase names sort before
        // lowercase ones, e.g. "Zeta" before "alpha".
        configs.sort(Comparator.naturalOrder());
        return configs;
    }

    public Path getConfigDirectory() {
        init();
        return this.configDirectory;
    }

    public Path resolveConfigPath(String configName) {
        // For example "pvp" resolves to config/pvp.cytelin inside the cytelin game folder.
        return this.configDirectory.resolve(normalizeName(configName) + EXTENSION);
    }

    /**
     * Trims the name, strips a trailing ".cytelin" in any case, then replaces \ / : * ? " < > |
     * with "_". For example " My:Cfg.CYTELIN" becomes "My_Cfg", and ".cytelin" alone becomes
     * "autocfg".
     */
    public String normalizeName(String configName) {
        String safeName = configName == null || configName.isBlank() ? AUTO_CONFIG : configName.trim();
        // Locale.ROOT keeps the case-insensitive match from depending on the default locale.
        if (safeName.toLowerCase(Locale.ROOT).endsWith(EXTENSION)) {
            safeName = safeName.substring(0, safeName.length() - EXTENSION.length());
        }
        // Trims again because removing the extension can expose spaces: "a .cytelin" gives "a".
        safeName = safeName.replaceAll("[\\\\/:*?\"<>|]", "_").trim();
        return safeName.isBlank() ? AUTO_CONFIG : safeName;
    }

    private JsonElement saveSetting(Setting setting) {
        if (setting instanceof BooleanSetting booleanSetting) {
            return GSON.toJsonTree(booleanSetting.isValue());
        }
        if (setting instanceof ColorSetting colorModeSetting) {
            JsonObject json = new JsonObject();
            // Falls back to the custom color when getColor returns null, so in that case the
            // "color" field holds the custom color.
            Color color = colorModeSetting.getColor() == null ? colorModeSetting.getCustomColor() : colorModeSetting.getColor();
            json.addProperty("mode", colorModeSetting.getCurrentMode());
            json.addProperty("color", color.getRGB());
            json.addProperty("customColor", colorModeSetting.getCustomColor().getRGB());
            json.addProperty("hue", colorModeSetting.getHue());
            json.addProperty("saturation", colorModeSetting.getSaturation());
            json.addProperty("brightness", colorModeSetting.getBrightness());
            // load reads alpha as a float, scales it by 255 and clamps the result to 0..255.
            json.addProperty("alpha", colorModeSetting.getAlpha());
            return json;
        }
        if (setting instanceof ItemColorSetting colorSetting) {
            JsonObject json = new JsonObject();
            json.addProperty("enabled", colorSetting.isEnabled());
            json.addProperty("color", colorSetting.getColor().getRGB());
            json.addProperty("hue", colorSetting.getHue());
            json.addProperty("saturation", colorSetting.getSaturation());
            json.addProperty("brightness", colorSetting.getBrightness());
            return json;
        }
        if (setting instanceof SliderSetting numberSetting) {
            return GSON.toJsonTree(numberSetting.getValue());
        }
        if (setting instanceof ModeSetting modeSetting) {
            return GSON.toJsonTree(modeSetting.get());
        }
        if (setting instanceof BindSetting keySetting) {
            return GSON.toJsonTree(keySetting.getKey());
        }
        if (setting instanceof MultiSelectSetting multiBooleanSetting) {
            JsonObject json = new JsonObject();
            for (MultiSelectSetting.OptionState option : multiBooleanSetting.getBooleanSettings()) {
                // Each option becomes a boolean keyed by its name inside the setting's object.
                json.addProperty(option.getName(), option.isEnabled());
            }
            return json;
        }
        // Unknown setting types return null, which save treats as "skip".
        return null;
    }

    private void loadSetting(Setting setting, JsonElement value) {
        if (setting instanceof BooleanSetting booleanSetting) {
            // A value of the wrong JSON type makes these getters throw, which aborts the whole
            // load through its catch.
            booleanSetting.setValue(value.getAsBoolean());
            return;
        }
        if (setting instanceof ColorSetting colorModeSetting) {
            if (value.isJsonObject()) {
                JsonObject json = value.getAsJsonObject();
                // customColor is preferred over color for the custom slot when both exist.
                if (json.has("customColor")) {
                    colorModeSetting.setCustomColor(new Color(json.get("customColor").getAsInt(), true));
                } else if (json.has("color")) {
                    colorModeSetting.setCustomColor(new Color(json.get("color").getAsInt(), true));
                }
                String mode = json.has("mode") ? json.get("mode").getAsString() : "Custom";
                // Custom, a missing mode and a mode name absent from the setting's presets are all
                // handled alike. A saved color overwrites the custom color set just above, and
                // without one the mode is forced to Custom. E.g. color X with customColor Y and
                // mode Custom leaves the custom color at X.
                if ("Custom".equals(mode) || !colorModeSetting.getPresets().containsKey(mode)) {
                    if (json.has("color")) {
                        colorModeSetting.setCustomColor(new Color(json.get("color").getAsInt(), true));
                    } else {
                        colorModeSetting.setMode("Custom");
                    }
                } else {
                    colorModeSetting.setMode(mode);
                }
                // HSB values override both integers, but only when the setting is in Custom mode
                // after the steps above.
                if ("Custom".equals(colorModeSetting.getCurrentMode()) && json.has("hue") && json.has("saturation") && json.has("brightness")) {
                    float alpha = json.has("alpha") ? json.get("alpha").getAsFloat() : colorModeSetting.getAlpha();
                    Color hsb = Color.getHSBColor(json.get("hue").getAsFloat(), json.get("saturation").getAsFloat(), json.get("brightness").getAsFloat());
                    // Alpha in 0..1 is scaled and clamped: 0.5 gives round(127.5) = 128, and 1.2
                    // gives 306, which is clamped to 255.
                    colorModeSetting.setCustomColor(new Color(
                            hsb.getRed(),
                            hsb.getGreen(),
                            hsb.getBlue(),
                            Math.max(0, Math.min(255, Math.round(alpha * 255.0f)))
                    ));
                }
            } else {
                // A bare number is taken as one ARGB integer.
                colorModeSetting.setCustomColor(new Color(value.getAsInt(), true));
            }
            return;
        }
        if (setting instanceof ItemColorSetting colorSetting) {
            // Each field is optional; missing ones keep the setting's current value.
            if (value.isJsonObject()) {
                JsonObject json = value.getAsJsonObject();
                if (json.has("enabled")) {
                    colorSetting.setEnabled(json.get("enabled").getAsBoolean());
                }
                if (json.has("color")) {
                    colorSetting.setColor(new Color(json.get("color").getAsInt(), true));
                }
                if (json.has("hue")) {
                    colorSetting.setHue(json.get("hue").getAsFloat());
                }
                if (json.has("saturation")) {
                    colorSetting.setSaturation(json.get("saturation").getAsFloat());
                }
                if (json.has("brightness")) {
                    colorSetting.setBrightness(json.get("brightness").getAsFloat());
                }
            } else {
                colorSetting.setColor(new Color(value.getAsInt(), true));
            }
            return;
        }
        if (setting instanceof SliderSetting numberSetting) {
            // Slider values are read as float, whatever numeric type was stored.
            numberSetting.setValue(value.getAsFloat());
            return;
        }
        if (setting instanceof ModeSetting modeSetting) {
            modeSetting.set(value.getAsString());
            return;
        }
        if (setting instanceof BindSetting keySetting) {
            keySetting.setKey(value.getAsInt());
            return;
        }
        // A non-object value is silently ignored for multi-selects.
        if (setting instanceof MultiSelectSetting multiBooleanSetting && value.isJsonObject()) {
            JsonObject json = value.getAsJsonObject();
            for (MultiSelectSetting.OptionState option : multiBooleanSetting.getBooleanSettings()) {
                if (json.has(option.getName())) {
                    option.setEnabled(json.get(option.getName()).getAsBoolean());
                }
            }
        }
    }

    private void loadLegacyMultiBooleanSetting(MultiSelectSetting setting, JsonObject settingsJson) {
        for (MultiSelectSetting.OptionState option : setting.getBooleanSettings()) {
            if (settingsJson.has(option.getName())) {
                option.setEnabled(settingsJson.get(option.getName()).getAsBoolean());
            }
        }
    }

    private JsonObject findModuleObject(JsonObject modulesJson, ModuleBase module) {
        // Lookup order is an InternalHud entry, then the space-free key, then the name as written.
        // An InternalHud entry, if present, is shared by every HUD module. E.g. "Auto Sprint"
        // tries "AutoSprint" before "Auto Sprint".
        if (module instanceof HudModule && modulesJson.has("InternalHud") && modulesJson.get("InternalHud").isJsonObject()) {
            return modulesJson.getAsJsonObject("InternalHud");
        }

        String key = moduleKey(module);
        if (modulesJson.has(key) && modulesJson.get(key).isJsonObject()) {
            return modulesJson.getAsJsonObject(key);
        }
        if (modulesJson.has(module.getName()) && modulesJson.get(module.getName()).isJsonObject()) {
            return modulesJson.getAsJsonObject(module.getName());
        }
        return null;
    }

    private String moduleKey(ModuleBase module) {
        return module.getName().replace(" ", "");
    }
}
