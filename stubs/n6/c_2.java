// Stand-in for the Google Mobile Ads SDK's AdListener (obfuscated name n6.c_2), written from its callers.
package n6;

/** Ad events; each does nothing unless overridden. */
public abstract class c_2 {
    /** The ad was closed. */
    public void q() {
    }

    /** The load failed with this error code (3: no fill). */
    public void t(int errorCode) {
    }

    /** The ad loaded. */
    public void G() {
    }

    /** The ad was opened. */
    public void C() {
    }
}
