/*
 * Deletes the PDF selected in the PDF activity's list. The adapter's selectedPosition indexes
 * pdfNames, and the matching file under pdfDirPath is removed from disk if it exists. The name is
 * then dropped from the list and the selection cleared before the adapter redraws.
 */
package app.listeners;

import android.view.View;

import com.mireren.wifianalyzer.BaseActivity;
import com.mireren.wifianalyzer.PdfActivity;
import com.mireren.wifianalyzer.ui.adapters.PdfAdapter;

import java.io.File;

public final class PdfDeleteListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfDeleteListener(PdfActivity pdfActivity) {
        this.activity = pdfActivity;
    }

    @Override
    public final void onClick(View view) {
        PdfActivity pdfActivity = this.activity;
        PdfAdapter pdfAdapter = pdfActivity.pdfAdapter;
        if (pdfAdapter != null) {
            int position = pdfAdapter.selectedPosition;
            int size = pdfActivity.pdfNames.size();
            // A selection of -1, or one at or past the end, does nothing; for example, position 3
            // with three names.
            if (position >= 0 && size > position) {
                PdfActivity host = this.activity;
                File file = new File(BaseActivity.pdfDirPath + File.separator + this.activity.pdfNames.get(position));
                if (file.exists()) {
                    file.delete();
                }
                // The name leaves the list whether or not the file existed or its delete
                // succeeded, since delete's result is not checked.
                host.pdfNames.remove(position);
                pdfAdapter = host.pdfAdapter;
                if (pdfAdapter != null) {
                    // Resetting to -1 means a second tap deletes nothing until a new item is
                    // selected.
                    pdfAdapter.selectedPosition = -1;
                }
                if (pdfAdapter != null) {
                    pdfAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
