/*
 * Manages the caption row under a TextInputLayout: the error view (state 1) and helper view (state
 * 2), with 0 meaning no caption. addIndicator builds a horizontal indicatorArea on first use,
 * holding a captionFrame and a weighted Space; removeIndicator takes views out and updates
 * counters so empty containers hide. Caption switches go through updateIndicatorState, which
 * either flips visibility at once or runs a fade-and-slide AnimatorSet whose end listener commits
 * captionDisplayed. hideError uses it to pick the next caption. Both paths finish by calling the
 * layout's s, v and w methods.
 */
package textinput;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

import java.util.ArrayList;
import java.util.List;

public final class IndicatorViewController {
    public final Context context;
    public final TextInputLayout textInputLayout;
    public LinearLayout indicatorArea;
    /**
     * Views added through addIndicator to either container minus those removed; the area hides
     * when this reaches zero.
     */
    public int indicatorsAdded;
    public FrameLayout captionFrame;
    /**
     * Indicators with index 0 or 1 currently in captionFrame; the frame hides when this reaches
     * zero.
     */
    public int captionViewsAdded;
    /**
     * The running caption AnimatorSet, or null once it has ended; cancelInAnimation cancels it.
     */
    public Animator inAnimator;
    /**
     * Pixel offset of the incoming caption's slide: it starts at minus this value and ends at 0.
     */
    public final float captionTranslationY;
    /**
     * captionDisplayed is the state on screen, while captionToShow is the state asked for. When
     * animating, captionDisplayed catches up only when the animation ends.
     */
    public int captionDisplayed;
    public int captionToShow;
    public CharSequence errorText;
    public boolean errorEnabled;
    public TextView errorView;
    public CharSequence helperText;
    public boolean helperTextEnabled;
    public TextView helperView;
    public ColorStateList helperTextColor;
    public int helperTextTextAppearance;
    public ColorStateList errorTextColor;
    public int errorTextAppearance;
    public Typeface typeface;

    public IndicatorViewController(TextInputLayout textInputLayout) {
        context = textInputLayout.getContext();
        this.textInputLayout = textInputLayout;
        captionTranslationY =
            context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
    }
    /**
     * Copies the EditText's start and end padding onto the indicator row so captions line up with
     * the text; top and bottom are set to 0. Does nothing before the area exists or without an
     * EditText.
     */
    public void adjustIndicatorPadding() {
        if ((indicatorArea != null) && (textInputLayout.getEditText() != null)) {
            indicatorArea.setPaddingRelative(
                textInputLayout.getEditText().getPaddingStart(),
                0,
                textInputLayout.getEditText().getPaddingEnd(),
                0
            );
        }
    }
    /**
     * Adds animations for one caption view only when it is enabled, exists, and is the caption
     * leaving (fromState) or arriving (toState). Example: fromState 1, toState 2 gives the helper
     * (type 2) a 167 ms fade to alpha 1 plus a 217 ms slide from -captionTranslationY to 0. The
     * error (type 1) gets only a 167 ms fade to 0.
     */
    public final void addAnimators(List<Animator> animators, boolean captionShowing, TextView captionView, int captionType, int fromState, int toState) {
        if ((captionView != null) && captionShowing) {
            if ((captionType == toState) || (captionType == fromState))
            {
                ObjectAnimator captionOpacityAnimator =
                    ObjectAnimator.ofFloat(captionView, View.ALPHA, toState == captionType ? 1 : 0);
                captionOpacityAnimator.setDuration(167);
                captionOpacityAnimator.setInterpolator(w7.a_2.a);
                animators.add(captionOpacityAnimator);
                if (toState == captionType) {
                    ObjectAnimator captionTranslationYAnimator =
                        ObjectAnimator.ofFloat(captionView, View.TRANSLATION_Y, -captionTranslationY, 0);
                    captionTranslationYAnimator.setDuration(217);
                    captionTranslationYAnimator.setInterpolator(w7.a_2.d);
                    animators.add(captionTranslationYAnimator);
                }
            }
        }
    }
    /**
     * Reads captionToShow, the requested state, so this is true as soon as the error is requested,
     * even while its animation still runs; it also needs a non-empty errorText.
     */
    public boolean isErrorDisplayed() {
        return (captionToShow == 1) && (errorView != null) &&
            !TextUtils.isEmpty(errorText);
    }
    /**
     * Call with the same index used in addIndicator so the matching container and counter are
     * decremented; the counters are decremented without a check against zero.
     */
    public void removeIndicator(TextView indicatorView, int indicatorIndex) {
        if (indicatorArea == null) {
            return;
        }
        // Indices 0 and 1 live in the caption frame
        boolean useCaptionFrame =
            (indicatorIndex == 0) || (indicatorIndex == 1);
        if (useCaptionFrame && (captionFrame != null)) {
            captionViewsAdded--;
            if (captionViewsAdded == 0) {
                captionFrame.setVisibility(View.GONE);
            }
            captionFrame.removeView(indicatorView);
        } else {
            indicatorArea.removeView(indicatorView);
        }
        // indicatorsAdded spans both containers, so the whole area hides only when the last
        // indicator of either kind is gone.
        indicatorsAdded--;
        if (indicatorsAdded == 0) {
            indicatorArea.setVisibility(View.GONE);
        }
    }
    /**
     * Its result is hideError's shouldAnimate. The layout must be laid out and enabled, and
     * something must change: a pending state switch, no view, or different text. Example:
     * captionToShow 1 equals captionDisplayed 1 and the view already shows that text, so it
     * returns false.
     */
    public final boolean shouldUpdateIndicator(TextView indicatorView, CharSequence captionToDisplay) {
        return textInputLayout.isLaidOut() && textInputLayout.isEnabled()
            && ((captionToShow != captionDisplayed) || (indicatorView == null) || !TextUtils.equals(indicatorView.getText(), captionToDisplay));
    }
    /**
     * Maps a caption state to its view; 0 or any value other than 1 and 2 yields null, which
     * callers treat as nothing to show or hide.
     */
    public final TextView getIndicatorView(int indicatorType) {
        switch (indicatorType) {
            case 1: {
                return errorView;
            }
            case 2: {
                return helperView;
            }
        }
        return null;
    }
    /**
     * Returns -1 when no error view exists.
     */
    public int getErrorCurrentTextColor() {
        return (errorView != null) ? errorView.getCurrentTextColor() : -1;
    }
    /**
     * Without animation, a state change applies at once. The target caption becomes VISIBLE at
     * alpha 1, the old one becomes INVISIBLE and loses its text if it was the error, and
     * captionDisplayed is set. Equal states change no views. With animation, the same work moves
     * into the listener callbacks.
     */
    public final void updateIndicatorState(int fromState, int toState, boolean shouldAnimate) {
        if (!shouldAnimate) {
            if (fromState != toState) {
                if (toState != 0) {
                    TextView labelToBeShown = getIndicatorView(toState);
                    if (labelToBeShown != null) {
                        labelToBeShown.setVisibility(View.VISIBLE);
                        labelToBeShown.setAlpha(1);
                    }
                }
                if (fromState != 0) {
                    TextView labelToBeHidden = getIndicatorView(fromState);
                    if (labelToBeHidden != null) {
                        labelToBeHidden.setVisibility(View.INVISIBLE);
                        if (fromState == 1) {
                            labelToBeHidden.setText(null);
                        }
                    }
                }
                captionDisplayed = toState;
            }
        } else {
            // Kept in inAnimator before starting, so a later hideError can cancel it.
            AnimatorSet captionAnimatorSet = new AnimatorSet();
            this.inAnimator = captionAnimatorSet;
            List<Animator> animators = new ArrayList<>();
            // Helper animators are added before error animators, and both go into one list that is
            // passed to v7.a_2.L with the set.
            addAnimators(animators, helperTextEnabled, helperView, 2, fromState, toState);
            addAnimators(animators, errorEnabled, errorView, 1, fromState, toState);
            v7.a_2.L(captionAnimatorSet, animators);
            // The views are looked up now, so the callbacks act on the views for these states even
            // if captionToShow changes meanwhile.
            final TextView labelToBeShown = getIndicatorView(toState);
            final TextView labelToBeHidden = getIndicatorView(fromState);
            captionAnimatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // On the animated path captionDisplayed changes only here, so it keeps
                    // fromState until the set ends or is cancelled.
                    captionDisplayed = toState;
                    inAnimator = null;
                    if (labelToBeHidden != null) {
                            labelToBeHidden.setVisibility(View.INVISIBLE);
                        if (fromState == 1) {
                            // Clears errorView itself; with fromState 1, labelToBeHidden was
                            // looked up as that same view.
                            if (errorView != null) {
                                errorView.setText(null);
                            }
                        }
                    }
                    if (labelToBeShown != null) {
                        // Resets translation and alpha to their final values in case the animators
                        // stopped partway.
                        labelToBeShown.setTranslationY(0);
                        labelToBeShown.setAlpha(1);
                    }
                }
                @Override
                public void onAnimationStart(Animator animation) {
                    // The new caption becomes VISIBLE when the set starts so its fade-in can be
                    // seen, while hiding the old one waits for the end.
                    if (labelToBeShown != null) {
                        labelToBeShown.setVisibility(View.VISIBLE);
                    }
                }
            });
            captionAnimatorSet.start();
        }
        // These layout calls run on both paths, including the non-animated case where fromState
        // equals toState.
        textInputLayout.s();
        textInputLayout.v(shouldAnimate, false);

        textInputLayout.w();
    }
    /**
     * The first call builds indicatorArea as a full-width, wrap-height child of the layout, with
     * captionFrame first and a Space of weight 1 after it, then copies the EditText padding. Index
     * 0 or 1 goes into captionFrame, where a FrameLayout stacks its children. Any other index is
     * inserted into indicatorArea at that position, so index 2 lands after the frame and the
     * Space. An index past the child count throws.
     */
    public void addIndicator(TextView indicatorView, int index) {
        if ((indicatorArea == null) && (captionFrame == null)) {
            indicatorArea = new LinearLayout(context);
            indicatorArea.setOrientation(LinearLayout.HORIZONTAL);
            textInputLayout.addView(indicatorArea, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            captionFrame = new FrameLayout(context);
            FrameLayout.LayoutParams captionFrameParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            indicatorArea.addView(captionFrame, -1, captionFrameParams);
            Space captionSpace = new Space(context);
            LinearLayout.LayoutParams captionSpaceParams =
                new LinearLayout.LayoutParams(0, 0, 1);
            indicatorArea.addView(captionSpace, captionSpaceParams);
            if (textInputLayout.getEditText() != null) {
                adjustIndicatorPadding();
            }
        }
        // Indices 0 and 1 live in the caption frame
        boolean useCaptionFrame =
            (index == 0) || (index == 1);
        if (useCaptionFrame) {
            captionFrame.setVisibility(View.VISIBLE);
            captionFrame.addView(indicatorView);
            captionViewsAdded++;
        } else {
            indicatorArea.addView(indicatorView, index);
        }
        // Any addition shows the area again, even if it was hidden when the count reached zero.
        indicatorArea.setVisibility(View.VISIBLE);
        indicatorsAdded++;
    }
    public void cancelInAnimation() {
        if (inAnimator != null) {
            inAnimator.cancel();
        }
    }
    /**
     * Clears the error text. If the error was on screen, this falls back to the helper when it is
     * enabled and has text, otherwise to state 0. If the error was not on screen, captionToShow is
     * left unchanged.
     */
    public void hideError() {
        errorText = null;
        // A running animation is cancelled first; its end listener then commits captionDisplayed,
        // so the check below sees the finished state.
        cancelInAnimation();
        if (captionDisplayed == 1) {
            // Fall back to the helper text if it is enabled and set
            if (helperTextEnabled && !TextUtils.isEmpty(helperText)) {
                captionToShow = 2;
            } else
                captionToShow = 0;
        }
        // Example: with the error on screen and the helper enabled with text, this moves from 1 to
        // 2, animated if shouldUpdateIndicator allows it. Passing null as the text makes that
        // check differ whenever the error view still holds text.
        updateIndicatorState(
            captionDisplayed,
            captionToShow,
            shouldUpdateIndicator(errorView, null)
        );
    }
}
