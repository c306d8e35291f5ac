/*
 * Touch listener for the video surface that passes every event to a GestureDetector first. Only
 * when the detector does not consume the event and it is a finger lift does it reset the player's
 * saved volume and brightness to -1 and hide the brightness, volume and fast-forward boxes.
 */
package app.videoplayer;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.cynovik.saxgirlvideoplayer.saxplayer2.VideoPlayer.ActivityVideoPlayer;

public class VideoTouchListener implements View.OnTouchListener {

  public final ActivityVideoPlayer player;
  public final GestureDetector gestureDetector;

  public VideoTouchListener(ActivityVideoPlayer player, GestureDetector gestureDetector) {
    this.player = player;
    this.gestureDetector = gestureDetector;
  }


  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (gestureDetector.onTouchEvent(event))
    {
      return true;
    }
    else
    {
      // Masking with ACTION_MASK drops the pointer-index bits before comparing the action.
      if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
        // finger lifted: reset gesture state and hide the overlays
        player.savedVolume = -1;
        player.savedBrightness = -1f;
        player.brightnessBox.setVisibility(View.GONE);
        player.volumeBox.setVisibility(View.GONE);
        player.fastForwardBox.setVisibility(View.GONE);
      }
    }
    // Returning false for an unconsumed event lets the view's own touch handling run as well.
    return false;
  }
}
