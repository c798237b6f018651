/*
 * Eases a float from a start value to a target over a fixed number of milliseconds, working out
 * the current value from the wall clock on each update call rather than on a timer. Retargeting
 * through update(float) or animateTo captures the current value as the new start and restarts the
 * clock, so a change of target midway carries on from where the value is. setValue and reset jump
 * straight to a value and mark the animation done.
 */
package cytelin.internal;

public class Animation {
    private long duration;
    private float value;
    private Easing easing;

    private long startTime;
    private float startValue;
    private float targetValue;
    private boolean done;
    private boolean direction;

    /**
     * Starts done, with value, start and target all equal, so update() keeps returning the start
     * value until a different target arrives.
     */
    public Animation(long duration, float startValue, Easing easing) {
        this.duration = duration;
        this.easing = easing;
        this.value = startValue;
        this.startValue = startValue;
        this.targetValue = startValue;
        this.done = true;
    }

    public Animation(long duration, Easing easing) {
        this(duration, 0f, easing);
    }

    /**
     * Maps true to a target of 1 and false to 0; the computed value is discarded and the direction
     * field is left unchanged.
     */
    public void update(boolean direction) {
        update(direction ? 1f : 0f);
    }

    public float update(float newTarget) {
        long now = System.currentTimeMillis();

        // Exact float comparison: repeated calls with the same target leave startTime alone, so
        // elapsed time keeps growing and the animation progresses.
        if (newTarget != targetValue) {
            startValue = value;
            targetValue = newTarget;
            startTime = now;
            done = false;
        }

        long delta = now - startTime;
        // With a duration of 0 or less, delta (never negative here) always passes this test, so
        // the value snaps to the target and the division below is never reached.
        if (delta >= duration) {
            value = targetValue;
            done = true;
            return value;
        }

        // Progress fraction: with duration 200 and 50 ms elapsed, dt is 0.25; if the easing
        // returns 0.5 for its input, a move from 10 to 30 yields 10 + 20 * 0.5 = 20.
        float dt = (float) delta / duration;
        float eased = (float) easing.ease(dt);
        value = startValue + (targetValue - startValue) * eased;

        return value;
    }

    public void setValue(float value) {
        this.value = value;
        this.startValue = value;
        this.targetValue = value;
        this.done = true;
    }

    public void reset(float value) {
        this.value = value;
        this.startValue = value;
        this.targetValue = value;
        this.done = true;
    }

    public void reset() {
        reset(0f);
    }

    /**
     * Sets up the same retarget as update(float) but does not compute a new value; the next
     * update() call advances from the captured start.
     */
    public void animateTo(float target) {
        if (target != targetValue) {
            startValue = value;
            targetValue = target;
            startTime = System.currentTimeMillis();
            done = false;
        }

    }

    /**
     * Advances toward the current target without changing it.
     */
    public float update() {
        return update(targetValue);
    }

    public long getDuration() {
        return duration;
    }

    public float getValue() {
        return value;
    }

    public Easing getEasing() {
        return easing;
    }

    public long getStartTime() {
        return startTime;
    }

    public float getStartValue() {
        return startValue;
    }

    public float getTargetValue() {
        return targetValue;
    }

    public boolean isDone() {
        return done;
    }

    public boolean isDirection() {
        return this.direction;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEasing(Easing easing) {
        this.easing = easing;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStartValue(float startValue) {
        this.startValue = startValue;
    }

    public void setTargetValue(float targetValue) {
        this.targetValue = targetValue;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setDirection(boolean direction) {
        this.direction = direction;
    }

}
