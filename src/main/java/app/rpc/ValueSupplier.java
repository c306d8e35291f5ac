package app.rpc;

/**
 * A supplier of values.
 */
public interface ValueSupplier<T> {
    /**
     * Returns a value.
     *
     * @return the supplied value.
     */
    T get();
}
