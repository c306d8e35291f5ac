// Stand-in for ExoPlayer's TrackSelectionArray (obfuscated name f6.k_2), written from its callers.
package f6;

/** Track selections type of the listener's tracks callback. */
public class k_2 {
}
