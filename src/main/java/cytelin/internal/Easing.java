/*
 * Maps an animation's progress to an eased value; each implementation defines its own curve.
 */
package cytelin.internal;

public interface Easing {
    double ease(double progress);
}
