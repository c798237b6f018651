/* Stand-in of the game, not Minecraft itself: TelemetryManager (net.minecraft.client.session.telemetry.TelemetryManager), only what the mod calls. */
package net.minecraft;

import com.mojang.authlib.minecraft.UserApiService;

/** Holds the service and session it was built with; no telemetry is sent. */
public class class_6628 {
    private final class_310 client;
    private final UserApiService userApiService;
    private final class_320 session;

    public class_6628(class_310 client, UserApiService userApiService, class_320 session) {
        this.client = client;
        this.userApiService = userApiService;
        this.session = session;
    }
}
