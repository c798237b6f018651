/* Small replacement of the outside account-switcher library, not the library itself, written from the mod's callers: MSAuthServer, only what the mod calls. Microsoft sign-in is a sign-in service that is not rebuilt here: the flow fails with "not available here". */
package ru.telranex.ias.auth.microsoft;

import ru.telranex.ias.auth.handlers.CreateHandler;
import ru.telranex.ias.crypt.Crypt;

/**
 * Browser Microsoft sign-in. The service is not available here, so run() throws and the
 * caller's error path reaches the handler's error; no URL is ever ready.
 */
public final class MSAuthServer {
    public MSAuthServer(String doneMessage, Crypt crypt, CreateHandler handler) {
    }

    public void run() {
        throw new UnsupportedOperationException("Microsoft sign-in is not available here.");
    }

    public String authUrl() {
        throw new IllegalStateException("Microsoft sign-in is not available here.");
    }

    /**
     * No listener was opened, so there is nothing to stop.
     */
    public void close() {
    }
}
