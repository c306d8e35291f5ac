// Stand-in for the AndroidX GeneratedAdapter (obfuscated name s0.d_2), written from its callers.
package s0;

/** The generated <Observer>_LifecycleAdapter that calls an observer's annotated methods. */
public interface d_2 {
    /** callMethods: once with onAnyCalled false, then once with true, sharing one logger. */
    void a(i_2 owner, e_2.a_2 event, boolean onAnyCalled, n_2 logger);
}
