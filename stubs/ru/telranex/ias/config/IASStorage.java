/* Small replacement of the outside account-switcher library, not the library itself, written from the mod's callers: IASStorage (the account list), only what the mod calls. */
package ru.telranex.ias.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.telranex.ias.account.Account;

public final class IASStorage {
    /**
     * The stored accounts, in the order they were added. IAS.init fills it from disk and
     * IAS.saveStorage writes it back. Read on the render thread while rows change it.
     */
    public static final List<Account> ACCOUNTS = new CopyOnWriteArrayList<>();
}
