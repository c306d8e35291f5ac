// Stand-in for the Google Mobile Ads SDK's InitializationStatus (obfuscated name t6.b_2), written from its callers.
package t6;

/** The status handed to the set-up listener. */
public interface b_2 {
}
