package app.swipe;

import android.view.View;

/**
 * Listener notified when a view's position changes.
 */
public interface PositionChangeListener {
    /**
     * Single abstract method, so a lambda can implement this.
     */
    void onViewPositionChanged(View changedView, int left, int top, int dx, int dy);
}
