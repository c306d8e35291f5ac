// Stand-in for Material's TextInputLayout, written from its callers (textinput/).
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/** A vertical layout around one EditText, with an end icon and indicator rows added by its helpers. */
public class TextInputLayout extends LinearLayout {

    /** Told when an EditText is attached (a). */
    public interface f_2 {
        void a(TextInputLayout textInputLayout);
    }

    /** Told when the end icon mode changes (a), with the previous mode. */
    public interface g_2 {
        void a(TextInputLayout textInputLayout, int previousMode);
    }

    /** End icon mode change listeners. */
    public final LinkedHashSet<g_2> S = new LinkedHashSet<>();
    public final List<f_2> attachListeners = new ArrayList<>();
    public final CheckableImageButton endIconView;
    public EditText editText;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        endIconView = new CheckableImageButton(context);
        endIconView.setVisibility(GONE);
    }

    /** An EditText added becomes the layout's edit text, and the attach listeners are told. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText) {
            editText = (EditText) child;
            for (f_2 listener : new ArrayList<>(attachListeners)) {
                listener.a(this);
            }
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public CheckableImageButton getEndIconView() {
        return endIconView;
    }

    /** Adds an attach listener; it is told at once when an edit text is already there. */
    public void a(f_2 listener) {
        attachListeners.add(listener);
        if (editText != null) {
            listener.a(this);
        }
    }

    public void setEndIconVisible(boolean visible) {
        endIconView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEndIconOnClickListener(View.OnClickListener listener) {
        endIconView.setOnClickListener(listener);
    }

    public void setEndIconDrawable(Drawable drawable) {
        endIconView.setImageDrawable(drawable);
    }

    public void setEndIconContentDescription(CharSequence description) {
        endIconView.setContentDescription(description);
    }

    // The stand-in draws no box or floating label: these three only refresh what is drawn.

    /** Refreshes the edit text's background after an indicator change. */
    public void s() {
        if (editText != null) {
            editText.refreshDrawableState();
        }
    }

    /** Lays the label out again. */
    public void v(boolean animate, boolean force) {
        requestLayout();
    }

    /** Redraws the input box. */
    public void w() {
        invalidate();
    }
}
