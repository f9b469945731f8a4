/*
 * Handles the password dialog's confirm button: it passes the dialog's network and the typed text
 * to the dialog's confirm callback, then dismisses the dialog.
 */
package h.h.c.q0.listener;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;
import com.mireren.wifianalyzer.ui.dialogs.PasswordDialog;

public final class PasswordConfirmListener implements DialogInterface.OnClickListener{
public final  PasswordDialog dialog;
public final  TextInputEditText input;
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The Editable is turned into a String first, so the callback receives a snapshot of the
        // text.
        dialog.getOnConfirm().invoke(dialog.getNetwork(), String.valueOf(this.input.getText()));
        dialog.dismiss();
    }

    public PasswordConfirmListener(PasswordDialog dialog, TextInputEditText input) {

        this.dialog=dialog;
        this.input=input;
    }
}
