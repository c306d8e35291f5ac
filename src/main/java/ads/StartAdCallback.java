/*
 * Stateless: the StartActivity argument is dropped and the a() override has an empty body.
 */
package ads;

import com.cynovik.saxgirlvideoplayer.saxplayer2.SplashExit.Activity.StartActivity;

import n6.t_2;

public class StartAdCallback extends t_2.a_2 {
    public StartAdCallback(StartActivity startActivity) {
    }
    @Override
    public void a() {

    }
}
