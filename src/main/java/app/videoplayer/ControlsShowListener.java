/*
 * Animation listener that makes the player's timerBox visible as soon as the animation starts, so
 * the box is on screen for the whole animation; repeat and end do nothing.
 */
package app.videoplayer;

import android.view.View;
import android.view.animation.Animation;

import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.ActivityVideoPlayer.ControlsHost;

public class ControlsShowListener implements Animation.AnimationListener {

  public final ControlsHost controls;

  public ControlsShowListener(ControlsHost controls) {
    this.controls =controls;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    controls.player.timerBox.setVisibility(View.VISIBLE);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationEnd(Animation animation) {
  }

}
