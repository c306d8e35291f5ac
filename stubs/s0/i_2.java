// Stand-in for the AndroidX LifecycleOwner (obfuscated name s0.i_2), written from its callers.
package s0;

/** Something with a lifecycle, whose events are handed to observers. */
public interface i_2 {
}
