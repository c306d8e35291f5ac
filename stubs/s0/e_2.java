// Stand-in for the AndroidX Lifecycle (obfuscated name s0.e_2), written from its callers.
package s0;

/** A lifecycle that observers are added to. */
public abstract class e_2 {
    /** Lifecycle events. */
    public enum a_2 {
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
    }

    /** addObserver. */
    public abstract void a(h_2 observer);
}
