package app.headview;

import androidx.lifecycle.Observer;

import com.mireren.androidxcommon.PdfDirActivity;

import java.util.List;

public final class PdfListObserver<T> implements Observer {
  public final PdfDirActivity activity;
  
  public PdfListObserver(PdfDirActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onChanged(Object value) {
    // Replaces the whole file-name list in place so the adapter, which holds the same list, sees
    // the change.
    List paramList = (List) value;
    this.activity.pdfNames.clear();
    List list = this.activity.pdfNames;
    list.addAll(paramList);
    this.activity.getAdapter().notifyDataSetChanged();
  }
}
