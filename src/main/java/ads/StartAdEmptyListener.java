/*
 * Discards its StartActivity argument; t(int) is overridden with an empty body, so error codes
 * reported through it are ignored.
 */
package ads;

import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.StartActivity;

public class StartAdEmptyListener extends n6.c_2 {
    public StartAdEmptyListener(StartActivity startActivity) {
    }
     @Override
     public void t(int errorCode) {
     }
}
