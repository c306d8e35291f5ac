// Stand-in for ExoPlayer's MediaItem (obfuscated name u4.s0_2), written from its callers.
package u4;

/** Media item type of the listener's transition callback. */
public class s0_2 {
}
