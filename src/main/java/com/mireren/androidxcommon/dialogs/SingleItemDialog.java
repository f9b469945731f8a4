package com.mireren.androidxcommon.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.mireren.androidxcommon.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SingleItemDialog extends BaseDialogFragment {


    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public Dialog onCreateDialog(Bundle bundle) {
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        AlertDialog create = new AlertDialog.Builder(context)
                .setTitle(null)
                .setItems(null, new DialogInterface.OnClickListener() {

                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        // Any item click throws, so real items need a real handler.
                        throw new NullPointerException();
                    }
                }).create();
        return create;
    }
}
