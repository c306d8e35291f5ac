/*
 * FloatingActionButton callback: when its a method runs, it sets the button's horizontal
 * translation to bar.A of the stored offset. It then calls the button's m with a nested callback
 * whose b passes the bar to v.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabTranslateListener extends FloatingActionButton.a_2 {

    public final int offset;

    public final BottomAppBar bar;

    public FabTranslateListener(BottomAppBar bar, int offset) {
        this.bar = bar;
        this.offset = offset;
    }

    @Override
    public void a(FloatingActionButton fab) {
        fab.setTranslationX(bar.A(offset));
        fab.m(new FloatingActionButton.a_2() {
            @Override
            public void b(FloatingActionButton fab) {
                BottomAppBar.v(bar);
            }
        }, true);
    }
}
