// Stand-in for the AndroidX DialogFragment (show under its obfuscated name n0), written from its callers.
package androidx.fragment.app;

import android.app.Dialog;

/** A fragment shown in a dialog. */
public class DialogFragment extends Fragment {
    public Dialog dialog;

    /** show: attaches the fragment and shows its view in a dialog. */
    public void n0(FragmentManager manager, String tag) {
        manager.add(0, this);
        dialog = new Dialog(manager.activity);
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.show();
    }
}
