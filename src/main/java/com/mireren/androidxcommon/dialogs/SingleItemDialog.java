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

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        Objects.requireNonNull(context);
        return new AlertDialog.Builder(context)
                .setTitle(requireArguments().getString("title"))
                .setItems(requireArguments().getCharSequenceArray("items"), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSelect.invoke(which);
                    }
                }).create();
    }
}
