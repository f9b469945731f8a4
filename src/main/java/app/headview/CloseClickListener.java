/*
 * Closes the hosting PDF directory activity by calling finish on it when the attached view is
 * clicked.
 */
package app.headview;

import android.view.View;

import com.mireren.androidxcommon.PdfDirActivity;

public final class CloseClickListener implements View.OnClickListener {
  public final PdfDirActivity activity;
  
  public CloseClickListener(PdfDirActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view) {
    this.activity.finish();
  }
}
