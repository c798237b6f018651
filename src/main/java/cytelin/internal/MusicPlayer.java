/*
 * Tracks what music is playing on Windows and sends playback commands to it. get() polls at most
 * once per interval by starting a daemon thread, which asks the media-session library first and
 * falls back to scoring visible window titles. The result lands in the volatile current, which
 * get() and the command methods read and which the worker and the command methods both replace.
 * When polls come back empty, a playing track survives a few polls and is then held paused, and
 * isValid drops stale data on every read. Commands go to the last active session, or else to
 * simulated media keys, and each one resets the poll timer.
 */
package cytelin.internal;

import com.sun.jna.Native;
import com.sun.jna.platform.DesktopWindow;
import com.sun.jna.platform.WindowUtils;
import com.sun.jna.win32.StdCallLibrary;
import com.sun.jna.win32.W32APIOptions;

import dev.redstones.mediaplayerinfo.IMediaSession;
import dev.redstones.mediaplayerinfo.MediaInfo;
import dev.redstones.mediaplayerinfo.MediaPlayerInfo;

import java.nio.file.Path;
import java.util.List;
import java.util.Locale;

public final class MusicPlayer {
    private static final long QUERY_INTERVAL_MS = 1_500L;
    private static final long PAUSED_KEEP_ALIVE_MS = 120_000L;
    private static final long DEFAULT_DURATION_MS = 240_000L;
    private static final int EMPTY_QUERY_GRACE = 4;

    private static final int KEYEVENTF_KEYUP = 0x0002;
    private static final int VK_MEDIA_NEXT_TRACK = 0xB0;
    private static final int VK_MEDIA_PREV_TRACK = 0xB1;
    private static final int VK_MEDIA_STOP = 0xB2;
    private static final int VK_MEDIA_PLAY_PAUSE = 0xB3;

    /**
     * The blank title makes isValid false, so get() returns this for any stale or missing info,
     * and the empty artwork array keeps artworkPng non-null.
     */
    public static final NowPlayingInfo EMPTY = new NowPlayingInfo("", "", "", false, 0L, 0L, 0L, DEFAULT_DURATION_MS, new byte[0], false);

    /**
     * Shared between callers and the worker thread; it is always replaced by a new record and
     * never changed in place.
     */
    private static volatile NowPlayingInfo current = EMPTY;
    private static volatile IMediaSession activeSession;
    /**
     * Allows only one worker at a time; it is set before the thread starts and cleared in its
     * finally block.
     */
    private static volatile boolean querying;
    private static long nextQueryAt;
    private static long lastCommandAt;
    /**
     * Counts back-to-back blank polls while a track is still cached; the worker thread is its only
     * writer.
     */
    private static int emptyQueryStreak;

    private MusicPlayer() {
    }

    public static void previous() {
        sendMediaCommand(PlaybackCommand.PREVIOUS, VK_MEDIA_PREV_TRACK);
        refreshSoon();
    }

    public static void playPause() {
        NowPlayingInfo before = current;
        // The command is chosen from the cached state, not the session's, so it can be out of step
        // until the next poll.
        sendMediaCommand(before.playing() ? PlaybackCommand.PAUSE : PlaybackCommand.PLAY, VK_MEDIA_PLAY_PAUSE);
        if (!before.title().isBlank()) {
            // Flips the cached state at once so the display reacts before the next poll; with no
            // track there is nothing to flip.
            current = before.toggle(System.currentTimeMillis());
        }
        refreshSoon();
    }

    public static void stop() {
        sendMediaCommand(PlaybackCommand.STOP, VK_MEDIA_STOP);
        NowPlayingInfo before = current;
        if (!before.title().isBlank()) {
            // Shows stop as a pause; a track that is already paused keeps its earlier pausedAt.
            current = before.holdPaused(System.currentTimeMillis());
        }
        refreshSoon();
    }

    public static void next() {
        sendMediaCommand(PlaybackCommand.NEXT, VK_MEDIA_NEXT_TRACK);
        refreshSoon();
    }

    public static NowPlayingInfo get() {
        long now = System.currentTimeMillis();
        if (now >= nextQueryAt) {
            // The next due time is set before the worker starts, so calls within the next 1.5 s
            // start nothing.
            nextQueryAt = now + QUERY_INTERVAL_MS;
            queryAsync();
        }
        NowPlayingInfo value = current;
        // Checked on every read, so info goes stale even when no poll has replaced it.
        return value.isValid(now) ? value : EMPTY;
    }

    private static void queryAsync() {
        // Outside Windows nothing is polled, so current stays EMPTY.
        if (querying || !System.getProperty("os.name", "").toLowerCase(Locale.ROOT).contains("win")) {
            return;
        }

        querying = true;
        final Thread thread = new Thread(() -> {
            try {
                NowPlayingInfo before = current;
                NowPlayingInfo next = queryMediaLibrary();
                if (next.title().isBlank()) {
                    next = queryWindows();
                }
                long now = System.currentTimeMillis();
                // Smoothing. For a playing track, blank polls one to four refresh it with
                // keepAlive, and the fifth holds it paused; from then on isValid drops it 120 s
                // after pausedAt.
                if (next.title().isBlank() && !before.title().isBlank()) {
                    emptyQueryStreak++;
                    NowPlayingInfo smoothed = before.playing() && emptyQueryStreak <= EMPTY_QUERY_GRACE
                            ? before.keepAlive(now)
                            : before.holdPaused(now);
                    current = smoothed.isValid(now) ? smoothed : EMPTY;
                } else {
                    // The streak resets only on a real result; a blank poll with nothing cached
                    // leaves it as it was.
                    emptyQueryStreak = next.title().isBlank() ? emptyQueryStreak : 0;
                    current = next;
                }
            } catch (Throwable ignored) {
                long now = System.currentTimeMillis();
                // On any failure the cached track is kept, with its timestamp refreshed.
                NowPlayingInfo fallback = current.title().isBlank() ? EMPTY : current.keepAlive(now);
                current = fallback.isValid(now) ? fallback : EMPTY;
            } finally {
                querying = false;
            }
        }, "CyteLin Now Playing");
        // Daemon, so a hanging query never keeps the JVM alive.
        thread.setDaemon(true);
        thread.start();
    }

    private static NowPlayingInfo queryMediaLibrary() {
        try {
            List<IMediaSession> sessions = MediaPlayerInfo.Instance.getMediaSessions();
            if (sessions == null || sessions.isEmpty()) {
                activeSession = null;
                return EMPTY;
            }

            IMediaSession best = null;
            MediaInfo bestMedia = null;
            for (IMediaSession session : sessions) {
                if (session == null) continue;
                MediaInfo media = session.getMedia();
                if (media == null || media.getTitle() == null || media.getTitle().isBlank()) continue;
                // The first titled session is kept unless a playing one turns up, which wins and
                // ends the scan. For example, paused A, playing B, playing C gives B.
                if (best == null || media.getPlaying()) {
                    best = session;
                    bestMedia = media;
                    if (media.getPlaying()) break;
                }
            }

            if (best == null || bestMedia == null) {
                activeSession = null;
                return EMPTY;
            }

            activeSession = best;
            long now = System.currentTimeMillis();
            String title = safe(bestMedia.getTitle()).trim();
            String artist = safe(bestMedia.getArtist()).trim();
            boolean playing = bestMedia.getPlaying();
            long mediaPosition = Math.max(0L, bestMedia.getPosition());
            long mediaDuration = Math.max(0L, bestMedia.getDuration());
            // A duration of 1 s or less counts as unknown: the 240 s default is used and
            // realTiming is false.
            boolean realTiming = mediaDuration > 1_000L;
            long duration = realTiming ? mediaDuration : DEFAULT_DURATION_MS;
            boolean sameTrack = current.title().equals(title) && current.artist().equals(artist);
            // Zero while playing. While paused, the earlier pausedAt of the same paused track is
            // kept so the pause time does not creep forward each poll; otherwise it is now.
            long pausedAt = playing
                    ? 0L
                    : sameTrack && !current.playing() && current.pausedAt() > 0L
                        ? current.pausedAt()
                        : now;
            // startedAt is back-dated by the position, capped at the duration, from now or, while
            // paused, from pausedAt. For example, now = 100000 and position = 30000 give
            // startedAt = 70000.
            long startedAt = (playing ? now : pausedAt) - Math.min(mediaPosition, duration);

            return new NowPlayingInfo(
                    sourceFromOwner(best.getOwner()),
                    title,
                    artist,
                    playing,
                    now,
                    pausedAt,
                    startedAt,
                    duration,
                    bestMedia.getArtworkPng() == null ? new byte[0] : bestMedia.getArtworkPng(),
                    realTiming
            );
        } catch (Throwable ignored) {
            // Clearing the session makes later commands fall back to media keys.
            activeSession = null;
            return EMPTY;
        }
    }

    private static NowPlayingInfo queryWindows() {
        List<DesktopWindow> windows = WindowUtils.getAllWindows(true);
        NowPlayingInfo best = EMPTY;
        int bestScore = 0;

        for (DesktopWindow window : windows) {
            String title = window.getTitle();
            if (title == null || title.isBlank()) continue;

            String processPath = window.getFilePath();
            String source = sourceName(processPath, title);
            int score = priority(processPath, title);
            // Only a strictly higher score replaces the best, so ties keep the first window, and
            // score-0 windows are never picked because bestScore starts at 0.
            if (score <= bestScore) continue;

            String cleaned = cleanTitle(title);
            if (cleaned.isBlank() || isBadTitle(cleaned, source)) continue;

            long now = System.currentTimeMillis();
            bestScore = score;
            boolean sameTrack = current.title().equals(cleaned);
            // Window titles carry no play state or timing, so a matching cached title lends its
            // values; a new title is assumed to be playing from now with the default duration.
            boolean playing = sameTrack ? current.playing() : true;
            long pausedAt = sameTrack ? current.pausedAt() : 0L;
            long startedAt = sameTrack && current.startedAt() > 0L ? current.startedAt() : now;
            long duration = sameTrack ? current.durationMs() : DEFAULT_DURATION_MS;
            best = new NowPlayingInfo(source, cleaned, "", playing, now, pausedAt, startedAt, duration, sameTrack ? current.artworkPng() : new byte[0], false);
        }

        return best;
    }

    /**
     * Scores are 100 for Spotify, 90 for Yandex Music, 80 for SoundCloud, 70 for a browser whose
     * title names one of them, and 0 for everything else.
     */
    private static int priority(String processPath, String title) {
        String path = lower(processPath);
        String t = lower(title);
        if (path.contains("spotify") || t.endsWith(" - spotify")) return 100;
        if (path.contains("yandexmusic") || path.contains("yandex music") || t.contains("яндекс музыка") || t.contains("yandex music")) return 90;
        if (path.contains("soundcloud") || t.contains("soundcloud")) return 80;
        if (isBrowser(path) && (t.contains("spotify") || t.contains("soundcloud") || t.contains("яндекс музыка") || t.contains("yandex music"))) {
            return 70;
        }
        return 0;
    }

    /**
     * Unlike priority, this matches the names anywhere in the title, and the first match in this
     * order wins.
     */
    private static String sourceName(String processPath, String title) {
        String path = lower(processPath);
        String t = lower(title);
        if (path.contains("spotify") || t.contains("spotify")) return "Spotify";
        if (path.contains("yandex") || t.contains("яндекс") || t.contains("yandex")) return "Yandex Music";
        if (path.contains("soundcloud") || t.contains("soundcloud")) return "SoundCloud";
        return "Music";
    }

    private static String sourceFromOwner(String owner) {
        String value = lower(owner);
        if (value.contains("spotify")) return "Spotify";
        if (value.contains("yandex")) return "Yandex Music";
        if (value.contains("soundcloud")) return "SoundCloud";
        if (value.contains("chrome") || value.contains("msedge") || value.contains("firefox") || value.contains("opera") || value.contains("brave")) return "Browser";
        // Unknown owners are shown as they are; only a null or blank owner becomes "Music".
        return owner == null || owner.isBlank() ? "Music" : owner;
    }

    private static boolean isBrowser(String path) {
        return path.contains("browser.exe")
                || path.contains("chrome.exe")
                || path.contains("msedge.exe")
                || path.contains("firefox.exe")
                || path.contains("opera.exe")
                || path.contains("brave.exe");
    }

    /**
     * Each pattern removes one suffix at the end of the text, in this order. For example, "Song -
     * Artist - Spotify" becomes "Song - Artist".
     */
    private static String cleanTitle(String title) {
        return title
                .replaceFirst("(?i)\\s+-\\s+spotify$", "")
                .replaceFirst("(?i)\\s+\\|\\s+spotify$", "")
                .replaceFirst("(?i)\\s+\\|\\s+soundcloud$", "")
                .replaceFirst("(?i)\\s+-\\s+yandex\\s+music$", "")
                .replaceFirst("\\s+-\\s+Яндекс\\s+Музыка$", "")
                .replaceFirst("\\s+—\\s+Яндекс\\s*Браузер$", "")
                .replaceFirst("(?i)\\s+-\\s+google\\s+chrome$", "")
                .replaceFirst("(?i)\\s+-\\s+microsoft\\s+edge$", "")
                .replaceFirst("(?i)\\s+-\\s+mozilla\\s+firefox$", "")
                .trim();
    }

    private static boolean isBadTitle(String title, String source) {
        String t = lower(title);
        String s = lower(source);
        if (t.equals(s) || t.equals("spotify") || t.equals("yandex music") || t.equals("soundcloud")) return true;
        if (t.contains("advertisement") || t.contains("реклама")) return true;
        try {
            Path path = Path.of(title);
            // Rejects titles that are a bare name (no path separator) and lack " - ": "Song -
            // Artist" passes and "Song" fails. A title that cannot be parsed as a path is kept.
            return path.getFileName().toString().equalsIgnoreCase(title) && !title.contains(" - ");
        } catch (Exception ignored) {
            return false;
        }
    }

    private static String safe(String value) {
        return value == null ? "" : value;
    }

    private static String lower(String value) {
        return value == null ? "" : value.toLowerCase(Locale.ROOT);
    }

    private static void sendMediaCommand(PlaybackCommand command, int fallbackKey) {
        long now = System.currentTimeMillis();
        // Debounce: a command within 220 ms of the previous one is dropped completely, key
        // fallback included.
        if (now - lastCommandAt < 220L) return;
        lastCommandAt = now;

        IMediaSession session = activeSession;
        if (session != null) {
            try {
                switch (command) {
                    case PLAY -> session.play();
                    case PAUSE -> session.pause();
                    case STOP -> session.stop();
                    case PREVIOUS -> session.previous();
                    case NEXT -> session.next();
                }
                // A successful session call ends here; an exception falls through to the key
                // press.
                return;
            } catch (Throwable ignored) {
            }
        }

        try {
            // Key down then key up makes one system-wide press of the media key.
            User32.INSTANCE.keybd_event(fallbackKey, 0, 0, 0);
            User32.INSTANCE.keybd_event(fallbackKey, 0, KEYEVENTF_KEYUP, 0);
        } catch (Throwable ignored) {
        }
    }

    private static void refreshSoon() {
        // Zero makes the next get() poll at once.
        nextQueryAt = 0L;
    }

    public record NowPlayingInfo(
            String source,
            String title,
            String artist,
            boolean playing,
            long updatedAt,
            long pausedAt,
            long startedAt,
            long durationMs,
            byte[] artworkPng,
            boolean realTiming
    ) {
        /**
         * Playing info expires 15 s after its last update, and paused info 120 s after pausedAt,
         * or after updatedAt when pausedAt is 0.
         */
        private boolean isValid(long now) {
            if (title.isBlank()) return false;
            if (playing) return now - updatedAt <= 15_000L;
            long pausedTooLong = now - (pausedAt > 0L ? pausedAt : updatedAt);
            return pausedTooLong <= PAUSED_KEEP_ALIVE_MS;
        }

        public String displayText() {
            if (artist != null && !artist.isBlank()) return artist + " - " + title;
            return title;
        }

        /**
         * While paused the position stays frozen at pausedAt, and it is clamped to 0 through the
         * effective duration. For example, startedAt = 70000 and now = 100000 while playing give
         * 30000.
         */
        public long positionMs(long now) {
            if (startedAt <= 0L) return 0L;
            long end = playing ? now : Math.max(pausedAt, startedAt);
            long position = end - startedAt;
            return Math.max(0L, Math.min(effectiveDurationMs(now), position));
        }

        /**
         * Without real timing the length is at least 240 s and always 30 s past the elapsed time,
         * so the bar never fills. For example, elapsed = 250000 gives 280000.
         */
        public long effectiveDurationMs(long now) {
            long elapsed = startedAt <= 0L
                    ? 0L
                    : Math.max(0L, (playing ? now : Math.max(pausedAt, startedAt)) - startedAt);
            if (realTiming && durationMs > 0L) {
                return Math.max(1L, durationMs);
            }

            long base = Math.max(DEFAULT_DURATION_MS, durationMs);
            return Math.max(base, elapsed + 30_000L);
        }

        /**
         * Pausing records now as pausedAt. Resuming moves startedAt forward by the paused span so
         * the position carries on: startedAt 70000, pausedAt 100000, resumed at 110000 gives
         * startedAt 80000 and position 30000.
         */
        private NowPlayingInfo toggle(long now) {
            if (playing) {
                return new NowPlayingInfo(source, title, artist, false, now, now, startedAt, durationMs, artworkPng, realTiming);
            }
            long pausedFor = pausedAt > 0L ? now - pausedAt : 0L;
            return new NowPlayingInfo(source, title, artist, true, now, 0L, startedAt + Math.max(0L, pausedFor), durationMs, artworkPng, realTiming);
        }

        private NowPlayingInfo holdPaused(long now) {
            long pausedFrom = !playing && pausedAt > 0L ? pausedAt : now;
            return new NowPlayingInfo(source, title, artist, false, now, pausedFrom, startedAt, durationMs, artworkPng, realTiming);
        }

        /**
         * Only updatedAt changes, which extends the isValid window.
         */
        private NowPlayingInfo keepAlive(long now) {
            return new NowPlayingInfo(source, title, artist, playing, now, pausedAt, startedAt, durationMs, artworkPng, realTiming);
        }
    }

    private interface User32 extends StdCallLibrary {
        /**
         * Loaded when INSTANCE is first touched, inside sendMediaCommand's catch, so a failed load
         * only skips the key press.
         */
        User32 INSTANCE = Native.loadLibrary("user32", User32.class, W32APIOptions.DEFAULT_OPTIONS);

        void keybd_event(int virtualKey, int scanCode, int flags, int extraInfo);
    }

    private enum PlaybackCommand {
        PLAY,
        PAUSE,
        STOP,
        PREVIOUS,
        NEXT
    }
}
