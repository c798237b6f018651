/* Stand-in of Mojang's authlib, not authlib itself: minecraft.UserApiService, only what the mod calls. */
package com.mojang.authlib.minecraft;

/** The account's user API (chat and multiplayer permissions). Only the offline service exists here. */
public interface UserApiService {
    /** Properties of an offline account: nothing fetched. */
    UserProperties OFFLINE_PROPERTIES = new UserProperties();

    /** The service of an offline account: its properties are the offline ones. */
    UserApiService OFFLINE = () -> OFFLINE_PROPERTIES;

    UserProperties fetchProperties();

    /** The properties fetched for an account. */
    final class UserProperties {
    }
}
