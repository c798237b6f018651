/* Small replacement of the outside account-switcher library, not the library itself, written from the mod's callers: OfflineAccount, only what the mod calls. */
package ru.telranex.ias.account;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import ru.telranex.ias.auth.LoginData;
import ru.telranex.ias.auth.handlers.LoginHandler;

/**
 * An account with only a name: no password, no token, no network.
 */
public final class OfflineAccount implements Account {
    private final String name;
    private final UUID skin;
    private final boolean insecure;

    /**
     * @param skin     UUID for the head icon, or null for the name's offline UUID
     * @param insecure what insecure() reports
     */
    public OfflineAccount(@NotNull String name, @Nullable UUID skin, boolean insecure) {
        this.name = name;
        this.skin = skin;
        this.insecure = insecure;
    }

    /**
     * The offline-mode UUID of a name: a name-based (version 3) UUID of "OfflinePlayer:" + name.
     */
    public static @NotNull UUID uuid(@NotNull String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public @NotNull String name() {
        return this.name;
    }

    @Override
    public @NotNull UUID skin() {
        return this.skin != null ? this.skin : uuid(this.name);
    }

    @Override
    public boolean insecure() {
        return this.insecure;
    }

    /**
     * Succeeds at once with the name's offline UUID and the offline token.
     */
    @Override
    public void login(@NotNull LoginHandler handler) {
        handler.success(new LoginData(this.name, uuid(this.name), "ias:offline", false), false);
    }
}
