/*
 * Base dialog fragment that gives subclasses a clearViewCache hook, so any cached view lookups are
 * dropped together with the view hierarchy.
 */
package com.mireren.wifianalyzer.ui.dialogs;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {

    // subclasses that cache views clear the cache here
    public void clearViewCache() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                dialog.getWindow();
            }
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so subclasses empty their caches only once the fragment's view is
        // gone.
        clearViewCache();
    }
}
