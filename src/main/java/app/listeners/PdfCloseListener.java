/*
 * Click listener that finishes the PDF activity; it sets no result before doing so.
 */
package app.listeners;

import android.view.View;

import com.mireren.wifianalyzer.PdfActivity;

public final class PdfCloseListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfCloseListener(PdfActivity pdfActivity) {
        this.activity = pdfActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
