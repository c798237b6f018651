/* Small replacement of the outside account-switcher library, not the library itself, written from the mod's callers: MicrosoftAccount, only what the mod calls. Microsoft sign-in is a sign-in service that is not rebuilt here. */
package ru.telranex.ias.account;

import org.jetbrains.annotations.NotNull;

import java.util.UUID;

import ru.telranex.ias.auth.handlers.LoginHandler;

/**
 * A Microsoft account: its name and UUID are kept, but logging in needs the Microsoft sign-in
 * service, which is not available here, so login ends in the handler's error.
 */
public final class MicrosoftAccount implements Account {
    private final String name;
    private final UUID uuid;

    public MicrosoftAccount(@NotNull String name, @NotNull UUID uuid) {
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public @NotNull String name() {
        return this.name;
    }

    @Override
    public @NotNull UUID skin() {
        return this.uuid;
    }

    /**
     * Tokens are kept with DummyCrypt (no encryption), so the account reports insecure.
     */
    @Override
    public boolean insecure() {
        return true;
    }

    @Override
    public void login(@NotNull LoginHandler handler) {
        handler.error(new UnsupportedOperationException("Microsoft sign-in is not available here."));
    }
}
