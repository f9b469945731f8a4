package com.mireren.androidxcommon.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.mireren.androidxcommon.BaseDialogFragment;

import java.util.Objects;

import app.pdf.callback.NoOpIntCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SingleChoiceDialog extends BaseDialogFragment {
    public final String title;
    public final CharSequence[] items;
    /** Gets the index of the row chosen. */
    public Function1<? super Integer, Unit> onSelect = NoOpIntCallback.INSTANCE;

    /** Made again by the fragment manager after a rotation or a process restore. */
    public SingleChoiceDialog() {
        this(null, null);
    }

    public SingleChoiceDialog(String title, CharSequence[] items) {
        this.title = title;
        this.items = items;
        // Kept in the arguments too, so the dialog made again shows them.
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putCharSequenceArray("items", items);
        setArguments(arguments);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built from getContext(), so this must only run while the fragment is
        // attached.
        Context context = getContext();
        Objects.requireNonNull(context);
        // No row is checked at the start.
        return new AlertDialog.Builder(context)
                .setTitle(requireArguments().getString("title"))
                .setSingleChoiceItems(requireArguments().getCharSequenceArray("items"), -1, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reports the chosen row, then closes the dialog.
                        onSelect.invoke(which);
                        dismiss();
                    }
                }).create();
    }
}
