/* Stand-in of the MediaPlayerInfo library, not the library itself: IMediaSession, only what the mod calls. */
package dev.redstones.mediaplayerinfo;

/** One player's media session, as the operating system's media service lists it. */
public interface IMediaSession {
    MediaInfo getMedia();

    /** The application that owns the session. */
    String getOwner();

    void play();

    void pause();

    void stop();

    void previous();

    void next();
}
