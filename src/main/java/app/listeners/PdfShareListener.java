/*
 * Opens the selected PDF in another app. The adapter's selectedPosition picks a name from
 * pdfNames, and the file under pdfDirPath is turned into a Uri. A VIEW intent for application/pdf
 * is then started for result with request code 111.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.mireren.wifianalyzer.BaseActivity;
import com.mireren.wifianalyzer.PdfActivity;
import com.mireren.wifianalyzer.ui.adapters.PdfAdapter;

import java.io.File;

public final class PdfShareListener implements View.OnClickListener {
    public final PdfActivity activity;

    public PdfShareListener(PdfActivity pdfActivity) {
        this.activity = pdfActivity;
    }

    @Override
    public final void onClick(View view) {
        PdfActivity pdfActivity = this.activity;
        PdfAdapter pdfAdapter = pdfActivity.pdfAdapter;
        if (pdfAdapter != null) {
            int position = pdfAdapter.selectedPosition;
            int size = pdfActivity.pdfNames.size();
            // Nothing happens without a selection in range, for example selectedPosition -1 after
            // a delete.
            if (position >= 0 && size > position) {
                PdfActivity host = this.activity;
                File file = new File(BaseActivity.pdfDirPath + File.separator + this.activity.pdfNames.get(position));
                Intent intent = new Intent();
                Uri uri;
                // From Android 7.0 (API 24), file Uris may not be handed to other apps, so the
                // file is served through the FileProvider whose authority is the package name plus
                // .fileprovider, and read permission on the Uri is granted. setFlags runs before
                // addFlags below, so both flags are kept.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    uri = FileProvider.getUriForFile(host, host.getPackageName() + ".fileprovider", file);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.intent.action.VIEW");
                intent.setDataAndType(uri, "application/pdf");
                host.startActivityForResult(intent, 111);
            }
        }
    }
}
