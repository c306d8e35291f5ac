// Stand-in for the AppCompat AppCompatResources (obfuscated name g.a_2), written from its callers.
package g;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {
    /** getDrawable: the drawable resource in the context's theme. */
    public static Drawable b(Context context, int drawableResId) {
        return context.getDrawable(drawableResId);
    }
}
