// Stand-in for the AppCompat SupportMenuInflater (obfuscated name k.f_2), written from its callers.
package k;

import android.content.Context;
import android.view.MenuInflater;

/** Inflates menu resources into a menu. */
public class f_2 extends MenuInflater {
    public f_2(Context context) {
        super(context);
    }
}
