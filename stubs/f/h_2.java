// Stand-in for the AppCompat activity base (obfuscated name f.h_2), written from its callers.
package f;

import android.app.Activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentManager;

/** Activity base: a back dispatcher and a fragment manager. */
public class h_2 extends Activity {
    /** Back dispatcher; a() runs the platform's default back, which closes the screen. */
    public final OnBackPressedDispatcher g = new OnBackPressedDispatcher(() -> super.onBackPressed());
    public final FragmentManager fragmentManager = new FragmentManager(this);

    /** The fragment manager of this activity. */
    public FragmentManager w() {
        return fragmentManager;
    }
}
