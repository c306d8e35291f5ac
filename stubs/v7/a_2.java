// Stand-in for Material's AnimatorSetCompat (obfuscated name v7.a_2), written from its callers.
package v7;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.List;

public final class a_2 {
    /** Plays the animators together in the set. */
    public static void L(AnimatorSet set, List<Animator> animators) {
        set.playTogether(animators);
    }
}
