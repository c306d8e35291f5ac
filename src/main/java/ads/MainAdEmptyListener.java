/*
 * Ignores its MainActivity argument and overrides t(int) with an empty body, so error codes
 * reported there are dropped.
 */
package ads;

import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.MainActivity;

public class MainAdEmptyListener extends n6.c_2 {
    public MainAdEmptyListener(MainActivity mainActivity) {
    }
     @Override
     public void t(int errorCode) {
     }

}
