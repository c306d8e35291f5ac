// Stand-in for ExoPlayer's DefaultLoadControl (obfuscated name u4.h0_2), written from its callers.
package u4;

/** Buffering rules handed to the player; the stand-in player loads at once. */
public class h0_2 {
}
