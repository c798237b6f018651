package cytelin.mixin;

import com.mojang.authlib.minecraft.UserApiService;
import com.mojang.authlib.yggdrasil.YggdrasilAuthenticationService;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_310;
import net.minecraft.class_320;
import net.minecraft.class_542;
import net.minecraft.class_5520;
import net.minecraft.class_6628;
import net.minecraft.class_7574;
import net.minecraft.class_7853;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes private client fields so the session and every service bound to it can be replaced
 * together at runtime.
 */
@Mixin(class_310.class)
public interface MinecraftAccess {
    @Mutable
    @Accessor("session")
    void setSession(class_320 session);

    /**
     * Calls the client's own factory, so a replacement user API service is built the same way
     * vanilla builds one.
     */
    @Mutable
    @Invoker("createUserApiService")
    UserApiService hachclient$createUserApiService(YggdrasilAuthenticationService authenticationService, class_542 runArgs);

    /**
     * This is only read: a new user API service is built from the existing authentication service,
     * not a new one.
     */
    @Mutable
    @Accessor("authenticationService")
    YggdrasilAuthenticationService getAuthenticationService();

    /**
     * Like the other setters here, this replaces the client's own reference; objects that already
     * hold the old one keep it.
     */
    @Mutable
    @Accessor("userApiService")
    void setUserApiService(UserApiService userApiService);

    @Mutable
    @Accessor("socialInteractionsManager")
    void setSocialInteractionsManager(class_5520 socialInteractionsManager);

    @Mutable
    @Accessor("telemetryManager")
    void setTelemetryManager(class_6628 telemetryManager);

    @Mutable
    @Accessor("profileKeys")
    void setProfileKeys(class_7853 profileKeys);

    @Mutable
    @Accessor("abuseReportContext")
    void setAbuseReport(class_7574 abuseReport);

    @Mutable
    @Accessor("userPropertiesFuture")
    void setUserProperties(CompletableFuture<UserApiService.UserProperties> userProperties);
}
