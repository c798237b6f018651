/* Small replacement of the outside account-switcher library, not the library itself, written from the mod's callers: MSAuthClient, only what the mod calls. Microsoft sign-in is a sign-in service that is not rebuilt here: the flow fails with "not available here". */
package ru.telranex.ias.auth.microsoft;

import java.util.concurrent.CompletableFuture;

import ru.telranex.ias.auth.handlers.CreateHandler;
import ru.telranex.ias.auth.microsoft.fields.DeviceAuth;
import ru.telranex.ias.crypt.Crypt;

/**
 * Device-code Microsoft sign-in. The service is not available here, so start() fails and the
 * caller's error path reaches the handler's error.
 */
public final class MSAuthClient {
    public MSAuthClient(Crypt crypt, CreateHandler handler) {
    }

    public CompletableFuture<DeviceAuth> start() {
        return CompletableFuture.failedFuture(new UnsupportedOperationException("Microsoft sign-in is not available here."));
    }

    /**
     * Nothing is polling, so there is nothing to stop.
     */
    public void close() {
    }
}
