package cytelin.internal;

/**
 * Adds no members, so all behaviour comes from Event.
 */
public class PlayerTickEndEvent extends Event {
}
