package cytelin.internal;

/**
 * Exposes camera yaw and pitch for reading and for overwriting.
 */
public interface c406_p968 {
    float getCameraYaw();

    float getCameraPitch();

    void setCameraYaw(float yaw);

    void setCameraPitch(float pitch);

}
