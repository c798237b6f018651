/* Stand-in of the MediaPlayerInfo library, not the library itself: MediaPlayerInfo, only what the mod calls. */
package dev.redstones.mediaplayerinfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the operating system's media service: it lists the sessions that were added to it
 * ({@code MediaPlayerInfo.Instance.addMediaSession(session)}), none by default.
 */
public final class MediaPlayerInfo {
    public static final MediaPlayerInfo Instance = new MediaPlayerInfo();

    private final List<IMediaSession> sessions = new CopyOnWriteArrayList<>();

    private MediaPlayerInfo() {
    }

    public List<IMediaSession> getMediaSessions() {
        return new ArrayList<>(sessions);
    }

    public void addMediaSession(IMediaSession session) {
        sessions.add(session);
    }
}
