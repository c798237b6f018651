/*
 * Pairs a named command parameter with required and vararg flags and its validator.
 */
package cytelin.internal;

public record CommandArgument<T>(String name, boolean required, boolean vararg, ArgumentValidator<T> validator) {
}
