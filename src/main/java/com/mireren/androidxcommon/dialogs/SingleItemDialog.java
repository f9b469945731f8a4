package com.mireren.androidxcommon.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.mireren.androidxcommon.BaseDialogFragment;

import app.pdf.callback.NoOpIntCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SingleItemDialog extends BaseDialogFragment {
    public final String title;
    public final CharSequence[] items;
    /** Gets the index of the item tapped; the dialog closes itself. */
    public Function1<? super Integer, Unit> onSelect = NoOpIntCallback.INSTANCE;

    /** Made again by the fragment manager after a rotation or a process restore. */
    public SingleItemDialog() {
        this(null, null);
    }

    public SingleItemDialog(String title, CharSequence[] items) {
        this.title = title;
        this.items = items;
        // Kept in the arguments too, so the dialog made again shows them.
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putCharSequenceArray("items", items);
        setArguments(arguments);
    }

    @Override // androidx.fragment.app.DialogFragment, androidx.fragment.app.Fragment
    public Dialog onCreateDialog(Bundle bundle) {
        Context context = getContext();
        Intrinsics.checkNotNull(context);
        AlertDialog create = new AlertDialog.Builder(context)
                .setTitle(requireArguments().getString("title"))
                .setItems(requireArguments().getCharSequenceArray("items"), new DialogInterface.OnClickListener() {

                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        onSelect.invoke(i);
                    }
                }).create();
        return create;
    }
}
