/*
 * Click listener that starts ReportActivity for a result using the PDF activity's
 * reportRequestCode, so the answer can be matched on return; ReportActivity answers with its
 * resultOk or resultCanceled code.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.mireren.wifianalyzer.PdfActivity;
import com.mireren.wifianalyzer.ReportActivity;

public final class PdfToReportListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfToReportListener(PdfActivity pdfActivity) {
        this.activity = pdfActivity;
    }

    @Override
    public final void onClick(View view) {
        int requestReport = this.activity.reportRequestCode;
        this.activity.startActivityForResult(new Intent(this.activity, ReportActivity.class), requestReport);
    }
}
