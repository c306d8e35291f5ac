/*
 * Click listener that passes the player's speedFactor field to increaseSpeed on every click;
 * PrimaryClickListener is the same but calls decreaseSpeed.
 */
package app.videoplayer;

import android.view.View;

import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.ActivityVideoPlayer;

public class SecondaryClickListener implements View.OnClickListener {

  public final ActivityVideoPlayer player;

  public SecondaryClickListener(ActivityVideoPlayer player) {
    this.player = player;
  }

  @Override
  public final void onClick(View v) {
    player.increaseSpeed(player.speedFactor);
  }
}
