package cytelin.internal;

/**
 * Adds no members, so all behaviour comes from c308_p291.
 */
public class ThemedItemsSecond extends c308_p291 {
}
