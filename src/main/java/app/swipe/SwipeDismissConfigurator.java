package app.swipe;

import com.google.android.material.behavior.SwipeDismissBehavior;

/**
 * Applies fixed swipe settings to a {@link SwipeDismissBehavior}.
 */
public class SwipeDismissConfigurator {
    /**
     * Changes the given behavior in place with fixed values and keeps no reference.
     */
    public SwipeDismissConfigurator(SwipeDismissBehavior<?> behavior) {
        behavior.e = SwipeDismissBehavior.C(0f, 0.1f, 1f);
        behavior.f = SwipeDismissBehavior.C(0f, 0.6f, 1f);
        behavior.c = 0;
    }
}
