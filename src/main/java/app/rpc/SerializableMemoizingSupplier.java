/*
 * Caches the first result of a delegate ValueSupplier as MemoizingSupplier does, but keeps the
 * delegate and can be serialized. initialized and value are transient, so a deserialized copy
 * starts uninitialized and calls the delegate again on its first get. For that reason the delegate
 * must itself be serializable for the object to be written.
 */
package app.rpc;

import java.io.Serializable;
import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class SerializableMemoizingSupplier<T> implements ValueSupplier<T>, Serializable {
    /**
     * The delegate is kept after the first call, so a deserialized copy can compute the value
     * again.
     */
    public final ValueSupplier<T> delegate;

    public SerializableMemoizingSupplier(ValueSupplier<T> delegate) {
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    // "value" does not need to be volatile; visibility piggy-backs on volatile read of "initialized".
    public transient volatile boolean initialized;

    public transient @NullableDecl T value;

    @Override public final T get() {
        // A 2-field variant of Double Checked Locking.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    T t = delegate.get();
                    value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

    @Override public final String toString() {
        Object delegate = this.delegate;
        // Before the first get this prints the delegate, and afterwards the value, for example
        // Suppliers.memoize(<supplier that returned abc>).
        if (initialized) {
            String valueString = String.valueOf(value);
            delegate = new StringBuilder(25 + valueString.length()).append("<supplier that returned ").append(valueString).append(">").toString();
        }
        String valueString = String.valueOf(delegate);
        return new StringBuilder(19 + valueString.length()).append("Suppliers.memoize(").append(valueString).append(")").toString();
    }
}
