// Stand-in for the AndroidX OnBackPressedDispatcher (field g of f.h_2), written from its callers.
package androidx.activity;

/** Runs the activity's default back action. */
public class OnBackPressedDispatcher {
    public final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** onBackPressed: no callbacks are registered, so the default back runs. */
    public void a() {
        fallback.run();
    }
}
