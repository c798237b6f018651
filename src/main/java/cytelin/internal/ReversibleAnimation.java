package cytelin.internal;

/**
 * An animation from 0 to endPoint over duration ms that runs forwards or backwards in wall-clock
 * time. Subclasses give the curve: getEquation maps the elapsed ms (0..duration) to 0..1.
 */
public abstract class ReversibleAnimation {
    protected int duration;
    protected double endPoint;
    private Direction direction;
    private long startTime = System.currentTimeMillis();

    public ReversibleAnimation(int ms, double endPoint) {
        this(ms, endPoint, Direction.FORWARDS);
    }

    public ReversibleAnimation(int ms, double endPoint, Direction direction) {
        this.duration = ms;
        this.endPoint = endPoint;
        this.direction = direction;
    }

    protected abstract double getEquation(double x);

    /**
     * Forwards the curve rises to endPoint; backwards it falls to 0.
     */
    public float getOutput() {
        if (direction == Direction.FORWARDS) {
            return isDone() ? (float) endPoint : (float) (getEquation(elapsed()) * endPoint);
        }
        return isDone() ? 0F : (float) ((1 - getEquation(elapsed())) * endPoint);
    }

    /**
     * A change of direction mid-way continues from the current point instead of jumping: the time
     * still left becomes the time already run in the new direction.
     */
    public void setDirection(Direction direction) {
        if (this.direction != direction) {
            this.direction = direction;
            startTime = System.currentTimeMillis() - (duration - Math.min(duration, elapsed()));
        }
    }

    public Direction getDirection() {
        return direction;
    }

    public boolean isDone() {
        return elapsed() >= duration;
    }

    /**
     * Starts the current direction over.
     */
    public void reset() {
        startTime = System.currentTimeMillis();
    }

    private long elapsed() {
        return System.currentTimeMillis() - startTime;
    }
}
