// Stand-in for ExoPlayer's DefaultTrackSelector (obfuscated name f6.f_2), written from its callers.
package f6;

/** Track selector handed to the player; the stand-in player has one track to play. */
public class f_2 {
}
