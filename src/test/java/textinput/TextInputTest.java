/*
 * Exercises IndicatorViewController, which places error and helper captions in a TextInputLayout's
 * indicator area, and the end-icon delegates that toggle a password field's masking. The
 * controller tests set its fields directly, then call addIndicator, updateIndicatorState,
 * hideError, removeIndicator and cancelInAnimation, and check the views' visibility, text, alpha
 * and translation. The password test drives the end icon by clicks and edits.
 */
package textinput;

import static org.junit.Assert.*;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextInputTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void indicatorsShowAndHideErrorAndHelper() {
        // The error and helper views and flags are assigned directly rather than through the
        // layout's setters.
        IndicatorViewController c = new IndicatorViewController(new TextInputLayout(context));
        TextView error = new TextView(context);
        TextView helper = new TextView(context);
        c.errorView = error;
        c.errorEnabled = true;
        c.helperView = helper;
        c.helperTextEnabled = true;
        c.helperText = "Help";
        // Index 0 holds the error and index 1 the helper; both go into captionFrame, giving 2
        // children and a visible indicator area.
        c.addIndicator(error, 0);
        c.addIndicator(helper, 1);
        assertEquals(View.VISIBLE, c.indicatorArea.getVisibility());
        assertEquals(2, c.captionFrame.getChildCount());

        c.errorText = "Wrong";
        error.setText("Wrong");
        // Caption state 1 is the error and 2 the helper, as the assertions show; false switches
        // from the current caption without animation.
        c.captionToShow = 1;
        c.updateIndicatorState(c.captionDisplayed, 1, false);
        assertTrue(c.isErrorDisplayed());
        assertEquals(View.VISIBLE, error.getVisibility());

        // Hiding the error falls back to the helper text.
        c.hideError();
        assertFalse(c.isErrorDisplayed());
        assertEquals(2, c.captionDisplayed);
        assertEquals(View.INVISIBLE, error.getVisibility());
        // Hiding the error also clears its text.
        assertEquals("", error.getText().toString());
        assertEquals(View.VISIBLE, helper.getVisibility());

        // The area stays visible while the helper remains; removing the last indicator hides both
        // captionFrame and the area.
        c.removeIndicator(error, 0);
        assertEquals(View.VISIBLE, c.indicatorArea.getVisibility());
        c.removeIndicator(helper, 1);
        assertEquals(View.GONE, c.captionFrame.getVisibility());
        assertEquals(View.GONE, c.indicatorArea.getVisibility());
    }

    @Test
    public void cancelledAnimationStillLeavesTheCaptionShown() {
        IndicatorViewController c = new IndicatorViewController(new TextInputLayout(context));
        TextView helper = new TextView(context);
        c.helperView = helper;
        c.helperTextEnabled = true;
        c.addIndicator(helper, 1);
        // Alpha is set to 0 first, so that the 1f checked after the cancel shows the
        // in-animation's end values were still applied.
        helper.setAlpha(0f);
        // true asks for an animated change from state 0 to the helper's state 2.
        c.updateIndicatorState(0, 2, true);
        c.cancelInAnimation();
        assertEquals(2, c.captionDisplayed);
        assertNull(c.inAnimator);
        assertEquals(View.VISIBLE, helper.getVisibility());
        assertEquals(1f, helper.getAlpha(), 0f);
        assertEquals(0f, helper.getTranslationY(), 0f);
    }

    @Test
    public void passwordToggleMasksAndUnmasks() {
        TextInputLayout layout = new TextInputLayout(context);
        EditText edit = new EditText(context);
        edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        layout.addView(edit);
        new PasswordToggleDelegate(layout).setUp();
        View icon = layout.getEndIconView();
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertFalse(layout.getEndIconView().isChecked());
        assertNotNull(layout.getEndIconView().getDrawable());

        edit.setText("secret");
        // The selection at 3 must survive the toggle, since changing the transformation method can
        // move it.
        edit.setSelection(3);
        icon.performClick();
        assertNull(edit.getTransformationMethod());
        assertEquals(3, edit.getSelectionEnd());
        // The icon follows the next edit.
        edit.append("!");
        assertTrue(layout.getEndIconView().isChecked());
        icon.performClick();
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Leaving the password mode (previous mode 1) masks the text again.
        icon.performClick();
        // Every listener in layout.S is called with the layout and 1.
        for (TextInputLayout.g_2 listener : layout.S) {
            listener.a(layout, 1);
        }
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);

        // No end icon: clicks do nothing and the icon is cleared.
        new NoEndIconDelegate(layout).setUp();
        icon.performClick();
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertNull(layout.getEndIconView().getDrawable());
        assertNull(icon.getContentDescription());
    }
}
