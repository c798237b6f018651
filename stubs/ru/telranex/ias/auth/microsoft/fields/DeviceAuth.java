/* Small replacement of the outside account-switcher library, not the library itself, written from the mod's callers: DeviceAuth, only what the mod calls. Microsoft sign-in is a sign-in service that is not rebuilt here. */
package ru.telranex.ias.auth.microsoft.fields;

import java.net.URI;

/**
 * A device-code sign-in: the page to open and the code the user types there.
 */
public record DeviceAuth(URI uri, String user) {
}
