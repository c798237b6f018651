/*
 * Declares getters and setters for a camera yaw and pitch.
 */
package cytelin.internal;

public interface CameraAccessor {
    float getCameraYaw();

    float getCameraPitch();

    void setCameraYaw(float yaw);

    void setCameraPitch(float pitch);

}
