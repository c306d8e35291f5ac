/*
 * Exercises four listener classes against one BottomAppBar measured at 400 by 50 pixels. The start
 * and end listeners are expected to move the bar's U field up and down in step, the hide listener
 * to clear Q when it ends, FabTranslateListener to place and reveal a hidden button, and
 * TranslationAnimationListener to shift a menu only when it was not cancelled.
 */
package app.bottombar;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {

    @Test
    public void listenersCountAnimationsAndMoveFabAndMenu() {
        BottomAppBar bar = new BottomAppBar(RuntimeEnvironment.getApplication());
        // An exact 400 by 50 measure gives the bar a known size before any listener runs.
        bar.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));

        bar.Q = ValueAnimator.ofInt(0, 1);
        BottomBarHideListener hide = new BottomBarHideListener(bar);
        FabAnimationListener fabAnimation = new FabAnimationListener(bar);
        hide.onAnimationStart(bar.Q);
        fabAnimation.onAnimationStart(bar.Q);
        // One start from each listener gives 2; each listener's end then takes one off, so the two
        // ends bring it back to 0.
        assertEquals(2, bar.U);
        hide.onAnimationEnd(bar.Q);
        assertNull(bar.Q);
        // A null animator is accepted at the end.
        fabAnimation.onAnimationEnd(null);
        assertEquals(0, bar.U);

        // Hidden fab: moved to the end and shown again, which ends one bar animation.
        FloatingActionButton fab = new FloatingActionButton(RuntimeEnvironment.getApplication());
        fab.setVisibility(View.INVISIBLE);
        // Set to 1 first so that the single decrement on reveal lands on 0.
        bar.U = 1;
        new FabTranslateListener(bar, 1).a(fab);
        assertEquals(200f, fab.getTranslationX(), 0f);
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(0, bar.U);

        // The menu moves only when its animation was not cancelled.
        ActionMenuView menu = new ActionMenuView(RuntimeEnvironment.getApplication());
        menu.layout(300, 0, 400, 50);
        TranslationAnimationListener cancelled = new TranslationAnimationListener(bar, menu, 1, true);
        cancelled.onAnimationCancel(null);
        cancelled.onAnimationEnd(null);
        assertEquals(0f, menu.getTranslationX(), 0f);
        new TranslationAnimationListener(bar, menu, 1, true).onAnimationEnd(null);
        // A fresh listener that was never cancelled shifts the menu by -300, taking its left edge
        // from 300 to 0.
        assertEquals(-300f, menu.getTranslationX(), 0f);
    }
}
