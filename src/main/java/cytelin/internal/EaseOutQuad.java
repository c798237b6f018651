package cytelin.internal;

/**
 * Ease-out: fast at the start, slowing into the end.
 */
public class EaseOutQuad extends ReversibleAnimation {
    public EaseOutQuad(int ms, double endPoint) {
        super(ms, endPoint);
    }

    @Override
    protected double getEquation(double x) {
        // x over duration is progress. At 0.5 the curve gives 0.75.
        double time = x / duration;
        return 1 - (1 - time) * (1 - time);
    }
}
