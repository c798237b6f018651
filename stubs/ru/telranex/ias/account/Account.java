/* Small replacement of the outside account-switcher library, not the library itself, written from the mod's callers: Account, only what the mod calls. */
package ru.telranex.ias.account;

import org.jetbrains.annotations.NotNull;

import java.util.UUID;

import ru.telranex.ias.auth.handlers.LoginHandler;

public interface Account {
    @NotNull String name();

    /**
     * The UUID the head icon is looked up by; never null.
     */
    @NotNull UUID skin();

    /**
     * True for accounts that log in through login(handler) and a login screen, false for offline
     * accounts that the mod logs in directly.
     */
    boolean insecure();

    /**
     * Reports through handler.stage and ends in handler.success or handler.error.
     */
    void login(@NotNull LoginHandler handler);
}
