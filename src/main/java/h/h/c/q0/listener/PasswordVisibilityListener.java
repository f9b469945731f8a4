package h.h.c.q0.listener;

import android.text.Editable;
import android.widget.CompoundButton;

import com.google.android.material.textfield.TextInputEditText;
import com.mireren.wifianalyzer.ui.dialogs.PasswordDialog;

public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener{
public final  PasswordDialog dialog;
public final  TextInputEditText input;
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            // The two input types switch between visible and hidden text.
            this.input.setInputType(z ? 144 : 129);

            TextInputEditText textInputEditText = this.input;
            Editable text = textInputEditText.getText();
            if (text != null) {
                // Changing the input type can reset the cursor, so it is moved back to the end.
                textInputEditText.setSelection(text.length());

        }
    }

    public PasswordVisibilityListener(PasswordDialog dialog, TextInputEditText input) {

        this.dialog=dialog;
        this.input=input;
    }
}
