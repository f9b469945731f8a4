/*
 * Dialog fragment base that, on Android 7.1 and later, gives its dialog window an immersive,
 * full-screen layout with a transparent status bar. This is applied just before the framework's
 * own onActivityCreated work.
 */
package com.mireren.androidxcommon;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // getDialog is null when the fragment is not shown as a dialog, and the window can be null
        // before it is attached; either case skips the styling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                    // This flag is needed for setStatusBarColor to take effect; with a transparent
                    // colour, the dialog content laid out full screen shows through.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
            }
        }
        super.onActivityCreated(savedInstanceState);
    }
}
