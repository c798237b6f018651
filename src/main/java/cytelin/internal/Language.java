/*
 * Two UI languages, each tied to a locale file name; fromCode picks one from a code.
 */
package cytelin.internal;

import java.util.HashMap;
import java.util.Locale;

public enum Language {
    ENG("en_us"),
    RU("ru_ru");

    private final String file;
    private final HashMap<String, String> strings = new HashMap<>();

    Language(String file) {
        this.file = file;
    }
    public String getFile() { return file; }

    /**
     * null gives ENG. Otherwise the code is lowercased, so "RU_ru" and "rus" give RU, while
     * "en_us" or "de" give ENG.
     */
    public static Language fromCode(String code) {
        if (code == null) return ENG;
        code = code.toLowerCase(Locale.ROOT);
        return code.startsWith("ru") ? RU : ENG;
    }
}
