/* Stand-in of Mojang's authlib, not authlib itself: yggdrasil.YggdrasilAuthenticationService, only what the mod calls. */
package com.mojang.authlib.yggdrasil;

import java.net.Proxy;

import com.mojang.authlib.minecraft.UserApiService;

/**
 * The client's authentication service. Mojang's online services are not reachable here: an online user API
 * service built from it fails to fetch properties, the way an unreachable service does.
 */
public class YggdrasilAuthenticationService {
    private final Proxy proxy;

    public YggdrasilAuthenticationService(Proxy proxy) {
        this.proxy = proxy;
    }

    public UserApiService createUserApiService(String accessToken) {
        return () -> {
            throw new IllegalStateException("Mojang's user API is not available here (proxy " + proxy + ")");
        };
    }
}
