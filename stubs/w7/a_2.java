// Stand-in for Material's AnimationUtils interpolators (obfuscated name w7.a_2), written from its callers.
package w7;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

public final class a_2 {
    /** Linear. */
    public static final TimeInterpolator a = new LinearInterpolator();
    /** Linear out, slow in: starts at full speed and eases into the end. */
    public static final TimeInterpolator d = new PathInterpolator(0f, 0f, 0.2f, 1f);
}
