// Stand-in for Material's BottomAppBar, written from its callers (app/bottombar/).
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

import androidx.appcompat.widget.ActionMenuView;

public class BottomAppBar extends Toolbar {
    /** Fab alignment mode at the end edge (0 is the centre). */
    private static final int FAB_ALIGNMENT_MODE_END = 1;

    /** The running mode-change animator. */
    public Animator Q;
    /** Number of animations running. */
    public int U;

    public BottomAppBar(Context context) {
        super(context);
    }

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** An animation of the bar ended. */
    public static void v(BottomAppBar bar) {
        bar.U--;
    }

    /** The fab's X translation for an alignment mode: half the bar's width towards the end edge, 0 centred. */
    public float A(int fabAlignmentMode) {
        if (fabAlignmentMode != FAB_ALIGNMENT_MODE_END) {
            return 0;
        }
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        return getMeasuredWidth() / 2f * (rtl ? -1 : 1);
    }

    /** The menu's X translation: to the start edge when the fab is attached at the end, else 0. */
    public int z(ActionMenuView menu, int fabAlignmentMode, boolean fabAttached) {
        if (fabAlignmentMode != FAB_ALIGNMENT_MODE_END || !fabAttached) {
            return 0;
        }
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        return rtl ? getMeasuredWidth() - menu.getRight() : -menu.getLeft();
    }
}
