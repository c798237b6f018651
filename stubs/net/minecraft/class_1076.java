/* Stand-in of the game, not Minecraft itself: LanguageManager (net.minecraft.client.resource.language.LanguageManager), only what the mod calls. */
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * The selected language (the options' language code) and its translations: every assets/NAMESPACE/lang/CODE.json
 * on the class path, over en_us.
 */
public class class_1076 {
    private static final Map<String, Map<String, String>> LOADED = new HashMap<>();

    /** The translation of a key in the selected language, or null when there is none. */
    static synchronized String translate(String key) {
        class_310 client = class_310.method_1551();
        String code = client != null ? client.field_1690.field_1883 : "en_us";
        String value = LOADED.computeIfAbsent(code, class_1076::load).get(key);
        return value != null ? value : LOADED.computeIfAbsent("en_us", class_1076::load).get(key);
    }

    private static Map<String, String> load(String code) {
        Map<String, String> translations = new HashMap<>();
        String suffix = "/lang/" + code + ".json";
        // This stub reads language files only from class path folders and jars, and caches each
        // language for the rest of the run; the game loads them through its resource manager on
        // each resource reload, so resource packs add or change no translations here.
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Path.of(entry);
            try {
                if (Files.isDirectory(root.resolve("assets"))) {
                    try (Stream<Path> namespaces = Files.list(root.resolve("assets"))) {
                        for (Path file : namespaces.map(ns -> ns.resolve("lang/" + code + ".json")).filter(Files::isRegularFile).toList()) {
                            try (InputStream in = Files.newInputStream(file)) {
                                read(in, translations);
                            }
                        }
                    }
                } else if (entry.endsWith(".jar") && Files.isRegularFile(root)) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        for (JarEntry file : jar.stream().filter(e -> e.getName().startsWith("assets/") && e.getName().endsWith(suffix)).toList()) {
                            try (InputStream in = jar.getInputStream(file)) {
                                read(in, translations);
                            }
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
                System.err.println("Couldn't read translations from " + entry + ": " + e);
            }
        }
        return translations;
    }

    private static void read(InputStream in, Map<String, String> translations) {
        Map<String, String> file = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType());
        if (file != null) {
            translations.putAll(file);
        }
    }
}
