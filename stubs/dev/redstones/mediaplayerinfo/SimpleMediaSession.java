/* Stand-in of the MediaPlayerInfo library, not the library itself: a plain session to add to MediaPlayerInfo. */
package dev.redstones.mediaplayerinfo;

/**
 * A plain media session for the stand-in media service: it holds one track; play, pause and stop change
 * whether it plays, previous and next restart the track. Each command is printed.
 */
public class SimpleMediaSession implements IMediaSession {
    private final String owner;
    private volatile MediaInfo media;

    public SimpleMediaSession(String owner, MediaInfo media) {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public MediaInfo getMedia() {
        return media;
    }

    @Override
    public String getOwner() {
        return owner;
    }

    @Override
    public void play() {
        command("play", true, media.getPosition());
    }

    @Override
    public void pause() {
        command("pause", false, media.getPosition());
    }

    @Override
    public void stop() {
        command("stop", false, 0L);
    }

    @Override
    public void previous() {
        command("previous", media.getPlaying(), 0L);
    }

    @Override
    public void next() {
        command("next", media.getPlaying(), 0L);
    }

    private void command(String name, boolean playing, long position) {
        MediaInfo m = media;
        media = new MediaInfo(m.getTitle(), m.getArtist(), playing, position, m.getDuration(), m.getArtworkPng());
        System.out.println("[media] " + owner + ": " + name);
    }
}
