/*
 * Maps elapsed time to a quadratic ease-in-out fraction that rises slowly, speeds up through the
 * midpoint, then slows toward the end.
 */
package cytelin.internal;

public class EaseInOutQuad extends ReversibleAnimation
{
    public EaseInOutQuad(int ms, double endPoint)
    {
        super(ms, endPoint);
    }

    public EaseInOutQuad(int ms, double endPoint, Direction direction)
    {
        super(ms, endPoint, direction);
    }

    @Override
    protected double getEquation(double t)
    {
        double time = t / this.duration;
        // For example, a quarter of the duration gives 2*0.25² = 0.125, and three quarters gives 1
        // - 0.5²/2 = 0.875.
        return time < 0.5
                ? 2 * Math.pow(time, 2)
                : 1 - Math.pow(-2 * time + 2, 2) / 2;
    }
}
