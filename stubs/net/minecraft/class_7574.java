/* Stand-in of the game, not Minecraft itself: AbuseReportContext (net.minecraft.client.session.report.AbuseReportContext), only what the mod calls. */
package net.minecraft;

import com.mojang.authlib.minecraft.UserApiService;

/** Where abuse reports would go; none are sent here. */
public class class_7574 {
    /** create(environment, userApiService). */
    public static class_7574 method_44599(class_7569 environment, UserApiService userApiService) {
        // Both arguments are ignored, unlike the game, whose context sends reports through the
        // service.
        return new class_7574();
    }
}
