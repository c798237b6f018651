package cytelin.internal;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

/**
 * Each font is built on the first get() and then cached by Guava's memoize, which is thread-safe.
 * Nothing is loaded when the class initialises, so a font is built only if used. If a build
 * throws, nothing is cached and the next get() tries again.
 */
public class Fonts {
    /**
     * Every font uses one resource name for both its atlas and its data. Renaming one without the
     * other splits the pair.
     */
    public static final Supplier<Font> BOLD = Suppliers.memoize(() -> Font.builder()
            .atlas("bold")
            .data("bold")
            .build()
    );
    public static final Supplier<Font> MEDIUM = Suppliers.memoize(() -> Font.builder()
            .atlas("medium")
            .data("medium")
            .build()
    );
    public static final Supplier<Font> HACH = Suppliers.memoize(() -> Font.builder()
            .atlas("hach")
            .data("hach")
            .build()
    );
    public static final Supplier<Font> MAINMENU = Suppliers.memoize(() -> Font.builder()
            .atlas("mainmenu")
            .data("mainmenu")
            .build()
    );
    public static final Supplier<Font> REGULAR = Suppliers.memoize(() -> Font.builder()
            .atlas("regular")
            .data("regular")
            .build()
    );
    public static final Supplier<Font> ROUNDBOLD = Suppliers.memoize(() -> Font.builder()
            .atlas("roundbold")
            .data("roundbold")
            .build()
    );
    public static final Supplier<Font> SEMIBOLD = Suppliers.memoize(() -> Font.builder()
            .atlas("semibold")
            .data("semibold")
            .build()
    );
    public static final Supplier<Font> ICONS = Suppliers.memoize(() -> Font.builder()
            .atlas("icons")
            .data("icons")
            .build()
    );
    public static final Supplier<Font> CYTELIN = Suppliers.memoize(() -> Font.builder()
            .atlas("icomoggvisual")
            .data("icomoggvisual")
            .build()
    );
    public static final Supplier<Font> ICONS1 = Suppliers.memoize(() -> Font.builder()
            .atlas("icons1")
            .data("icons1")
            .build()
    );
    public static final Supplier<Font> ZENITH = Suppliers.memoize(() -> Font.builder()
            .atlas("zenith")
            .data("zenith")
            .build()
    );
    public static final Supplier<Font> MINECRAFT = Suppliers.memoize(() -> Font.builder()
            .atlas("minecraft")
            .data("minecraft")
            .build()
    );
    /**
     * This one loads the "glyphter" resources, not a name matching the field.
     */
    public static final Supplier<Font> xone = Suppliers.memoize(() -> Font.builder()
            .atlas("glyphter")
            .data("glyphter")
            .build()
    );
    public static final Supplier<Font> socials = Suppliers.memoize(() -> Font.builder()
            .atlas("socials")
            .data("socials")
            .build()
    );
    public static final Supplier<Font> logotype = Suppliers.memoize(() -> Font.builder()
            .atlas("logotype")
            .data("logotype")
            .build()
    );
    public static final Supplier<Font> icons3 = Suppliers.memoize(() -> Font.builder()
            .atlas("icons3")
            .data("icons3")
            .build()
    );
    /**
     * Like the others, callers must use get(). Each get() returns the same instance once it is
     * built.
     */
    public static final Supplier<Font> font = Suppliers.memoize(() -> Font.builder()
            .atlas("font")
            .data("font")
            .build()
    );
}
