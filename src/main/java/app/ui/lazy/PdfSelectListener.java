/*
 * Moves PdfAdapter's single selection to this item's position on click. It then redraws the newly
 * selected row and the previously selected one, each only if it lies within items.
 */
package app.ui.lazy;

import android.view.View;

import com.mireren.wifianalyzer.ui.adapters.PdfAdapter;

public final class PdfSelectListener implements View.OnClickListener {
    public final PdfAdapter adapter;
    public final int position;

    public PdfSelectListener(PdfAdapter pdfAdapter, int position) {
        this.adapter = pdfAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The old position is read before it is overwritten so that row is rebound too; clicking
        // the selected row redraws it twice.
        int lastPos = adapter.selectedPosition;
        adapter.selectedPosition = position;

        // 刷新新项（做边界检查）
        int size1 = adapter.items.size();
        int selectedPosition = adapter.selectedPosition;
        if (selectedPosition >= 0 && size1 > selectedPosition) {
            adapter.notifyItemChanged(selectedPosition);
        }

        // 刷新旧项（做边界检查）
        int size = adapter.items.size();
        if (lastPos >= 0 && size > lastPos) {
            adapter.notifyItemChanged(lastPos);
        }
    }
}
