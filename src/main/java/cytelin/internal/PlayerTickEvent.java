package cytelin.internal;

/**
 * Adds no members, so all behaviour comes from Event.
 */
public class PlayerTickEvent extends Event {
}
