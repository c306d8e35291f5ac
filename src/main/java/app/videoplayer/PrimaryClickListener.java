/*
 * Click listener that passes the player's speedFactor field to decreaseSpeed on every click;
 * SecondaryClickListener is the same but calls increaseSpeed.
 */
package app.videoplayer;

import android.view.View;

import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.ActivityVideoPlayer;

public class PrimaryClickListener implements View.OnClickListener {

  public final ActivityVideoPlayer player;

  public PrimaryClickListener(ActivityVideoPlayer player) {
    this.player = player;
  }

  @Override
  public final void onClick(View v) {
    player.decreaseSpeed(player.speedFactor);
  }
}
