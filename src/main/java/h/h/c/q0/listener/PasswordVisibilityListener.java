/*
 * Toggles whether the password field shows its text when the visibility checkbox changes.
 */
package h.h.c.q0.listener;

import android.text.Editable;
import android.text.InputType;
import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputEditText;
import com.mireren.wifianalyzer.ui.dialogs.PasswordDialog;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener{
public final  PasswordDialog dialog;
public final  TextInputEditText input;
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Checked shows the characters with the visible-password variation; unchecked combines
            // the text class with the password variation to mask them.
            this.input.setInputType(isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

            Editable text = this.input.getText();
            if (text != null) {
                // Moves the cursor to the end after the type change so editing continues after the
                // last character; skipped when there is no text object.
                this.input.setSelection(text.length());

        }
    }

    public PasswordVisibilityListener(PasswordDialog dialog, TextInputEditText input) {

        this.dialog=dialog;
        this.input=input;
    }
}
