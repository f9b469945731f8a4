package app.pdf.callback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.mireren.androidxcommon.adapters.HeadAdapter;

/**
 * Copies all five header text fields into the adapter's current HeadData whenever any one of them
 * changes. The same watcher can be attached to each field.
 */
public final class HeadFieldWatcher implements TextWatcher {
   public final TextView addressView;
   public final HeadAdapter adapter;
   public final TextView clientView;
   public final TextView contactView;
   public final TextView noteView;
   public final TextView projectView;

   public HeadFieldWatcher(HeadAdapter adapter, TextView projectView, TextView clientView, TextView addressView, TextView contactView, TextView noteView) {
      this.adapter = adapter;
      this.projectView = projectView;
      this.clientView = clientView;
      this.addressView = addressView;
      this.contactView = contactView;
      this.noteView = noteView;
   }

   @Override
   public void afterTextChanged(Editable editable) {
      // The adapter's headData is read again before each field. This way, every value lands on
      // whichever HeadData the adapter holds at that moment.
      // Each field is stored as a String snapshot of the view's text, not as the live
      // CharSequence. An empty field stores "".
      this.adapter.headData.project = this.projectView.getText().toString();
      this.adapter.headData.client = this.clientView.getText().toString();
      this.adapter.headData.address = this.addressView.getText().toString();
      this.adapter.headData.contact = this.contactView.getText().toString();
      this.adapter.headData.note = this.noteView.getText().toString();
   }

   @Override
   public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
   }
}
