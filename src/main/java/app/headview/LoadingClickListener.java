/*
 * Starts the PDF report export from the report activity. It hides the keyboard, shows a "wait..."
 * loading dialog, then runs a ReportPdfExporter on a new thread. The dialog is kept in the
 * activity's loadingDialog field, so other code can reach it after this method returns.
 */
package app.headview;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.mireren.androidxcommon.ReportActivity;
import com.mireren.wifianalyzer.R;

import app.dialog.LoadingDialog;
import kotlin.concurrent.ThreadsKt;

public final class LoadingClickListener implements View.OnClickListener {
    public final ReportActivity activity;

    public LoadingClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        KeyboardUtils.hideSoftInput(view);
        ReportActivity reportActivity = this.activity;
        View dialogView = LayoutInflater.from(reportActivity).inflate(R.layout.dialog_loading, null);
        LoadingDialog loadingDialog = new LoadingDialog(reportActivity, R.style.MyDialogStyle);
        ((TextView) dialogView.findViewById(R.id.tipTextView)).setText("wait...");
        loadingDialog.setContentView(dialogView);
        // Neither back nor an outside touch can close the dialog, so it stays up until code
        // dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        reportActivity.loadingDialog = loadingDialog;
        Dialog dialog = this.activity.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
        // Starts a new thread with the default settings.
        ThreadsKt.thread(true, false, null, null, -1, new ReportPdfExporter(this.activity));
    }
}
