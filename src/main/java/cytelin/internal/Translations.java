package cytelin.internal;

import com.google.common.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3298;

public class Translations implements GsonHolder {
    /**
     * One map per language. It is loaded on first use and kept for the life of the process.
     */
    private static final Map<Language, Map<String, String>> cache = new ConcurrentHashMap<>();

    public static boolean isPathCharacterValid(char character) {
        return character == '_' ||
                character == '-' ||
                character >= 'a' &&
                        character <= 'z' ||
                character >= '0' &&
                        character <= '9' ||
                character == '/' ||
                character == '.';
    }

    public static String get(String key) {
        Language language = getCurrentLanguage();
        Map<String, String> map = cache.computeIfAbsent(language, Translations::loadTranslations);
        // A missing key returns the key itself.
        return map.getOrDefault(key, key);
    }

    public static String get(String key, Object... args) {
        Language language = getCurrentLanguage();
        Map<String, String> map = cache.computeIfAbsent(language, Translations::loadTranslations);
        // A missing key becomes the template itself, so any '%' in it is parsed by String.format.
        String template = map.getOrDefault(key, key);
        return String.format(template, args);
    }

    private static Language getCurrentLanguage() {
        // Before client options exist, this uses CyteLin's language, then ENG.
        if (class_310.method_1551() == null || class_310.method_1551().field_1690 == null || class_310.method_1551().field_1690.field_1883 == null) {
            Language language = CyteLin.getInstance().getLanguage();
            return language != null ? language : Language.ENG;
        }

        String code = class_310.method_1551().field_1690.field_1883;
        return Language.fromCode(code);
    }

    private static Map<String, String> loadTranslations(Language language) {
        class_2960 identifier = CyteLin.id("languages/" + language.getFile() + ".json");

        InputStream inputStream = null;
        try {
            // An IOException is rethrown unchecked, so the load fails out of computeIfAbsent,
            // nothing is cached, and the next lookup retries.
            inputStream = class_310.method_1551().method_1478().method_14486(identifier).get().method_14482();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        return (Map) gson.fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
    }
}
