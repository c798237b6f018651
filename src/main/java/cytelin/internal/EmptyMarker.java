/*
 * Declares a public class with no fields, methods or explicit constructor.
 */
package cytelin.internal;

public class EmptyMarker {
}
