// Stand-in for the AndroidX FragmentHostCallback (obfuscated name q0.i_2), written from its callers.
package q0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The activity that hosts a fragment. */
public class i_2 {
    public final Activity activity;

    public i_2(Activity activity) {
        this.activity = activity;
    }

    /** Starts an activity for a fragment; request code -1 asks for no result. */
    public void m(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (requestCode == -1) {
            activity.startActivity(intent, options);
        } else {
            activity.startActivityForResult(intent, requestCode, options);
        }
    }
}
