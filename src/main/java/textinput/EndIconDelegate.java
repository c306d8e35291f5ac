package textinput;

import android.content.Context;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Sets up the end icon of a TextInputLayout for one end icon mode.
 */
public abstract class EndIconDelegate {
    public final TextInputLayout textInputLayout;
    public final Context context;
    public final CheckableImageButton endIconView;

    public EndIconDelegate(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
        context = textInputLayout.getContext();
        endIconView = textInputLayout.getEndIconView();
    }

    /**
     * Gives the end icon this mode's drawable, description and click behaviour.
     */
    public abstract void setUp();
}
