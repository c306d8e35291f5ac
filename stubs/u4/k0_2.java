// Stand-in for ExoPlayer's ExoPlaybackException (obfuscated name u4.k0_2), written from its callers.
package u4;

/** A playback error, as the listeners receive it. */
public class k0_2 extends Exception {
    public k0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
