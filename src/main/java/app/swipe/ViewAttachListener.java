package app.swipe;

import android.view.View;

/**
 * Listener for a view being attached to or detached from its window.
 */
public interface ViewAttachListener {
    /**
     * Both methods are abstract; implementers must supply each.
     */
    void onViewAttachedToWindow(View v);
    void onViewDetachedFromWindow(View v);
}
