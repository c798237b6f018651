/*
 * Draws a motion-blur trail by blending the saved history over the current frame, then saving that
 * blended result as the next history, so older frames fade step by step. render is the only
 * drawing entry; it lazily creates or resizes one shared history framebuffer and primes it on the
 * first usable frame without blending. Under many players or a low frame rate it may skip frames
 * and cap strength. resetHistory and invalidate force re-priming on the next call.
 */
package ru.valvotra.motionblur;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_10149;
import net.minecraft.class_10156;
import net.minecraft.class_276;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5944;
import net.minecraft.class_6367;

import org.lwjgl.opengl.GL11;

public final class MotionBlurRenderer {

   private static final String MOD_ID = "motionblur";
   /**
    * Shader used by renderHistoryOverlay; it gets the history texture as InSampler and the blend
    * strength as Alpha.
    */
   private static final class_10156 OVERLAY_SHADER = new class_10156(
      class_2960.method_60655(MOD_ID, "core/motion_blur_overlay"),
      class_290.field_29336, class_10149.field_53930);

   /**
    * Shared history target, created on first use and resized in place when the main framebuffer
    * size changes.
    */
   private static class_6367 historyFramebuffer;
   /**
    * False until history holds a real frame, so stale or empty content is never blended over the
    * scene.
    */
   private static boolean historyPrimed;
   private static int lastWidth = -1;
   private static int lastHeight = -1;
   /**
    * Counts frames after priming, so drawing can happen only on every Nth frame.
    */
   private static int frameCounter;

   private MotionBlurRenderer() {
   }

   public static void render() {
      // Default strength 50 gives a blend factor of 0.5 before any load-based cap.
      render(50);
   }

   public static void render(int amount) {
      render(amount, false);
   }

   public static void render(int amount, boolean preserveStrength) {
      class_310 client = class_310.method_1551();
      // When either client field is null the pass is skipped and history dropped, so the next
      // usable frame re-primes.
      if (client.field_1724 == null || client.field_1687 == null) {
         resetHistory();
         return;
      }

      if (amount <= 0) {
         resetHistory();
         return;
      }

      class_276 mainFramebuffer = client.method_1522();
      int width = mainFramebuffer.field_1482;
      int height = mainFramebuffer.field_1481;
      if (width <= 0 || height <= 0) {
         resetHistory();
         return;
      }

      class_6367 history = getHistoryFramebuffer(width, height);
      // The first frame after a reset or resize only copies the current image into history; main
      // is rebound because the copy leaves history bound.
      if (!historyPrimed) {
         copyFramebuffer(mainFramebuffer, history);
         mainFramebuffer.method_1235(false);
         historyPrimed = true;
         return;
      }

      int renderInterval = getRenderInterval(client, preserveStrength);
      frameCounter++;
      // Example: with interval 2, counter values 2, 4 and 6 draw, while 1, 3 and 5 return
      // untouched.
      if (renderInterval > 1 && frameCounter % renderInterval != 0) {
         return;
      }

      float blendFactor = getBlendFactor(client, amount, preserveStrength);

      // Main is bound so the overlay lands on it; the blended image then becomes history, so a
      // frame's weight is multiplied by the blend factor on each drawn frame.
      mainFramebuffer.method_1235(false);
      renderHistoryOverlay(history, blendFactor);
      copyFramebuffer(mainFramebuffer, history);
      mainFramebuffer.method_1235(false);
   }

   public static void resetHistory() {
      // Only flags change; the framebuffer is kept, so the next render copies into it without
      // reallocating.
      historyPrimed = false;
      frameCounter = 0;
   }

   public static void invalidate() {
      resetHistory();
   }

   private static int getRenderInterval(class_310 client, boolean preserveStrength) {
      // preserveStrength draws every frame regardless of load.
      if (preserveStrength) {
         return 1;
      }

      int players = client.field_1687 != null ? client.field_1687.method_18456().size() : 0;
      int fps = client.method_47599();

      // Same thresholds as getBlendFactor, and an fps of 0 never counts as slow. Example: 25
      // players at 100 fps gives 2, and 10 players at 35 fps gives 3.
      if (players >= 36 || (fps > 0 && fps < 40)) {
         return 3;
      }
      if (players >= 20 || (fps > 0 && fps < 60)) {
         return 2;
      }
      return 1;
   }

   private static float getBlendFactor(class_310 client, int amount, boolean preserveStrength) {
      // amount is capped at 95 so history never fully covers the frame: 120 gives 0.95, and 30
      // gives 0.3.
      float blend = Math.min(amount, 95) / 100.0f;
      if (preserveStrength) {
         return blend;
      }

      int players = client.field_1687 != null ? client.field_1687.method_18456().size() : 0;
      int fps = client.method_47599();

      // Under load strength is capped: amount 80 with 40 players gives 0.35, and with 25 players
      // it gives 0.5.
      if (players >= 36 || (fps > 0 && fps < 40)) {
         return Math.min(blend, 0.35f);
      }

      if (players >= 20 || (fps > 0 && fps < 60)) {
         return Math.min(blend, 0.5f);
      }

      return blend;
   }

   private static class_6367 getHistoryFramebuffer(int width, int height) {
      if (historyFramebuffer == null) {
         historyFramebuffer = new class_6367(width, height, false);
         historyFramebuffer.method_1236(0.0f, 0.0f, 0.0f, 1.0f);
         historyFramebuffer.method_58226(9729);
         lastWidth = width;
         lastHeight = height;
         // A fresh target starts unprimed, so its initial contents are replaced by a copy before
         // any blending.
         historyPrimed = false;
         return historyFramebuffer;
      }

      if (width != lastWidth || height != lastHeight) {
         // A size change resizes in place and re-applies filter value 9729, then unprimes because
         // the old image no longer matches the new size.
         historyFramebuffer.method_1234(width, height);
         historyFramebuffer.method_58226(9729);
         lastWidth = width;
         lastHeight = height;
         historyPrimed = false;
      }
      return historyFramebuffer;
   }

   private static void renderHistoryOverlay(class_6367 history, float alpha) {
      // Depth test and depth writes are off so the quad is neither hidden by scene depth nor
      // leaves its own depth behind.
      RenderSystem.disableDepthTest();
      RenderSystem.depthMask(false);
      RenderSystem.enableBlend();
      // Color is weighted by source alpha against its complement, while the alpha channel keeps
      // full source alpha plus the remaining destination alpha.
      RenderSystem.blendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ONE_MINUS_SRC_ALPHA);

      class_5944 shader = RenderSystem.setShader(OVERLAY_SHADER);
      shader.method_62899("InSampler", history.method_30277());
      shader.method_34582("Alpha").method_1251(alpha);

      class_287 builder = RenderSystem.renderThreadTesselator()
         .method_60827(class_293.class_5596.field_27382, class_290.field_29336);
      // Four corners of the unit square from (0,0) to (1,1), in the same vertex format the shader
      // was declared with.
      builder.method_22912(0.0f, 0.0f, 0.0f);
      builder.method_22912(1.0f, 0.0f, 0.0f);
      builder.method_22912(1.0f, 1.0f, 0.0f);
      builder.method_22912(0.0f, 1.0f, 0.0f);
      class_286.method_43433(builder.method_60800());

      // Default blend and depth state are restored so later rendering is unaffected.
      RenderSystem.defaultBlendFunc();
      RenderSystem.disableBlend();
      RenderSystem.depthMask(true);
      RenderSystem.enableDepthTest();
   }

   private static void copyFramebuffer(class_276 source, class_276 destination) {
      // The destination is bound first and the source is rendered at the destination's size into
      // it, which leaves the destination bound for the caller to change.
      destination.method_1235(false);
      source.method_1237(destination.field_1482, destination.field_1481);
   }
}
