// Stand-in for Material's FloatingActionButton, written from its callers (app/bottombar/).
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    /** Visibility listener: a when the button has been hidden, b when it has been shown. */
    public abstract static class a_2 {
        public void a(FloatingActionButton fab) {
        }

        public void b(FloatingActionButton fab) {
        }
    }

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the button, then tells the listener (b). */
    public void m(a_2 listener, boolean fromUser) {
        setVisibility(VISIBLE);
        if (listener != null) {
            listener.b(this);
        }
    }
}
