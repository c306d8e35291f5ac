/*
 * Wraps a ValueSupplier so that its delegate is called until one call returns, even with several
 * threads calling get, and every later call returns the stored value. The first call takes the
 * lock, stores the result, sets initialized, then drops the delegate so it can be collected.
 * toString checks for that null delegate to tell whether the value has been computed.
 */
package app.rpc;

import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Supplier that asks its delegate once and then returns the cached value; the delegate is released afterwards.
 */
public final class MemoizingSupplier<T> implements ValueSupplier<T> {
    public volatile ValueSupplier<T> delegate;

    public MemoizingSupplier(ValueSupplier<T> delegate) {
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @NullableDecl public T value;

    public volatile boolean initialized;

    @Override public final T get() {
        // The volatile read skips the lock once the value is set. The second check inside the lock
        // stops a thread that waited on the lock from calling the delegate again.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    T t = delegate.get();
                    value = t;
                    // initialized is written after value, so any thread that sees it true also
                    // sees the value.
                    initialized = true;
                    delegate = null;
                    return t;
                }
            }
        }
        return value;
    }

    @Override public final String toString() {
        Object delegate = this.delegate;
        // A null delegate means get has finished, so the stored value is shown instead, for
        // example Suppliers.memoize(<supplier that returned 5>).
        if (delegate == null) {
            String valueString = String.valueOf(value);
            delegate = new StringBuilder(25 + valueString.length()).append("<supplier that returned ").append(valueString).append(">").toString();
        }
        String valueString = String.valueOf(delegate);
        return new StringBuilder(19 + valueString.length()).append("Suppliers.memoize(").append(valueString).append(")").toString();
    }
}
