package cytelin.internal;

/**
 * Ease-out: fast at the start, slowing into the end.
 */
public class c26_p372 extends c514_p140 {
    public c26_p372(int ms, double endPoint) {
        super(ms, endPoint);
    }

    @Override
    protected double getEquation(double x) {
        double time = x / duration;
        return 1 - (1 - time) * (1 - time);
    }
}
