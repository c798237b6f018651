/* Small replacement of the outside account-switcher library, not the library itself, written from the mod's callers: LoginData, only what the mod calls. */
package ru.telranex.ias.auth;

import java.util.UUID;

/**
 * What a session is built from: the player name, UUID, access token and whether it is online.
 */
public record LoginData(String name, UUID uuid, String token, boolean online) {
}
