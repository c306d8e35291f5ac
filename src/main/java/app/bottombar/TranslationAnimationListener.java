/*
 * Animator listener that, once an animation ends without being cancelled, sets an ActionMenuView's
 * horizontal translation to the value bar.z computes from that view, the stored offset and the
 * fromFab flag.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class TranslationAnimationListener extends AnimatorListenerAdapter {
    public final ActionMenuView actionMenuView;
    public final int offset;
    public final boolean fromFab;
    public final BottomAppBar bar;
    /**
     * Only onAnimationCancel sets this flag, and nothing resets it, so reusing the listener after
     * a cancel would skip the translation on every later end.
     */
    public boolean cancelled;

    public TranslationAnimationListener(BottomAppBar bar, ActionMenuView actionMenuView, int offset, boolean fromFab) {
        this.bar = bar;
        this.actionMenuView = actionMenuView;
        this.offset = offset;
        this.fromFab = fromFab;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel on a cancelled animator, so this
        // check keeps a cancelled run from applying the final translation.
        if (!cancelled) {
            actionMenuView.setTranslationX(bar.z(actionMenuView, offset, fromFab));
        }
    }
}
