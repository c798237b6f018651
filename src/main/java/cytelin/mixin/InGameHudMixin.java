/*
 * Reshapes the in-game HUD around render. Before drawing, the head hook copies the tab key state
 * into SmoothAnimations. After drawing, the return hook posts RenderHudEvent, draws hotbar
 * highlights, renders the mod's HUD at the scaled cursor position, and keeps the player list drawn
 * while it fades. Each sidebar pass is bracketed by ScoreboardModule begin and end calls. Its
 * fills and text are redirected through ScoreboardModule to record bounds and move them. Further
 * hooks replace the crosshair, smooth the hotbar selection sprite, add item backgrounds, and
 * cancel overlays chosen in NoRender.
 */
package cytelin.mixin;

import java.util.function.Function;

import cytelin.internal.Fonts;
import cytelin.internal.TextLayout;
import cytelin.internal.RenderHudEvent;
import cytelin.internal.CyteLin;
import cytelin.internal.InventoryHighlight;
import cytelin.internal.ItemHighlight;
import cytelin.internal.SmoothAnimations;
import cytelin.internal.ScoreboardModule;
import cytelin.internal.CrosshairModule;
import cytelin.internal.NoRender;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_266;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_355;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_329.class)
public class InGameHudMixin {
	/**
	 * The hotbar redirect compares this identifier with each sprite to single out the one whose x
	 * is smoothed.
	 */
	@Shadow
	@Final
	private static class_2960 field_45311;

	/**
	 * The player list object whose method_1919 the return hook calls directly during the fade-out.
	 */
	@Shadow @Final private class_355 field_2015;

	@Inject(method = "render", at = @At("HEAD"))
	private void CyteLin$syncTabState(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		SmoothAnimations smoothTab = SmoothAnimations.getInstance();
		if (smoothTab == null || !smoothTab.shouldSmoothTab()) {
			return;
		}

		// This runs at the head, so the flag is current before anything else in this frame's
		// render reads SmoothAnimations.
		smoothTab.setTabPressed(class_310.method_1551().field_1690.field_1907.method_1434());
	}

	@Inject(method = "render", at = @At("RETURN"))
	public void render(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		RenderHudEvent event = new RenderHudEvent(context, tickCounter);
		CyteLin.getInstance().getEventBus().post(event);
		InventoryHighlight.renderHotbar(context);
		// Converts the raw cursor position to scaled GUI units as position times scaled width over
		// window width. For example, x 960 on a 1920-wide window scaled to 480 gives 960*480/1920
		// = 240. Y uses the heights the same way.
		int scaledMouseX = (int) (class_310.method_1551().field_1729.method_1603() * class_310.method_1551().method_22683().method_4486() / class_310.method_1551().method_22683().method_4480());
		int scaledMouseY = (int) (class_310.method_1551().field_1729.method_1604() * class_310.method_1551().method_22683().method_4502() / class_310.method_1551().method_22683().method_4507());
		// The HUD is drawn after the event and the hotbar highlights, so it sits on top of both.
		CyteLin.getInstance().getHudManager().renderHud(context, scaledMouseX, scaledMouseY);

		// Keeps drawing the player list while it fades out after the key is released
		SmoothAnimations smoothTab = SmoothAnimations.getInstance();
		// The list is drawn here only while the key is up but the list is still visible, that is,
		// during the fade-out. The call also needs field_1687, so a null value skips it.
		if (smoothTab != null && smoothTab.shouldSmoothTab() && !class_310.method_1551().field_1690.field_1907.method_1434() && smoothTab.isTabVisible() && class_310.method_1551().field_1687 != null) {
			this.field_2015.method_1919(
					context,
					class_310.method_1551().method_22683().method_4486(),
					class_310.method_1551().field_1687.method_8428(),
					null
			);
		}
	}

	@Inject(method = "renderScoreboardSidebar", at = @At("HEAD"), cancellable = true)
	private void CyteLin$cancelScoreboard(CallbackInfo ci) {
		// Drops the whole sidebar when the "Scoreboard" entry is selected in NoRender.
		if (NoRender.shouldRemove("Scoreboard")) {
			ci.cancel();
		}
	}

	@Inject(
			method = "renderScoreboardSidebar(Lnet/minecraft/client/gui/DrawContext;Lnet/minecraft/scoreboard/ScoreboardObjective;)V",
			at = @At("HEAD")
	)
	private void CyteLin$beginCustomScoreboard(class_332 context, class_266 objective, CallbackInfo ci) {
		// Marks the start of a sidebar pass. The fill and text redirects below run between this
		// call and endVanillaRender.
		ScoreboardModule.beginVanillaRender();
	}

	@Inject(
			method = "renderScoreboardSidebar(Lnet/minecraft/client/gui/DrawContext;Lnet/minecraft/scoreboard/ScoreboardObjective;)V",
			at = @At("RETURN")
	)
	private void CyteLin$endCustomScoreboard(class_332 context, class_266 objective, CallbackInfo ci) {
		// Closes the pass that beginVanillaRender opened for this sidebar.
		ScoreboardModule.endVanillaRender();
	}

	@Redirect(
			method = "renderScoreboardSidebar(Lnet/minecraft/client/gui/DrawContext;Lnet/minecraft/scoreboard/ScoreboardObjective;)V",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;fill(IIIII)V")
	)
	private void CyteLin$customScoreboardBackground(class_332 context, int x1, int y1, int x2, int y2, int color) {
		// Bounds are recorded in vanilla coordinates before the removal check, so the box is known
		// even when its background is hidden.
		ScoreboardModule.recordBackground(x1, y1, x2, y2);
		if (ScoreboardModule.shouldRemoveBackground()) {
			return;
		}

		// Each corner goes through translateX or translateY, so the background moves with the
		// sidebar text.
		context.method_25294(
				ScoreboardModule.translateX(x1),
				ScoreboardModule.translateY(y1),
				ScoreboardModule.translateX(x2),
				ScoreboardModule.translateY(y2),
				color
		);
	}

	/**
	 * require = 0 lets loading go ahead when the sidebar method has no call to this layer-taking
	 * fill overload. When it does, the call is handled the same way as the plain fill.
	 */
	@Redirect(
			method = "renderScoreboardSidebar(Lnet/minecraft/client/gui/DrawContext;Lnet/minecraft/scoreboard/ScoreboardObjective;)V",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;fill(Lnet/minecraft/client/render/RenderLayer;IIIII)V"),
			require = 0
	)
	private void CyteLin$customScoreboardLayerBackground(class_332 context, class_1921 renderLayer, int x1, int y1, int x2, int y2, int color) {
		ScoreboardModule.recordBackground(x1, y1, x2, y2);
		if (ScoreboardModule.shouldRemoveBackground()) {
			return;
		}

		context.method_51739(
				renderLayer,
				ScoreboardModule.translateX(x1),
				ScoreboardModule.translateY(y1),
				ScoreboardModule.translateX(x2),
				ScoreboardModule.translateY(y2),
				color
		);
	}

	/**
	 * The sidebar's title and lines move with the dragged box, as the fills above do. Their
	 * bounds are recorded at the drawn width, in the mod's font when it draws them.
	 */
	@Redirect(
			method = "renderScoreboardSidebar(Lnet/minecraft/client/gui/DrawContext;Lnet/minecraft/scoreboard/ScoreboardObjective;)V",
			at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawText(Lnet/minecraft/client/font/TextRenderer;Lnet/minecraft/text/Text;IIIZ)I")
	)
	private int CyteLin$customScoreboardText(class_332 context, class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
		boolean customFont = ScoreboardModule.shouldUseCustomFont();
		// Width is measured in the same font and size as the draw below, so the recorded bounds
		// match what appears on screen.
		int width = customFont ? TextLayout.width(textRenderer, Fonts.SEMIBOLD.get(), text, 8.0F, color) : textRenderer.method_27525(text);
		// Unlike translateY, translateTextX also takes y and the line's width, so each line can be
		// placed by its own width.
		int translatedX = ScoreboardModule.translateTextX(x, y, width);
		int translatedY = ScoreboardModule.translateY(y);
		// ScoreboardModule can add a shadow but never removes one that vanilla asked for.
		boolean withShadow = shadow || ScoreboardModule.shouldAddShadow();
		if (customFont) {
			TextLayout.draw2D(context, textRenderer, Fonts.SEMIBOLD.get(), text, 8.0F, translatedX, translatedY, color, withShadow);
			// Returns translatedX plus width as the end position, in place of the return value of
			// the drawText call it replaces.
			return translatedX + width;
		}

		return context.method_51439(textRenderer, text, translatedX, translatedY, color, withShadow);
	}

	@Inject(method = "renderCrosshair", at = @At("HEAD"), cancellable = true)
	private void CyteLin$cancelVanillaCrosshair(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		// The vanilla crosshair is skipped whenever CrosshairModule draws its own.
		if (CrosshairModule.shouldRenderCustom()) {
			ci.cancel();
		}
	}

	/**
	 * Every drawGuiTexture call in renderHotbar passes through here. Only the sprite equal to
	 * field_45311 is moved, and only while smooth inventory is on.
	 */
	@Redirect(method = "renderHotbar", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/DrawContext;drawGuiTexture(Ljava/util/function/Function;Lnet/minecraft/util/Identifier;IIII)V"))
	private void CyteLin$hideVanillaHotbarSelection(class_332 context, Function<class_2960, class_1921> renderLayers, class_2960 sprite, int x, int y, int width, int height) {
		SmoothAnimations smoothTab = SmoothAnimations.getInstance();
		if (smoothTab != null && smoothTab.shouldSmoothInventory() && field_45311.equals(sprite)) {
			// Only x is replaced by the smoothed value; y and size stay as vanilla passed them.
			context.method_52706(renderLayers, sprite, smoothTab.smoothHotbarSelectionX(x), y, width, height);
			return;
		}

		context.method_52706(renderLayers, sprite, x, y, width, height);
	}

	@Inject(
			method = "renderHotbarItem",
			at = @At("HEAD")
	)
	private void CyteLin$renderHotbarItemBackground(
			class_332 context,
			int x,
			int y,
			class_9779 tickCounter,
			class_1657 player,
			class_1799 stack,
			int seed,
			CallbackInfo ci
	) {
		// This runs at the head, so the background is drawn before the hotbar item and ends up
		// beneath it.
		ItemHighlight.renderHotbarItemBackground(context, x, y, stack);
	}

	@Inject(method = "renderVignetteOverlay", at = @At("HEAD"), cancellable = true)
	private void CyteLin$cancelVignette(class_332 context, class_1297 entity, CallbackInfo ci) {
		// This key must match the NoRender option name exactly, including its Cyrillic text.
		if (NoRender.shouldRemove("Затемнение")) {
			ci.cancel();
		}
	}

	@Inject(method = "renderStatusEffectOverlay", at = @At("HEAD"), cancellable = true)
	private void CyteLin$cancelStatusEffectOverlay(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		// Cancelling at the head drops the whole status effect overlay, not single effects.
		if (NoRender.shouldRemove("Зелья в углу")) {
			ci.cancel();
		}
	}

	@Inject(method = "renderMiscOverlays", at = @At("HEAD"), cancellable = true)
	private void CyteLin$cancelMiscOverlays(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
		// Cancelling renderMiscOverlays skips everything that method draws, not only the part this
		// key names.
		if (NoRender.shouldRemove("Анимация тотема")) {
			ci.cancel();
		}
	}
}
