/*
 * An event with no fields; TargetESPModule refreshes its target when one is posted.
 */
package cytelin.internal;

public class TickEvent extends Event {
}
