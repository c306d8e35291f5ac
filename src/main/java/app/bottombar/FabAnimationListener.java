/*
 * Animator listener that increments the BottomAppBar's U field when an animation starts and passes
 * the bar to the static v when it ends; unlike BottomBarHideListener, it leaves Q untouched.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class FabAnimationListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    @Override
    public void onAnimationStart(Animator animation) {
        bar.U++;
    }

    public FabAnimationListener(BottomAppBar bar) {
        this.bar = bar;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.v(bar);
    }

}
