/*
 * Opens the report activity from the PDF directory screen, passing the app name, PDF folder and
 * path as extras, and starts it for a result, so the result returns to the directory activity
 * tagged with request code 123.
 */
package app.headview;

import android.content.Intent;
import android.view.View;

import com.mireren.androidxcommon.PdfDirActivity;
import com.mireren.androidxcommon.ReportActivity;

public final class ReportClickListener implements View.OnClickListener {
  public final PdfDirActivity activity;
  
  public ReportClickListener(PdfDirActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    Intent intent = new Intent(this.activity, ReportActivity.class);
    intent.putExtra("appname", this.activity.appName);
    intent.putExtra("pdfPath", this.activity.pdfPath);
    intent.putExtra("path", this.activity.path);
    this.activity.startActivityForResult(intent, 123);
  }
}
