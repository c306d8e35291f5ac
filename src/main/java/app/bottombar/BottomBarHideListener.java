/*
 * Animator listener bound to one BottomAppBar: when an animation starts it increments the bar's U
 * field, and when it ends it passes the bar to the static v and then sets the bar's Q to null.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomBarHideListener extends AnimatorListenerAdapter {

  public final BottomAppBar bar;

  public BottomBarHideListener(BottomAppBar bar) {
    this.bar = bar;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    BottomAppBar.v(bar);
    bar.Q = null;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    bar.U++;
  }
}
