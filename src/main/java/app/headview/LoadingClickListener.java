package app.headview;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.mireren.androidxcommon.ReportActivity;
import com.mireren.wifianalyzer.R;

import app.dialog.LoadingDialog;
import app.wifi.chart.WifiUtils;

/**
 * Shows a non-cancelable loading dialog, then starts exporting the report PDF in the background.
 */
public final class LoadingClickListener implements View.OnClickListener {
    public final ReportActivity activity;

    public LoadingClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Hides the keyboard first so it doesn't sit over the dialog.
        KeyboardUtils.hideSoftInput(view);
        ReportActivity reportActivity = this.activity;
        View dialogView = LayoutInflater.from(reportActivity).inflate(R.layout.dialog_loading, null);
        LoadingDialog loadingDialog = new LoadingDialog(reportActivity, R.style.MyDialogStyle);
        ((TextView) dialogView.findViewById(R.id.tipTextView)).setText("wait...");
        loadingDialog.setContentView(dialogView);
        // The dialog can't be dismissed by back or touch, so the export task must close it.
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // Kept on the activity so the export can dismiss it later.
        reportActivity.loadingDialog = loadingDialog;
        Dialog dialog = this.activity.loadingDialog;
        if (dialog != null) {
            dialog.show();
        }
        ReportActivity reportActivity1 = this.activity;
        // The trailing 31 is a flag mask passed through to WifiUtils.runTask.
        WifiUtils.runTask(false, false, null, null, 0, new ReportPdfExporter(reportActivity1), 31);
    }
}
