package com.mireren.androidxcommon.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.mireren.androidxcommon.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SingleChoiceDialog extends BaseDialogFragment {

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public Dialog onCreateDialog(Bundle bundle) {
        // The dialog is built from getContext(), so this must only run while the fragment is
        // attached.
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        // The title and item list are both null, so the dialog has no title and no rows.
        AlertDialog create = new AlertDialog.Builder(context)
                .setTitle(null)
                .setSingleChoiceItems((CharSequence[]) null, -1, new DialogInterface.OnClickListener() {

                    @Override // android.content.DialogInterface.OnClickListener
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Any click on a row throws, so rows must be supplied along with a real
                        // handler before use.
                        throw new NullPointerException();
                    }
                }).create();
        return create;
    }
}
