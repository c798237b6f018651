/* Stand-in of the game, not Minecraft itself: TelemetryManager (net.minecraft.client.session.telemetry.TelemetryManager), only what the mod calls. */
package net.minecraft;

import com.mojang.authlib.minecraft.UserApiService;

/** Built for a session and its service; no telemetry is sent. */
public class class_6628 {
    public class_6628(class_310 client, UserApiService userApiService, class_320 session) {
    }
}
