package cytelin.internal;

import com.mojang.authlib.minecraft.UserApiService;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import cytelin.mixin.MinecraftAccess;

import net.minecraft.class_310;
import net.minecraft.class_320;
import net.minecraft.class_5520;
import net.minecraft.class_6628;
import net.minecraft.class_7569;
import net.minecraft.class_7574;
import net.minecraft.class_7853;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ru.telranex.ias.auth.LoginData;

/**
 * Account switcher implementation.
 */
public final class AccountSwitcher {
    /**
     * Logger instance.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("CyteLin/AccountSwitcher");

    /**
     * Private constructor to prevent instantiation.
     *
     * @throws AssertionError For all cases
     */
    private AccountSwitcher() {
        throw new AssertionError("No instances.");
    }

    /**
     * Switch the {@link class_310} user logon on-the-fly.
     *
     * @param minecraft {@link class_310} instance to switch
     * @param data      New logon data to use
     * @return Completable future for processing
     */
    public static CompletableFuture<Void> switchAccount(final class_310 minecraft, final LoginData data) {
        // Switch the account on the background thread.
        return CompletableFuture.runAsync(() -> {

            // Create new session and other needed objects.
            boolean online = data.online();
            // Offline logins use UserApiService.OFFLINE instead of building an authenticated
            // service.
            class_320.class_321 type = online ? class_320.class_321.field_34962 : class_320.class_321.field_1990;
            class_320 session = new class_320(data.name(), data.uuid(), data.token(), Optional.empty(), Optional.empty(), type);
            MinecraftAccess access = (MinecraftAccess) class_310.method_1551();
            UserApiService service = online ? access.hachclient$createUserApiService(access.getAuthenticationService(), ((RunArgsAccessor) minecraft).hachclient4_0$args()) : UserApiService.OFFLINE;
            UserApiService.UserProperties properties;
            // Any failure while fetching properties falls back to offline properties, so the
            // switch still goes ahead instead of aborting.
            try {
                properties = service.fetchProperties();
            } catch (Throwable t) {
                properties = UserApiService.OFFLINE_PROPERTIES;
            }
            CompletableFuture<UserApiService.UserProperties> future = CompletableFuture.completedFuture(properties); // We're completed already.
            // These managers are all built on the background thread from the new service and
            // session. The client only receives them on the main thread.
            class_5520 socialManager = new class_5520(minecraft, service);
            class_6628 telemetryManager = new class_6628(minecraft, service, session);
            class_7853 profileKeys = class_7853.method_46532(service, session, minecraft.field_1697.toPath());
            class_7574 abuseReport = class_7574.method_44599(class_7569.method_44586(), service);

            // Flush the state on the main thread.
            minecraft.execute(() -> {
                // The client gets a fresh copy built from the new session's fields rather than the
                // session object itself.
                access.setSession(new class_320(session.method_1676(), session.method_44717(), session.method_1674(), session.method_38741(), session.method_38740(), session.method_35718()));
                access.setUserApiService(service);
                access.setUserProperties(future);
                access.setSocialInteractionsManager(socialManager);
                access.setTelemetryManager(telemetryManager);
                access.setProfileKeys(profileKeys);
                access.setAbuseReport(abuseReport);
                // Exceptions thrown inside this main-thread task are not passed to the returned
                // future.
                LOGGER.info("AccountSwitcher: Flushed user.");
            });

            // Forward exceptions.
        }).exceptionally(t -> {
            // Failures before the hand-off complete the returned future exceptionally, with the
            // login data in the message.
            throw new RuntimeException("Unable to change account to: " + data, t);
        });
    }
}
