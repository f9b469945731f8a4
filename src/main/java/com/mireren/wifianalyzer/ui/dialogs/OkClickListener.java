/*
 * Shared click handler for dialog buttons that does nothing; AlertDialog dismisses itself after a
 * button click in any case.
 */
package com.mireren.wifianalyzer.ui.dialogs;

import android.content.DialogInterface;

public final class OkClickListener implements DialogInterface.OnClickListener {
    public static final OkClickListener INSTANCE = new OkClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
