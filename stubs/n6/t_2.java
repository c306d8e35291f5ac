// Stand-in for the Google Mobile Ads SDK's VideoController (obfuscated name n6.t_2), written from its callers.
package n6;

public class t_2 {
    public final boolean hasVideo;
    public a_2 callbacks;

    public t_2(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    /** Whether the ad has video content. */
    public boolean a() {
        return hasVideo;
    }

    /** Sets the video lifecycle callbacks. */
    public void b(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Video lifecycle callbacks. */
    public static abstract class a_2 {
        /** The video ended. */
        public void a() {
        }
    }
}
