/*
 * Supplies the reversible animation base class with an elastic easing curve: a sine wave whose
 * swing shrinks exponentially as progress nears one, shaped by the ease, smoothness and flag
 * fields.
 */
package cytelin.internal;

public class ElasticAnimation extends ReversibleAnimation {
    float easeAmount, smooth;
    boolean reallyElastic;

    public ElasticAnimation(int ms, double endPoint, float ease, float smooth, boolean reallyElastic) {
        super(ms, endPoint);
        this.easeAmount = ease;
        this.smooth = smooth;
        this.reallyElastic = reallyElastic;
    }

    public ElasticAnimation(int ms, double endPoint, float ease, float smooth, boolean reallyElastic, Direction direction) {
        super(ms, endPoint, direction);
        this.easeAmount = ease;
        this.smooth = smooth;
        this.reallyElastic = reallyElastic;
    }


    @Override
    protected double getEquation(double x) {
        // Progress p is (x/duration)^smooth, square-rooted only in the decay term when
        // reallyElastic, and the sine period is easeAmount*0.1. At x=0 this gives sin(-π/2)+1 = 0;
        // at x=duration the decay factor 2^-10 leaves roughly 1.
        return (Math.pow(2, -10 * (reallyElastic?Math.sqrt(Math.pow(x/(double)duration, smooth)):Math.pow(x/(double)duration, smooth))) * Math.sin((float)(((Math.pow(x/(double)duration, smooth)) - easeAmount * .1f / 4f) * (2 * Math.PI / (easeAmount * .1f))))) + 1;
    }
}
