/*
 * Callback contract for creating a Microsoft account: implementers report cancellation, receive
 * progress stages with optional arguments, and get either the finished account or the failure.
 */
package ru.telranex.ias.auth.handlers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.vellera.perfect.Ignore;
import ru.vellera.perfect.Ignored;
import ru.telranex.ias.account.MicrosoftAccount;

@Ignore
@Ignored
public interface CreateHandler {
    boolean cancelled();

    void stage(@NotNull String stage, @Nullable Object @NotNull ... args);

    void success(@NotNull MicrosoftAccount account);

    void error(@NotNull Throwable e);
}
