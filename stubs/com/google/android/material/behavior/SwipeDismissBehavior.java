// Stand-in for Material's SwipeDismissBehavior, written from its callers (app/swipe/).
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior<V extends View> {
    /** Swipe direction: 0 start to end, 1 end to start, 2 either. */
    public int c = 2;
    /** Fraction of the view's width where fading out starts (e) and where it is fully faded (f). */
    public float e = 0f;
    public float f = 0.5f;

    /** value kept within min..max. */
    public static float C(float min, float value, float max) {
        return Math.min(Math.max(min, value), max);
    }
}
