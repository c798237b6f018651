package cytelin.internal;

/**
 * Adds no members, so all behaviour comes from c308_p291.
 */
public class c243_p428 extends c308_p291 {
}
