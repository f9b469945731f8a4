/*
 * On a tap, sets the adapter's index to this row's position, or to -1 when that row is already
 * chosen. It then always redraws the whole list and invokes no callback.
 */
package app.pdf.callback;

import android.view.View;

import com.mireren.androidxcommon.adapters.TripleAdapter;

public final class TripleChoiceClickListener implements View.OnClickListener {
   public final TripleAdapter adapter;
   public final int position;

   public TripleChoiceClickListener(TripleAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      TripleAdapter adapter = this.adapter;
      int index = adapter.index;
      int position = this.position;
      if (index == position) {
         position = -1;
      }

      adapter.index = position;
      adapter.notifyDataSetChanged();
   }
}
