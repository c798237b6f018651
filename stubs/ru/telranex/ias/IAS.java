/* Small replacement of the outside account-switcher library, not the library itself, written from the mod's callers: IAS (start, stop, background executor, saving the accounts), only what the mod calls. */
package ru.telranex.ias;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.telranex.ias.account.Account;
import ru.telranex.ias.account.MicrosoftAccount;
import ru.telranex.ias.account.OfflineAccount;
import ru.telranex.ias.config.IASStorage;

/**
 * The accounts live in IASStorage.ACCOUNTS and are kept as a JSON array in
 * {@code <configDir>/ias_accounts.json}, one object per account:
 * {@code {"type": "offline", "name": ..., "skin": uuid, "insecure": bool}} or
 * {@code {"type": "microsoft", "name": ..., "uuid": uuid}}.
 */
public final class IAS {
    private static final Logger LOGGER = LoggerFactory.getLogger("IAS");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final String FILE = "ias_accounts.json";

    private static Path configDir;
    private static ExecutorService executor;

    /**
     * Starts the background executor and loads the saved accounts into IASStorage.ACCOUNTS. The
     * version strings are only logged.
     */
    public static void init(Path gameDir, Path configDir, String modVersion, String loader, String loaderVersion, String gameVersion) {
        IAS.configDir = configDir;
        executor = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "IAS");
            thread.setDaemon(true);
            return thread;
        });
        IASStorage.ACCOUNTS.clear();
        loadStorage();
        LOGGER.info("IAS {} ({} {}, game {}): {} accounts from {}", modVersion, loader, loaderVersion, gameVersion, IASStorage.ACCOUNTS.size(), configDir.resolve(FILE));
    }

    /**
     * Saves the accounts and stops the executor.
     */
    public static void close() {
        if (configDir != null) {
            saveStorage();
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    public static Executor executor() {
        return executor;
    }

    /**
     * Writes IASStorage.ACCOUNTS to the config directory given to init.
     */
    public static synchronized void saveStorage() {
        JsonArray array = new JsonArray();
        for (Account account : IASStorage.ACCOUNTS) {
            JsonObject object = new JsonObject();
            if (account instanceof MicrosoftAccount) {
                object.addProperty("type", "microsoft");
                object.addProperty("name", account.name());
                object.addProperty("uuid", account.skin().toString());
            } else {
                object.addProperty("type", "offline");
                object.addProperty("name", account.name());
                object.addProperty("skin", account.skin().toString());
                object.addProperty("insecure", account.insecure());
            }
            array.add(object);
        }
        Path file = configDir.resolve(FILE);
        try {
            Files.createDirectories(configDir);
            Files.writeString(file, GSON.toJson(array), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOGGER.error("IAS: unable to save accounts to {}", file, e);
        }
    }

    private static void loadStorage() {
        Path file = configDir.resolve(FILE);
        if (!Files.isRegularFile(file)) {
            return;
        }
        try {
            for (JsonElement element : JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject object = element.getAsJsonObject();
                String name = object.get("name").getAsString();
                if ("microsoft".equals(object.get("type").getAsString())) {
                    IASStorage.ACCOUNTS.add(new MicrosoftAccount(name, UUID.fromString(object.get("uuid").getAsString())));
                } else {
                    IASStorage.ACCOUNTS.add(new OfflineAccount(name, UUID.fromString(object.get("skin").getAsString()), object.get("insecure").getAsBoolean()));
                }
            }
        } catch (IOException | RuntimeException e) {
            LOGGER.error("IAS: unable to load accounts from {}", file, e);
        }
    }
}
