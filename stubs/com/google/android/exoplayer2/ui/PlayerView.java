// Stand-in for ExoPlayer's PlayerView (com.google.android.exoplayer2.ui), written from its callers.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import u4.n1_2;

/**
 * Shows a player: holds it and the resize mode, shows and hides its controller (the child with
 * id exo_controller, if any), and makes the window's exo_ffwd / exo_rew buttons seek the player
 * 10 s forward / 5 s back. Without a controller it keeps no touch, so touches reach the views below.
 */
public class PlayerView extends FrameLayout {
    public static final long FAST_FORWARD_MS = 10000, REWIND_MS = 5000, CONTROLLER_TIMEOUT_MS = 5000;

    public n1_2 player;
    public int resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
    public boolean controllerVisible;
    public final Runnable hideController = this::d;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the player, and binds the seek buttons to it. */
    public void setPlayer(n1_2 player) {
        this.player = player;
        bindSeekButton("exo_ffwd", FAST_FORWARD_MS);
        bindSeekButton("exo_rew", -REWIND_MS);
    }

    public void bindSeekButton(String idName, long offsetMs) {
        View button = findInWindow(idName);
        if (button != null) {
            button.setOnClickListener(v -> {
                if (player != null) {
                    player.a(player.Q0() + offsetMs);
                }
            });
        }
    }

    /** The view with that id in this view's window (or its own tree while not attached). */
    public View findInWindow(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : getRootView().findViewById(id);
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    /** Hides the controller. */
    public void d() {
        removeCallbacks(hideController);
        setControllerVisible(false);
    }

    /** Whether the controller should stay shown: no player, or it is not playing. */
    public boolean h() {
        return player == null || !player.x0();
    }

    /** Shows the controller; unless shown indefinitely it hides again after 5 s. */
    public void i(boolean showIndefinitely) {
        removeCallbacks(hideController);
        setControllerVisible(true);
        if (!showIndefinitely) {
            postDelayed(hideController, CONTROLLER_TIMEOUT_MS);
        }
    }

    public void setControllerVisible(boolean visible) {
        controllerVisible = visible;
        View controller = controller();
        if (controller != null) {
            controller.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public View controller() {
        int id = getResources().getIdentifier("exo_controller", "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return controller() != null && super.onTouchEvent(event);
    }
}
