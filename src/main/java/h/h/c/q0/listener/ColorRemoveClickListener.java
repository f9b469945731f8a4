/*
 * Removes the currently selected color from the adapter's list when the remove button is clicked,
 * then clears the selection.
 */
package h.h.c.q0.listener;

import android.util.Log;
import android.view.View;

import com.mireren.wifianalyzer.ui.adapters.ColorAdapter;

public final class ColorRemoveClickListener implements View.OnClickListener{
public final ColorAdapter adapter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int size=adapter.colors.size();
        int selectedIndex=adapter.selectedIndex;
        // Runs only when selectedIndex lies in [0, size); since it is reset to -1 after each
        // removal, a repeated click does nothing until a new color is selected.
        if (selectedIndex>=0&&size>selectedIndex) {
            Log.e(adapter.tag, String.valueOf(adapter.colors.size()));
            adapter.colors.remove(adapter.selectedIndex);
            adapter.notifyDataSetChanged();
            adapter.selectedIndex=-1;
            adapter.lastIndex=-1;
            Log.e(adapter.tag, String.valueOf(adapter.colors.size()));
        }
    }

    public ColorRemoveClickListener(ColorAdapter adapter) {
        this.adapter=adapter;
    }
}
