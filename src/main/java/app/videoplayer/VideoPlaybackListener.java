package app.videoplayer;

import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.ActivityVideoPlayer;

import playback.PlaybackResumeListener;

public class VideoPlaybackListener implements PlaybackResumeListener {

  public final ActivityVideoPlayer player;

  public VideoPlaybackListener(ActivityVideoPlayer player) {
    this.player = player;
  }

  /**
   * Starts over from position 0.
   */
  @Override
  public void onPlaybackReset() {
    player.playbackPosition = 0;
    player.loadCurrentVideo();
  }

  /**
   * playbackPosition must be set before loadCurrentVideo. parseLong throws NumberFormatException
   * on a non-numeric stored position, and the player is then not started.
   */
  @Override
  public void onDurationSelected() {
    player.playbackPosition = Long.parseLong(player.historyRepository.getPosition(player.videoList.get(player.currentIndex).videoId));
    player.loadCurrentVideo();
  }
}
