package app.videoplayer;

import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.ActivityVideoPlayer;

import java.util.TimerTask;

public class ProgressTickTask extends TimerTask {

  public final ActivityVideoPlayer player;

  public ProgressTickTask(ActivityVideoPlayer player) {
    this.player = player;
  }

  /**
   * Runs on the Timer's thread, not the UI thread. tickCount counts ticks up to 2, then stays at 2.
   */
  @Override
  public void run() {
    if (player.tickCount < 2) {
      player.tickCount++;
    }
  }
}
