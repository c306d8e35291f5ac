/*
 * Plain JUnit check that constructing a SwipeDismissConfigurator on a new SwipeDismissBehavior
 * sets its fields e to 0.1, f to 0.6 and c to 0.
 */
package app.swipe;

import static org.junit.Assert.*;

import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;

public class SwipeTest {

    @Test
    public void configuratorSetsFadeRangeAndDirection() {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        new SwipeDismissConfigurator(behavior);
        assertEquals(0.1f, behavior.e, 0f);
        assertEquals(0.6f, behavior.f, 0f);
        assertEquals(0, behavior.c);
    }
}
