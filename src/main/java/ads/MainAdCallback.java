/*
 * Holds no state: the MainActivity argument is ignored and the a() override is empty.
 */
package ads;

import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.MainActivity;

import n6.t_2;

public class MainAdCallback extends t_2.a_2 {
    public MainAdCallback(MainActivity mainActivity) {
    }
    @Override
    public void a() {

    }
}
