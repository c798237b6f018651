/* Small replacement of the outside account-switcher library, not the library itself, written from the mod's callers: DummyCrypt, only what the mod calls. */
package ru.telranex.ias.crypt;

/**
 * No protection: tokens would be stored as they are.
 */
public final class DummyCrypt implements Crypt {
    public static final DummyCrypt INSTANCE = new DummyCrypt();

    private DummyCrypt() {
    }
}
