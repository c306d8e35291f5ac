// Stand-in for the AndroidX LifecycleObserver (obfuscated name s0.h_2), written from its callers.
package s0;

/** Marks a class that receives lifecycle events. */
public interface h_2 {
}
