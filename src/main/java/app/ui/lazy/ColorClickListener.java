/*
 * Moves ColorAdapter's selection to this item's color index on click and asks the adapter to
 * redraw both the previous and the new row.
 */
package app.ui.lazy;

import android.view.View;

import com.mireren.wifianalyzer.ui.adapters.AdapterViewHolder;
import com.mireren.wifianalyzer.ui.adapters.ColorAdapter;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int colorIndex;

    public ColorClickListener(ColorAdapter colorAdapter, int colorIndex, AdapterViewHolder holder) {
        this.adapter = colorAdapter;
        this.colorIndex = colorIndex;
    }

    @Override
    public final void onClick(View v) {
        // The old selection is saved first; swapping these two lines would make lastIndex equal
        // the new index.
        adapter.lastIndex = adapter.selectedIndex;
        adapter.selectedIndex = colorIndex;

        // 更新上一个选中
        int size2 = adapter.colors.size();
        int lastIndex = adapter.lastIndex;
        // Skips negative indexes such as -1 and any past the end of colors; tapping the already
        // selected item redraws it twice.
        if (lastIndex >= 0 && size2 > lastIndex) {
            adapter.notifyItemChanged(lastIndex);
        }

        // 更新当前选中
        int size = adapter.colors.size();
        int index = adapter.selectedIndex;
        if (index >= 0 && size > index) {
            adapter.notifyItemChanged(index);
        }
    }

}
