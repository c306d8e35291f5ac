// Stand-in for the Google Mobile Ads SDK's OnInitializationCompleteListener (obfuscated name t6.c_2), written from its callers.
package t6;

public interface c_2 {
    /** Called on the main thread once set-up has completed. */
    void a(b_2 initializationStatus);
}
