// Stand-in for ExoPlayer's Timeline (obfuscated name u4.p1_2), written from its callers.
package u4;

/** Timeline type of the listener's timeline callback. */
public class p1_2 {
}
