/*
 * End icon delegate that toggles password masking on the TextInputLayout's EditText. setUp
 * installs the design_password_eye drawable, its description, and a click listener that switches
 * between PasswordTransformationMethod and none while keeping the cursor. attachListener,
 * registered through a(), shows the icon, syncs its checked state and attaches passwordWatcher,
 * which resyncs that state before each text change. endIconChangedListener masks the text again
 * when the previous mode was 1. isPasswordHidden drives every decision by checking the current
 * transformation method.
 */
package textinput;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.cynovik.saxgirlvideoplayer.saxplayer2.R;

public class PasswordToggleDelegate extends EndIconDelegate{
    /**
     * Checked means the password is visible, so the icon's checked state is always the inverse of
     * isPasswordHidden.
     */
    public final TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            endIconView.setChecked(!isPasswordHidden(PasswordToggleDelegate.this));
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {}
    };
    public final TextInputLayout.f_2 attachListener = new TextInputLayout.f_2() {
        @Override
        public void a(TextInputLayout textInputLayout) {
            // Assumes the layout already has an EditText; with none, the calls on editText below
            // throw.
            EditText editText = textInputLayout.getEditText();
            textInputLayout.setEndIconVisible(true);
            endIconView.setChecked(!isPasswordHidden(PasswordToggleDelegate.this));
            // Need to remove it first, if not we could add it twice when multiple
            // attach events have happened
            editText.removeTextChangedListener(passwordWatcher);
            editText.addTextChangedListener(passwordWatcher);
        }
    };
    public final TextInputLayout.g_2 endIconChangedListener =
            new TextInputLayout.g_2() {
                @Override
                public void a(TextInputLayout textInputLayout, int previousMode) {
                    EditText editText = textInputLayout.getEditText();
                    if (editText != null && previousMode == 1) {
                        // Hide the password text again when the previous end icon mode was 1
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                }
            };
    public PasswordToggleDelegate(TextInputLayout textInputLayout) {
        super(textInputLayout);
    }

    /**
     * Each call registers attachListener and adds endIconChangedListener to S again without removing
     * any earlier copy.
     */
    @Override
    public void setUp() {
        textInputLayout.setEndIconDrawable(g.a_2.b(context, R.drawable.design_password_eye));
        textInputLayout.setEndIconContentDescription(
                textInputLayout.getResources().getText(R.string.password_toggle_content_description));
        textInputLayout.setEndIconOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EditText editText = textInputLayout.getEditText();
                        // Without an EditText the click does nothing.
                        if (editText == null) {
                            return;
                        }
                        // Store the current cursor position
                        final int selectionEnd = editText.getSelectionEnd();
                        // Set the transformation method based on whether the password is hidden, ie either
                        // hide or show the password
                        if (isPasswordHidden(PasswordToggleDelegate.this)) {
                            editText.setTransformationMethod(null);
                        } else {
                            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        }
                        // And restore the cursor position
                        if (selectionEnd >= 0) {
                            // A selection of -1 (no cursor) is skipped; for example, a cursor at 5
                            // is put back at 5 after the switch.
                            editText.setSelection(selectionEnd);
                        }
                    }
                });
        textInputLayout.a(attachListener);
        textInputLayout.S.add(endIconChangedListener);
    }
    /**
     * Decides from the delegate's layout alone. It returns false when there is no EditText, so the
     * icon is then set checked.
     */
    public static boolean isPasswordHidden(PasswordToggleDelegate passwordToggleDelegate) {
        EditText editText = passwordToggleDelegate.textInputLayout.getEditText();
        return editText != null
                && (editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }
}
