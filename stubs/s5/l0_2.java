// Stand-in for ExoPlayer's TrackGroupArray (obfuscated name s5.l0_2), written from its callers.
package s5;

/** Track groups type of the listener's tracks callback. */
public class l0_2 {
}
