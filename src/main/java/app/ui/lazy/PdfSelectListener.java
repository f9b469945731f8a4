package app.ui.lazy;

import android.view.View;

import com.mireren.wifianalyzer.ui.adapters.PdfAdapter;

public final class PdfSelectListener implements View.OnClickListener {
    public final PdfAdapter adapter;
    public final int position;

    public PdfSelectListener(PdfAdapter pdfAdapter, int i2) {
        this.adapter = pdfAdapter;
        this.position = i2;
    }

    @Override
    public final void onClick(View v) {
        // Captured before the update so the old row can still be redrawn.
        int lastPos = adapter.selectedPosition;
        adapter.selectedPosition = position;

        // 刷新新项（做边界检查）
        int size1 = adapter.items.size();
        int i = adapter.selectedPosition;
        // A new position outside the list is skipped instead of being passed to notifyItemChanged.
        if (i >= 0 && size1 > i) {
            adapter.notifyItemChanged(i);
        }

        // 刷新旧项（做边界检查）
        int size = adapter.items.size();
        int last = lastPos;
        // lastPos may be negative before the first selection.
        if (last >= 0 && size > last) {
            adapter.notifyItemChanged(last);
        }
    }
}
