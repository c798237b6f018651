/*
 * Declares each MSDF font as a lazily built, shared supplier. Guava's Suppliers.memoize runs the
 * builder lambda on the first get() and returns that same MsdfFont on every later call, so
 * touching the class loads no font data. Callers should go through get() each time rather than
 * keep their own copy. Each entry passes one resource name to both atlas and data, so a font's two
 * files must share a base name.
 */
package cytelin.internal;

import com.google.common.base.Suppliers;

import java.util.function.Supplier;

public class Fonts {
    /**
     * Loading happens at the first get() of a field, so a missing or broken resource surfaces
     * there, not at class initialization. Guava's memoizing supplier builds at most once even when
     * threads race, and if the build throws, nothing is cached and the next get() tries again.
     */
    public static final Supplier<MsdfFont> BOLD = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("bold")
            .data("bold")
            .build()
    );
    public static final Supplier<MsdfFont> MEDIUM = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("medium")
            .data("medium")
            .build()
    );
    public static final Supplier<MsdfFont> HACH = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("hach")
            .data("hach")
            .build()
    );
    public static final Supplier<MsdfFont> MAINMENU = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("mainmenu")
            .data("mainmenu")
            .build()
    );
    public static final Supplier<MsdfFont> REGULAR = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("regular")
            .data("regular")
            .build()
    );
    public static final Supplier<MsdfFont> ROUNDBOLD = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("roundbold")
            .data("roundbold")
            .build()
    );
    public static final Supplier<MsdfFont> SEMIBOLD = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("semibold")
            .data("semibold")
            .build()
    );
    public static final Supplier<MsdfFont> ICONS = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("icons")
            .data("icons")
            .build()
    );
    /**
     * CYTELIN and xone are the entries whose resource names (icomoggvisual and glyphter) differ
     * from their field names, so trace those assets by resource name.
     */
    public static final Supplier<MsdfFont> CYTELIN = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("icomoggvisual")
            .data("icomoggvisual")
            .build()
    );
    public static final Supplier<MsdfFont> ICONS1 = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("icons1")
            .data("icons1")
            .build()
    );
    public static final Supplier<MsdfFont> ZENITH = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("zenith")
            .data("zenith")
            .build()
    );
    public static final Supplier<MsdfFont> MINECRAFT = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("minecraft")
            .data("minecraft")
            .build()
    );
    public static final Supplier<MsdfFont> xone = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("glyphter")
            .data("glyphter")
            .build()
    );
    public static final Supplier<MsdfFont> socials = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("socials")
            .data("socials")
            .build()
    );
    public static final Supplier<MsdfFont> logotype = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("logotype")
            .data("logotype")
            .build()
    );
    public static final Supplier<MsdfFont> icons3 = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("icons3")
            .data("icons3")
            .build()
    );
    public static final Supplier<MsdfFont> font = Suppliers.memoize(() -> MsdfFont.builder()
            .atlas("font")
            .data("font")
            .build()
    );
}
