/*
 * Handles a tap on one row of a single-selection list. The row's fixed position becomes the
 * adapter's selection, or the selection is cleared to -1 when that row is already selected. The
 * new value is then reported through the adapter's onSelect callback.
 */
package app.pdf.callback;

import android.view.View;

import com.mireren.androidxcommon.adapters.SingleStringAdapter;

public final class SingleChoiceClickListener implements View.OnClickListener {
   public final SingleStringAdapter adapter;
   public final int position;

   public SingleChoiceClickListener(SingleStringAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      SingleStringAdapter adapter = this.adapter;
      int selected = adapter.selectedPosition;
      int position = this.position;
      // clicking the selected item again clears the selection
      if (selected == position) {
         position = -1;
      }

      adapter.selectedPosition = position;
      // The callback runs before any redraw and receives -1 after a deselect. The list is
      // refreshed only when notifyOnSelect is true.
      adapter.onSelect.invoke(adapter.selectedPosition);
      if (this.adapter.notifyOnSelect) {
         this.adapter.notifyDataSetChanged();
      }

   }
}
