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
    public static final Supplier<c124_p82> BOLD = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("bold")
            .data("bold")
            .build()
    );
    public static final Supplier<c124_p82> MEDIUM = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("medium")
            .data("medium")
            .build()
    );
    public static final Supplier<c124_p82> HACH = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("hach")
            .data("hach")
            .build()
    );
    public static final Supplier<c124_p82> MAINMENU = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("mainmenu")
            .data("mainmenu")
            .build()
    );
    public static final Supplier<c124_p82> REGULAR = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("regular")
            .data("regular")
            .build()
    );
    public static final Supplier<c124_p82> ROUNDBOLD = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("roundbold")
            .data("roundbold")
            .build()
    );
    public static final Supplier<c124_p82> SEMIBOLD = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("semibold")
            .data("semibold")
            .build()
    );
    public static final Supplier<c124_p82> ICONS = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("icons")
            .data("icons")
            .build()
    );
    public static final Supplier<c124_p82> CYTELIN = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("icomoggvisual")
            .data("icomoggvisual")
            .build()
    );
    public static final Supplier<c124_p82> ICONS1 = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("icons1")
            .data("icons1")
            .build()
    );
    public static final Supplier<c124_p82> ZENITH = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("zenith")
            .data("zenith")
            .build()
    );
    public static final Supplier<c124_p82> MINECRAFT = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("minecraft")
            .data("minecraft")
            .build()
    );
    /**
     * This one loads the "glyphter" resources, not a name matching the field.
     */
    public static final Supplier<c124_p82> xone = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("glyphter")
            .data("glyphter")
            .build()
    );
    public static final Supplier<c124_p82> socials = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("socials")
            .data("socials")
            .build()
    );
    public static final Supplier<c124_p82> logotype = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("logotype")
            .data("logotype")
            .build()
    );
    public static final Supplier<c124_p82> icons3 = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("icons3")
            .data("icons3")
            .build()
    );
    /**
     * Like the others, callers must use get(). Each get() returns the same instance once it is
     * built.
     */
    public static final Supplier<c124_p82> font = Suppliers.memoize(() -> c124_p82.builder()
            .atlas("font")
            .data("font")
            .build()
    );
}
