/*
 * Callback contract for a login: implementers report cancellation, receive progress stages, supply
 * the password as a future, and get either login data with a save flag or the failure.
 */
package ru.telranex.ias.auth.handlers;

import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.vellera.perfect.Ignore;
import ru.vellera.perfect.Ignored;
import ru.telranex.ias.auth.LoginData;

@Ignore
@Ignored
public interface LoginHandler {
    boolean cancelled();

    void stage(@NotNull String stage, @Nullable Object @NotNull ... args);

    @NotNull CompletableFuture<String> password();

    void success(@NotNull LoginData data, boolean save);

    void error(@NotNull Throwable e);
}
