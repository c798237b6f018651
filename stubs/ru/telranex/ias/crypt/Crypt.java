/* Small replacement of the outside account-switcher library, not the library itself, written from the mod's callers: Crypt (how stored tokens are protected), only what the mod calls. */
package ru.telranex.ias.crypt;

/**
 * How a Microsoft sign-in would protect the tokens it stores; taken by MSAuthClient and
 * MSAuthServer.
 */
public interface Crypt {
}
