/*
 * Handles the password dialog's cancel button by dismissing the dialog; the button index is
 * ignored and no confirm callback runs.
 */
package h.h.c.q0.listener;

import android.content.DialogInterface;

import com.mireren.wifianalyzer.ui.dialogs.PasswordDialog;

public final class PasswordCancelListener implements DialogInterface.OnClickListener{
        public final PasswordDialog dialog;
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialog.dismiss();

    }

    public PasswordCancelListener(PasswordDialog dialog) {
        this.dialog=dialog;
    }
}
