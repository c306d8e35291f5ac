// Stand-in for ExoPlayer's PlaybackParameters (obfuscated name u4.b1_2), written from its callers.
package u4;

/** Playback speed and pitch. */
public class b1_2 {
    public final float a;
    public final float b;

    public b1_2(float speed, float pitch) {
        a = speed;
        b = pitch;
    }
}
