/*
 * Copies each newly observed list of names into the directory activity's pdfNames and tells the
 * adapter to redraw; the list object stays the same and only its contents are replaced.
 */
package app.headview;

import androidx.lifecycle.Observer;

import com.mireren.androidxcommon.PdfDirActivity;

import java.util.List;

public final class PdfListObserver implements Observer<List<String>> {
  public final PdfDirActivity activity;
  
  public PdfListObserver(PdfDirActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onChanged(List<String> names) {
    this.activity.pdfNames.clear();
    this.activity.pdfNames.addAll(names);
    this.activity.getAdapter().notifyDataSetChanged();
  }
}
