package cytelin.internal;

/**
 * A builder that you can use multiple times for convenience.
 * However, you must be careful with the fact that it is resetted when calling {@link #build()}
 * @param <T> The target type
 */
public abstract class Builder<T> {
    /**
     * reset() runs from this constructor, before any subclass field initializers. Overrides must
     * not rely on those fields.
     */
    public Builder() {
        reset();
    }
    protected abstract void reset();
    protected abstract T _build();
    /**
     * The result is taken before reset(), so reset must not alter the returned object.
     */
    public final T build() {
        T t = _build();
        reset();
        return t;
    }
}
