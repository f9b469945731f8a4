package com.mireren.androidxcommon;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment that, on API 25 and above, draws its window under the system bars with a
 * transparent status bar.
 */
public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Window styling must happen before super so it is in place when the dialog is set up.
        if (android.os.Build.VERSION.SDK_INT >= 25) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    // Both values are raw Android constants given as literals; keep them as they
                    // stand.
                    decorView.setSystemUiVisibility(7424);
                    window.addFlags(-2147483648);
                    window.setStatusBarColor(0);
                }
            }
        }
        super.onActivityCreated(savedInstanceState);
    }
}
