/*
 * Draws a centered bar at the top of the screen whose content is chosen each frame by priority: an
 * auto-relist message, then a recent module toggle with an on/off pill, then the current music
 * track, then a clock near chosen minutes, and otherwise a fixed label with optional ping and FPS.
 * render recomputes every animated level with GuiMath.fastAnim, sizes the bar from measured text
 * and writes the bounds into the draggable. While the music popup is open, render lays out the
 * expanded player and stores its button positions in fields. click reads those stored positions,
 * so it relies on earlier render calls, and it sends play/pause, previous and next to MusicPlayer.
 * Artwork textures are registered once per track key and kept in static maps shared by all
 * instances.
 */
package cytelin.internal;

import java.awt.Color;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

public class WatermarkHud extends DraggableElement {
    private final BooleanSetting blur = new BooleanSetting("Blur").setValue(false);
    private final BooleanSetting showPing = new BooleanSetting("Ping").setValue(true);
    private final BooleanSetting showFps = new BooleanSetting("FPS").setValue(true);
    private final BooleanSetting showMusic = new BooleanSetting("Показывать музыку").setValue(true);
    private final BooleanSetting showTime = new BooleanSetting("Показывать время").setValue(true);
    /**
     * Read by shouldShowTime as a minute interval; rounded and clamped to at least 1 there, and
     * only shown in settings while showTime is on.
     */
    private final SliderSetting timeInterval = new SliderSetting("Интервал времени", "Минуты")
            .range(1, 60)
            .setValue(10.0F)
            .visible(showTime::isValue);

    /**
     * Starts at 0 and eases toward the value of method_47599 at speed 7, so the shown FPS climbs
     * over the first frames instead of jumping.
     */
    private float smoothFps;
    /**
     * Initial size and Y match the compact height of 21 and the default Y of 4.6, so the first
     * frame does not grow in from zero.
     */
    private float smoothWidth = 184.0F;
    private float smoothHeight = 21.0F;
    private float smoothY = 4.6F;
    /**
     * Fade levels in 0..1 eased each frame; a view counts as active only while its level is above
     * 0.03, so a fading view keeps the slot until it is nearly invisible.
     */
    private float toggleAnimation;
    private float statusAnimation;
    private float timeAnimation;
    private float autoResellAnimation;
    private float musicAnimation;
    private float musicPopupAnimation;
    private float playButtonScale = 1.0F;
    private float mediaButtonTransition = 1.0F;
    /**
     * Reset to 0 whenever the content key changes, which replays the slide-in and scale-up;
     * viewKey starts as "normal" so the default content does not animate on the first frame.
     */
    private float viewAnimation = 1.0F;
    private String viewKey = "normal";
    /**
     * Copy of the last frame's music decision, read by click to decide whether a press on the bar
     * toggles the popup.
     */
    private boolean musicViewActive;
    private boolean musicPopupOpen;
    /**
     * The from/to pair drives the crossfade of the centre popup icon, and the forced state
     * overrides the track's playing flag until forcedMediaButtonUntil.
     */
    private MediaButtonState fromMediaButtonState = MediaButtonState.PLAY;
    private MediaButtonState toMediaButtonState = MediaButtonState.PLAY;
    private MediaButtonState forcedMediaButtonState;
    /**
     * Last track seen with a non-blank title; click reads its playing flag to choose which icon to
     * force.
     */
    private MusicPlayer.NowPlayingInfo lastMusicTrack = MusicPlayer.EMPTY;
    /**
     * Written by renderExpandedMusic and read by click; they keep stale values after the popup
     * closes, which is why click also checks musicPopupOpen.
     */
    private float previousX;
    private float playX;
    private float nextX;
    private float controlsY;
    private float controlSize;
    private float controlHitPadding;
    private float popupX;
    private float popupY;
    private float popupWidth;
    private float popupHeight;
    private long playPulseUntil;
    private long forcedMediaButtonUntil;
    private static long TOGGLE_STAY_MS;
    private static long TOGGLE_FADE_MS;
    private static final class_2960 MUSIC_ICON = CyteLin.id("images/music/music.png");
    private static final class_2960 MUSIC_LEFT = CyteLin.id("images/music/arrows_left.png");
    private static final class_2960 MUSIC_RIGHT = CyteLin.id("images/music/arrows_right.png");
    private static final class_2960 MUSIC_PLAY = CyteLin.id("images/music/play_button.png");
    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm");
    /**
     * Keyed by title, artist and artwork hash; failed keys are remembered so bad image data is not
     * registered again every frame, and neither map has entries removed in this class.
     */
    private static final Map<String, class_2960> ARTWORK_CACHE = new HashMap<>();
    private static final Map<String, Boolean> ARTWORK_FAILED = new HashMap<>();

    /**
     * Icon for the centre popup button; PAUSE and STOP are drawn as rounded rectangles, only PLAY
     * uses a texture.
     */
    private enum MediaButtonState {
        PLAY,
        PAUSE,
        STOP
    }

    public WatermarkHud(Draggable draggable, BooleanSupplier visible) {
        super(draggable, visible);
        addSettings(this.blur, this.showPing, this.showFps, this.showMusic, this.showTime, this.timeInterval);
    }
        @Override
    public void render(class_332 stack, int mouseX, int mouseY) {
        // Every level below moves toward its target by GuiMath.fastAnim once per frame, so the
        // animation speed follows the render rate.
        smoothFps = GuiMath.fastAnim(smoothFps, class_310.method_1551().method_47599(), 7.0f);
        // Both levels chase the same toggle target; statusAnimation uses speed 16 against 14, so
        // the status pill settles slightly before the overall fade.
        float toggleTarget = getToggleTarget(System.currentTimeMillis() - ToggleTracker.getLastToggleTime());
        toggleAnimation = GuiMath.fastAnim(toggleAnimation, toggleTarget, 14.0f);
        statusAnimation = GuiMath.fastAnim(statusAnimation, toggleTarget, 16.0f);
        // The toggle view needs a non-empty name as well as a visible level.
        boolean toggleActive = toggleAnimation > 0.03f && !ToggleTracker.getLastToggleName().isEmpty();
        String autoResellMessage = AutoRelist.getWatermarkMessage();
        boolean autoResellTarget = !autoResellMessage.isEmpty();
        autoResellAnimation = GuiMath.fastAnim(autoResellAnimation, autoResellTarget ? 1.0f : 0.0f, 14.0f);
        boolean autoResellActive = autoResellAnimation > 0.03f && !autoResellMessage.isEmpty();
        // With showMusic off, EMPTY keeps musicAvailable false, and lastMusicTrack is only
        // replaced by tracks with a non-blank title.
        MusicPlayer.NowPlayingInfo musicTrack = showMusic.isValue() ? MusicPlayer.get() : MusicPlayer.EMPTY;
        boolean musicAvailable = showMusic.isValue() && !musicTrack.title().isBlank();
        if (musicAvailable) {
            lastMusicTrack = musicTrack;
        }
        // Music may only take the slot when neither the auto-relist nor the toggle view is active;
        // the clock below likewise yields to all three.
        float musicTarget = !autoResellActive && !toggleActive && musicAvailable ? 1.0f : 0.0f;
        musicAnimation = GuiMath.fastAnim(musicAnimation, musicTarget, 14.0f);
        boolean musicActive = !autoResellActive && !toggleActive && musicAnimation > 0.03f && musicAvailable;
        musicViewActive = musicActive;
        if (!musicActive) {
            musicPopupOpen = false;
        }
        // shouldShowTime is true only in the first five seconds of matching minutes, after which
        // timeAnimation fades the clock out.
        boolean showingTime = !autoResellActive && !toggleActive && !musicActive && shouldShowTime();
        timeAnimation = GuiMath.fastAnim(timeAnimation, showingTime ? 1.0f : 0.0f, 14.0f);
        boolean timeActive = !autoResellActive && !toggleActive && !musicActive && timeAnimation > 0.03f;
        // Same priority as the active flags: auto-relist, toggle, music, time, then the default
        // text.
        String watermarkText = autoResellActive ? autoResellMessage
                : toggleActive ? ToggleTracker.getLastToggleName()
                : musicActive ? musicTrack.displayText()
                : timeActive ? LocalTime.now().format(TIME_FORMAT)
                : "t.me/example_channel";
        String toggleState = ToggleTracker.getLastToggleState() ? "Включен" : "Выключен";
        String pingText = ServerTpsTracker.getInstance().getPing() + " ms";
        String fpsText = Math.round(this.smoothFps) + " fps";
        // The key includes the toggle state and the playing flag, so toggling one module twice
        // ("toggle:Name:true" then "toggle:Name:false") or pausing a track restarts the slide-in.
        String key = autoResellActive ? "autoresell:" + watermarkText
                : toggleActive ? "toggle:" + ToggleTracker.getLastToggleName() + ":" + ToggleTracker.getLastToggleState()
                : musicActive ? "music:" + watermarkText + ":" + musicTrack.playing()
                : timeActive ? "time:" + watermarkText : "normal";
        if (!key.equals(viewKey)) {
            viewKey = key;
            viewAnimation = 0.0f;
        }
        viewAnimation = GuiMath.fastAnim(viewAnimation, 1.0f, 13.0f);
        float eased = easeOutCubic(viewAnimation);
        // Entrance easing times the fade level of whichever view is shown; the default view uses
        // 1.
        float alpha = eased * (autoResellActive ? autoResellAnimation : toggleActive ? toggleAnimation : musicActive ? musicAnimation : timeActive ? timeAnimation : 1.0f);
        float yOffset = (1.0f - eased) * 2.2f;
        // popupAnimation is forced to 0 as soon as music stops being active, so the height target
        // drops straight back to 21 while smoothHeight eases down.
        musicPopupAnimation = GuiMath.fastAnim(musicPopupAnimation, musicPopupOpen && musicActive ? 1.0f : 0.0f, 13.0f);
        float popupAnimation = musicActive ? easeOutCubic(musicPopupAnimation) : 0.0f;
        float textSize = 6.75f;
        float iconSize = 8.1f;
        float fixedHeight = 21.0f;
        float expandedHeight = 66.0f;
        // Example: popupAnimation 0.5 gives a target of 21 + 45 * 0.5 = 43.5.
        float animatedHeight = fixedHeight + (expandedHeight - fixedHeight) * popupAnimation;
        float padding = musicActive ? 6.4f : 7.7f;
        float musicIconSize = 11.0f;
        float musicTextWidth = Fonts.MEDIUM.get().getWidth(watermarkText, textSize);
        // The track text box is clamped to 18..108 wide, so long titles scroll inside it instead
        // of widening the bar.
        float musicContentTextWidth = musicActive ? Math.min(108.0f, Math.max(18.0f, musicTextWidth)) : 92.0f;
        float mainIconWidth = musicActive ? musicIconSize : Fonts.ICONS.get().getWidth("B", iconSize);
        float iconGap = musicActive ? 2.2f : 5.6f;
        float separatorGap = 6.2f;
        float endPadding = musicActive ? padding + 5.0f : (toggleActive ? 2.5f : padding);
        float toggle = 0.0f;
        float contentWidth = mainIconWidth + iconGap + (musicActive ? musicContentTextWidth : Fonts.MEDIUM.get().getWidth(watermarkText, textSize));
        // The toggle view adds a status pill whose width grows with eased statusAnimation; ping
        // and FPS segments only count for the default view.
        if (toggleActive && statusAnimation > 0.02f) {
            contentWidth += (iconGap + statusPillWidth(toggleState, textSize) + toggle) * easeOutCubic(statusAnimation);
        } else if (!musicActive && !timeActive && !autoResellActive) {
            if (showPing.isValue()) {
                contentWidth += separatorGap + Fonts.MEDIUM.get().getWidth("/", textSize) + separatorGap + Fonts.MEDIUM.get().getWidth(pingText, textSize);
            }
            if (showFps.isValue()) {
                contentWidth += separatorGap + Fonts.MEDIUM.get().getWidth("/", textSize) + separatorGap + Fonts.MEDIUM.get().getWidth(fpsText, textSize);
            }
        }
        float compactWidth = contentWidth + padding + endPadding;
        float largeWidth = 166.0f;
        // Example: compactWidth 120 with popupAnimation 1 targets 166; a compact width above 166
        // stays unchanged when expanded.
        float targetWidth = compactWidth + (Math.max(largeWidth, compactWidth) - compactWidth) * popupAnimation;
        smoothWidth = GuiMath.fastAnim(smoothWidth, targetWidth, 12.0f);
        smoothHeight = GuiMath.fastAnim(smoothHeight, animatedHeight, 12.0f);
        smoothY = GuiMath.fastAnim(smoothY, getTargetY(), 10.0f);
        // Centres smoothWidth within the width returned by method_4486, so the horizontal position
        // is recomputed every frame.
        float x = (class_310.method_1551().method_22683().method_4486() - smoothWidth) / 2.0f;
        float y = smoothY;
        float currentHeight = smoothHeight;
        // Bounds are written each frame, replacing any stored position, and click hit-tests the
        // bar against these values.
        this.draggable.setX(x);
        this.draggable.setY(y);
        this.draggable.setWidth(smoothWidth);
        this.draggable.setHeight(currentHeight);
        // The compact row fades out as the popup expands, so compact and expanded contents
        // crossfade.
        float musicAlpha = musicActive ? alpha * (1.0f - popupAnimation) : alpha;
        Color textColor = fade(new Color(202, 202, 207, 255), musicAlpha);
        // Accent is white only in the music and default views; the other views reuse the grey text
        // colour.
        Color accentColor = !toggleActive && !timeActive && !autoResellActive ? fade(Color.WHITE, musicAlpha) : textColor;
        Color separatorColor = fade(new Color(108, 107, 110, 255), musicAlpha);
        float scale = 0.975f + 0.025f * eased;
        float centerX = x + smoothWidth / 2.0f;
        float centerY = y + currentHeight / 2.0f;
        // Scales around the bar centre from 0.975 to 1 as the entrance eases in; this push must be
        // popped before super.render.
        stack.method_51448().method_22903();
        stack.method_51448().method_46416(centerX, centerY, 0.0f);
        stack.method_51448().method_22905(scale, scale, 1.0f);
        stack.method_51448().method_46416(-centerX, -centerY, 0.0f);
        float radius = 8.8f + (4.0f * popupAnimation);
        // With blur, a translucent black layer sits on the blurred area; without it the background
        // is opaque black.
        if (this.blur.isValue()) {
            RenderHelper.drawBlur(stack, x, y, smoothWidth, currentHeight, 20.0f, radius, radius, radius, radius, new Color(-1));
            RenderHelper.drawRoundedRect(stack, x, y, smoothWidth, currentHeight, radius, radius, radius, radius, new Color(0, 0, 0, 170));
        } else {
            RenderHelper.drawRoundedRect(stack, x, y, smoothWidth, currentHeight, radius, radius, radius, radius, new Color(0, 0, 0, 255));
        }
        // The default view is centred in the bar; the other views start at the left padding.
        float contentStartX = !toggleActive && !autoResellActive && !musicActive ? x + (smoothWidth - contentWidth) / 2.0f : x + padding;
        float baseTextY = y + 5.9f + yOffset;
        // The expanded panel is drawn first so the fading compact row sits on top of it.
        if (musicActive && popupAnimation > 0.02f) {
            renderExpandedMusic(stack, mouseX, mouseY, musicTrack, x, y, smoothWidth, currentHeight, popupAnimation, alpha);
        }
        if (musicAlpha > 0.02f && musicActive) {
            RenderHelper.drawTexture(stack, MUSIC_ICON, contentStartX, y + (currentHeight - musicIconSize) / 2.0f + yOffset, musicIconSize, musicIconSize, 3.4f, fade(Color.WHITE, musicAlpha));
            contentStartX += mainIconWidth + iconGap;
            RenderHelper.renderScrollingText(stack, Fonts.MEDIUM.get(), textSize, watermarkText, contentStartX, baseTextY, accentColor, musicContentTextWidth, new Color(0, 0, 0, 0).getRGB());
        } else if (!musicActive) {
            RenderHelper.drawText(stack, Fonts.logotype.get(), "A", iconSize, contentStartX, y + 5.0f + yOffset, fade(HudModule.getColor(), musicAlpha));
            float textX = contentStartX + (mainIconWidth + iconGap);
            RenderHelper.drawText(stack, Fonts.MEDIUM.get(), watermarkText, textSize, textX, baseTextY, accentColor);
            contentStartX = textX + Fonts.MEDIUM.get().getWidth(watermarkText, textSize);
        }
        if (toggleActive) {
            float statusProgress = easeOutCubic(statusAnimation);
            if (statusProgress > 0.02f) {
                drawStatus(stack, toggleState, contentStartX + iconGap - 2.0f, y + yOffset, currentHeight, textSize, ToggleTracker.getLastToggleState(), musicAlpha * statusProgress, statusProgress);
            }
        } else if (!musicActive && !timeActive && !autoResellActive) {
            // The inner drawPart draws "/" and returns its right edge; the outer call draws the
            // value one separator gap further and returns the new end, which chains into the FPS
            // segment.
            if (showPing.isValue()) {
                contentStartX = drawPart(stack, pingText, drawPart(stack, "/", contentStartX + separatorGap, baseTextY, textSize, separatorColor) + separatorGap, baseTextY, textSize, textColor);
            }
            if (showFps.isValue()) {
                drawPart(stack, fpsText, drawPart(stack, "/", contentStartX + separatorGap, baseTextY, textSize, separatorColor) + separatorGap, baseTextY, textSize, textColor);
            }
        }
        // Popped before super.render so the base class draws without the entrance scale.
        stack.method_51448().method_22909();
        super.render(stack, mouseX, mouseY);
    }

    /**
     * Returns the right edge of the drawn text so segments can be chained left to right.
     */
    private float drawPart(class_332 stack, String text, float x, float y, float size, Color color) {
        RenderHelper.drawText(stack, Fonts.MEDIUM.get(), text, size, x, y, color);
        return x + Fonts.MEDIUM.get().getWidth(text, size);
    }

    /**
     * Lays out the expanded player inside the current bar bounds and stores these bounds and the
     * button positions for click; content slides up by up to 5 px as progress reaches 1.
     */
    private void renderExpandedMusic(class_332 stack, int mouseX, int mouseY, MusicPlayer.NowPlayingInfo track,
                                     float x, float y, float width, float height, float progress, float alpha) {
        long now = System.currentTimeMillis();
        float panelAlpha = alpha * progress;
        popupWidth = width;
        popupHeight = height;
        popupX = x;
        popupY = y;
        float offset = 5.0f * (1.0f - progress);
        float artX = popupX + 9.0f;
        float artY = popupY + 10.0f + offset;
        float artSize = 27.0f;
        class_2960 artwork = getArtwork(track);
        if (artwork != null) {
            RenderHelper.drawTexture(stack, artwork, artX, artY, artSize, artSize, 7.0f, fade(Color.WHITE, panelAlpha));
        } else {
            RenderHelper.drawRoundedRect(stack, artX, artY, artSize, artSize, 6.0f, fade(new Color(34, 34, 42), panelAlpha));
            RenderHelper.drawTexture(stack, MUSIC_ICON, artX + 5.0f, artY + 5.0f, artSize - 10.0f, artSize - 10.0f, 4.0f, fade(Color.WHITE, panelAlpha));
        }
        float textX = artX + artSize + 7.0f;
        // Text box is at least 44 wide, running from after the artwork to 10 px before the panel
        // edge.
        float textWidth = Math.max(44.0f, popupWidth - textX + popupX - 10.0f);
        // Example: the sine term makes 235 * (0.76..1.0), about 179..235; clamping to 210..255
        // leaves a pulse of 210..235 with a period near 1.6 s (2π * 260 ms).
        int blueWave = Math.max(210, Math.min(255, Math.round(235.0f * (0.88f + 0.12f * (float) Math.sin(now / 260.0f)))));
        RenderHelper.renderScrollingText(stack, Fonts.MEDIUM.get(), 6.6f, track.displayText(), textX, popupY + 15.0f + offset,
                fade(new Color(blueWave, blueWave, 255), panelAlpha), textWidth, new Color(0, 0, 0, 0).getRGB());
        RenderHelper.drawText(stack, Fonts.MEDIUM.get(), track.source(), 5.3f, textX, popupY + 25.0f + offset,
                fade(new Color(166, 170, 181), panelAlpha));
        controlSize = 16.0f;
        controlsY = popupY + 43.0f + (offset * 0.25f);
        float spacing = 9.0f;
        // centerX is the left edge of the play button; previous and next sit one button size plus
        // 9 px to either side.
        float centerX = popupX + popupWidth / 2.0f - controlSize / 2.0f;
        previousX = centerX - controlSize - spacing;
        playX = centerX;
        nextX = centerX + controlSize + spacing;
        drawPopupMediaButton(stack, MUSIC_LEFT, previousX, controlsY, controlSize, mouseX, mouseY, panelAlpha, 1.0f);
        // Shrinks the play button to 0.76 while a click pulse is running, then eases it back to 1.
        playButtonScale = GuiMath.fastAnim(playButtonScale, now < playPulseUntil ? 0.76f : 1.0f, 18.0f);
        // Runs before drawing so the crossfade reflects this frame's state.
        updateMediaButtonState(currentMediaButtonState(track, now));
        // Drawn one pixel larger than the side buttons, matching the hit box that click tests.
        drawPopupMediaButton(stack, playX, controlsY, controlSize + 1.0f, mouseX, mouseY, panelAlpha, playButtonScale);
        drawPopupMediaButton(stack, MUSIC_RIGHT, nextX, controlsY, controlSize, mouseX, mouseY, panelAlpha, 1.0f);
    }

    /**
     * Draws the icon scaled about its centre and tints it with the HUD colour while hovered.
     */
    private void drawPopupMediaButton(class_332 stack, class_2960 icon, float x, float y, float size,
                                      int mouseX, int mouseY, float panelAlpha, float scale) {
        boolean hovered = isPopupButtonHovered(mouseX, mouseY, x, y, size);
        float centerX = x + size / 2.0f;
        float centerY = y + size / 2.0f;
        float renderSize = size * scale;
        RenderHelper.drawTexture(stack, icon, centerX - renderSize / 2.0f, centerY - renderSize / 2.0f, renderSize, renderSize, 0.0f,
                hovered ? fade(HudModule.getColor(), panelAlpha) : fade(new Color(232, 232, 238), panelAlpha));
    }

    /**
     * On a change, the old target becomes the source and the transition restarts; the easing step
     * runs every call so the crossfade advances once per frame.
     */
    private void updateMediaButtonState(MediaButtonState next) {
        if (next != toMediaButtonState) {
            fromMediaButtonState = toMediaButtonState;
            toMediaButtonState = next;
            mediaButtonTransition = 0.0f;
        }
        mediaButtonTransition = GuiMath.fastAnim(mediaButtonTransition, 1.0f, 18.0f);
    }

    /**
     * A forced state wins until it expires and is then cleared; otherwise PAUSE shows while the
     * track plays and PLAY while it does not.
     */
    private MediaButtonState currentMediaButtonState(MusicPlayer.NowPlayingInfo track, long now) {
        if (forcedMediaButtonState != null && now < forcedMediaButtonUntil) {
            return forcedMediaButtonState;
        }
        forcedMediaButtonState = null;
        return track.playing() ? MediaButtonState.PAUSE : MediaButtonState.PLAY;
    }

    /**
     * Holds the clicked state for 900 ms and starts its crossfade at once.
     */
    private void forceMediaButtonState(MediaButtonState state) {
        forcedMediaButtonState = state;
        forcedMediaButtonUntil = System.currentTimeMillis() + 900L;
        updateMediaButtonState(state);
    }

    /**
     * Crossfade: the old icon fades out while shrinking to 0.82, and the new one fades in while
     * growing from 0.82; at progress 0.985 the source collapses to the target.
     */
    private void drawPopupMediaButton(class_332 stack, float x, float y, float size, int mouseX, int mouseY, float panelAlpha, float scale) {
        Color iconColor = isPopupButtonHovered(mouseX, mouseY, x, y, size) ? HudModule.getColor() : new Color(232, 232, 238);
        float progress = easeOutCubic(mediaButtonTransition);
        if (fromMediaButtonState != toMediaButtonState && progress < 0.985f) {
            drawMediaButtonIcon(stack, fromMediaButtonState, x, y, size, fade(iconColor, panelAlpha * (1.0f - progress)), scale * (1.0f - 0.18f * progress));
            drawMediaButtonIcon(stack, toMediaButtonState, x, y, size, fade(iconColor, panelAlpha * progress), scale * (0.82f + 0.18f * progress));
            return;
        }
        fromMediaButtonState = toMediaButtonState;
        drawMediaButtonIcon(stack, toMediaButtonState, x, y, size, fade(iconColor, panelAlpha), scale);
    }

    private void drawMediaButtonIcon(class_332 stack, MediaButtonState state, float x, float y, float size, Color color, float scale) {
        float centerX = x + size / 2.0f;
        float centerY = y + size / 2.0f;
        float scaledSize = size * scale;
        if (state == MediaButtonState.PLAY) {
            RenderHelper.drawTexture(stack, MUSIC_PLAY, centerX - scaledSize / 2.0f, centerY - scaledSize / 2.0f, scaledSize, scaledSize, 0.0f, color);
            return;
        }
        // Example: size 17 at scale 1 gives bars 2.72 wide and 9.86 tall with a 2.72 gap, centred
        // on the button.
        if (state == MediaButtonState.PAUSE) {
            float bar = scaledSize * 0.16f;
            float barHeight = scaledSize * 0.58f;
            float gap = scaledSize * 0.16f;
            float left = centerX - gap / 2.0f - bar;
            float top = centerY - barHeight / 2.0f;
            RenderHelper.drawRoundedRect(stack, left, top, bar, barHeight, bar / 2.0f, color);
            RenderHelper.drawRoundedRect(stack, centerX + gap / 2.0f, top, bar, barHeight, bar / 2.0f, color);
            return;
        }
        float stop = scaledSize * 0.48f;
        RenderHelper.drawRoundedRect(stack, centerX - stop / 2.0f, centerY - stop / 2.0f, stop, stop, 1.8f * scale, color);
    }

    /**
     * Returns null when the track has no artwork bytes or registration failed earlier; otherwise
     * registers the PNG once and returns the cached id afterwards.
     */
    private class_2960 getArtwork(MusicPlayer.NowPlayingInfo track) {
        byte[] png = track.artworkPng();
        if (png == null || png.length == 0) {
            return null;
        }
        String key = track.title() + "|" + track.artist() + "|" + Arrays.hashCode(png);
        if (ARTWORK_FAILED.containsKey(key)) {
            return null;
        }
        class_2960 cached = ARTWORK_CACHE.get(key);
        if (cached != null) {
            return cached;
        }
        try {
            class_2960 id = CyteLin.id("dynamic/music/" + Integer.toHexString(key.hashCode()));
            RenderHelper.registerTexture(new ResourceIdHolder(id), png);
            ARTWORK_CACHE.put(key, id);
            return id;
        } catch (Throwable ignored) {
            ARTWORK_FAILED.put(key, true);
            return null;
        }
    }

    /**
     * Hit box extends 2 px past the button on every side.
     */
    private boolean isPopupButtonHovered(int mouseX, int mouseY, float x, float y, float size) {
        return MouseUtil.isInRegion(mouseX, mouseY, x - 2.0f, y - 2.0f, size + 4.0f, size + 4.0f);
    }

    /**
     * Uses the bounds stored by renderExpandedMusic and only counts while the popup level is above
     * 0.03.
     */
    private boolean isMusicPopupHovered(int mouseX, int mouseY) {
        return musicPopupAnimation > 0.03f && MouseUtil.isInRegion(mouseX, mouseY, popupX, popupY, popupWidth, popupHeight);
    }

    /**
     * Right clicks go straight to the base class. Left clicks with music enabled are tested in
     * order: play, previous, next, anywhere else in the popup closes it, the bar toggles the popup
     * in the music view, and any other click closes an open popup; each of these consumes the
     * click.
     */
    @Override
    public boolean click(int x, int y, int button) {
        boolean wm = draggable != null && MouseUtil.isInRegion(x, y, draggable.getX(), draggable.getY(), draggable.getWidth(), draggable.getHeight());
        if (button == 1) {
            return super.click(x, y, button);
        }
        if (button == 0 && showMusic.isValue()) {
            if (musicPopupOpen && isPopupButtonHovered(x, y, playX, controlsY, controlSize + 1.0f)) {
                // The forced icon is the inverse of the last known playing flag: starting playback
                // shows PAUSE at once.
                boolean targetPlaying = !lastMusicTrack.playing();
                MusicPlayer.playPause();
                forceMediaButtonState(targetPlaying ? MediaButtonState.PAUSE : MediaButtonState.PLAY);
                playPulseUntil = System.currentTimeMillis() + 170L;
                return true;
            }
            if (musicPopupOpen && isPopupButtonHovered(x, y, previousX, controlsY, controlSize)) {
                MusicPlayer.previous();
                // Previous and next keep the icon matching the last known playing flag for the 900
                // ms hold.
                forceMediaButtonState(lastMusicTrack.playing() ? MediaButtonState.PAUSE : MediaButtonState.PLAY);
                return true;
            }
            if (musicPopupOpen && isPopupButtonHovered(x, y, nextX, controlsY, controlSize)) {
                MusicPlayer.next();
                forceMediaButtonState(lastMusicTrack.playing() ? MediaButtonState.PAUSE : MediaButtonState.PLAY);
                return true;
            }
            if (musicPopupOpen && isMusicPopupHovered(x, y)) {
                musicPopupOpen = false;
                return true;
            }
            if (musicViewActive && wm) {
                musicPopupOpen = !musicPopupOpen;
                return true;
            }
            if (musicPopupOpen) {
                musicPopupOpen = false;
                return true;
            }
        }
        return super.click(x, y, button);
    }

    /**
     * The pill width grows with progress, and the label only appears above 0.75 so it is not drawn
     * over a pill too narrow for it.
     */
    private void drawStatus(class_332 stack, String text, float x, float y, float height, float textSize, boolean enabled, float alpha, float progress) {
        float actualWidth = statusPillWidth(text, textSize) * progress;
        Color background = enabled ? new Color(34, 145, 78, 225) : new Color(184, 54, 54, 225);
        float tagHeight = 15.0f;
        RenderHelper.drawRoundedRect(stack, x, y + (height - tagHeight) / 2.0f, actualWidth, tagHeight, 7.0f, 7.0f, 7.0f, 7.0f, fade(background, alpha));
        if (progress > 0.75f) {
            RenderHelper.drawText(stack, Fonts.MEDIUM.get(), text, textSize, x + 5.0f, y + 5.9f, fade(Color.WHITE, alpha));
        }
    }

    /**
     * Adds 5 px on each side of the label, matching the x + 5 text offset in drawStatus.
     */
    private float statusPillWidth(String text, float textSize) {
        return Fonts.MEDIUM.get().getWidth(text, textSize) + 10.0f;
    }

    // Fully visible for the first 2450 ms, then fades out linearly over 520 ms.
    private float getToggleTarget(long elapsed) {
        // A missing name or negative elapsed time hides the toggle view; example: elapsed 2710
        // gives 1 - 260 / 520 = 0.5.
        if (ToggleTracker.getLastToggleName().isEmpty() || elapsed < 0L || elapsed > 2970L) {
            return 0.0f;
        }
        if (elapsed <= 2450L) {
            return 1.0f;
        }
        return 1.0f - (elapsed - 2450L) / 520.0f;
    }

    /**
     * Example with interval 10: 14:20:03 is true, while 14:20:05 and 14:25:00 are false; a slider
     * value of 9.6 rounds to 10.
     */
    private boolean shouldShowTime() {
        if (!showTime.isValue()) {
            return false;
        }
        int interval = Math.max(1, Math.round(timeInterval.getValue()));
        LocalTime now = LocalTime.now();
        return now.getMinute() % interval == 0 && now.getSecond() < 5;
    }

    /**
     * Pushes the bar below the entries counted in field_2060 unless NoRender removes "Boss Bar";
     * example: 2 entries give -9 + 38 + 12 = 41.
     */
    private float getTargetY() {
        float defaultY = 4.6f;
        if (class_310.method_1551().field_1705 != null && !NoRender.shouldRemove("Boss Bar")) {
            int bars = class_310.method_1551().field_1705.method_1740().field_2060.size();
            if (bars <= 0) {
                return defaultY;
            }
            // Caps the rows counted; example: a method_4502 value of 480 gives (160 - 12) / 19 = 7
            // rows, and the result is never below 1.
            int maxRows = Math.max(1, (class_310.method_1551().method_22683().method_4502() / 3 - 12) / 19);
            return Math.max(defaultY, -9.0f + Math.min(bars, maxRows) * 19.0f + 12.0f);
        }
        return defaultY;
    }

    /**
     * Clamps to 0..1 first; example: 0.5 gives 1 - 0.125 = 0.875.
     */
    private float easeOutCubic(float progress) {
        float clamped = 1.0f - Math.max(0.0f, Math.min(1.0f, progress));
        return 1.0f - clamped * clamped * clamped;
    }

    /**
     * Scales the colour's existing alpha; example: 170 at 0.5 gives 85, clamped to 0..255.
     */
    private Color fade(Color color, float alpha) {
        int newAlpha = Math.max(0, Math.min(255, Math.round(color.getAlpha() * alpha)));
        return new Color(color.getRed(), color.getGreen(), color.getBlue(), newAlpha);
    }
}
