/*
 * Opens the PDF selected in the directory activity's list with an external viewer. It joins the
 * activity's pdfPath with the selected name. Only if that file exists does it build a VIEW intent
 * typed application/pdf. The intent is launched without a transition when some activity can handle
 * it, and a toast is shown otherwise.
 */
package app.headview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.mireren.androidxcommon.PdfDirActivity;
import com.mireren.wifianalyzer.R;

import java.io.File;
import java.util.List;

public final class OpenPdfClickListener implements View.OnClickListener {
  public final PdfDirActivity activity;
  
  public OpenPdfClickListener(PdfDirActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(this.activity.pdfPath);
    stringBuilder.append(File.separator);
    PdfDirActivity pdfDirActivity = this.activity;
    List list = pdfDirActivity.pdfNames;
    int position = pdfDirActivity.getAdapter().selectedPosition;
    Object name;
    // An out-of-range selection, such as -1 for nothing selected or any index on an empty list,
    // falls back to the number 0 as the name. The path then ends in "/0" and only opens if a file
    // with that name exists.
    if (position >= 0 && position <= list.size() - 1) {
      name = list.get(position);
    } else {
      name = Integer.valueOf(0);
    } 
    stringBuilder.append(name);
    String path = stringBuilder.toString();
    Log.e(this.activity.tag, "pa " + path);
    if ((new File(path)).exists()) {
      Activity host = this.activity;
      File file = new File(path);
      Intent intent = new Intent();
      Uri uri;
      // From API 24 file URIs can't be shared, so a FileProvider content URI with read permission
      // is used.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority is the package name plus ".fileprovider" and has to match a provider the
        // app declares; otherwise getUriForFile throws.
        uri = FileProvider.getUriForFile(host, host.getPackageName() + ".fileprovider", file);
      } else {
        uri = Uri.fromFile(file);
      } 
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setAction("android.intent.action.VIEW");
      intent.setDataAndType(uri, "application/pdf");
      // Queries first, so a device with no PDF viewer gets the toast instead of the exception that
      // startActivity would throw.
      List<ResolveInfo> resolveInfos = host.getPackageManager().queryIntentActivities(intent, 0);
      if (resolveInfos != null && !resolveInfos.isEmpty()) {
        host.startActivity(intent);
        host.overridePendingTransition(0, 0);
      } else {
        Toast.makeText(host, R.string.noPdf, Toast.LENGTH_SHORT).show();
      } 
    } 
  }
}
