/*
 * Flips every checked state in the filter adapter and redraws the list.
 */
package h.h.c.q0.listener;

import android.view.View;

import com.mireren.wifianalyzer.ui.adapters.FilterAdapter;

import java.util.Map;
import java.util.Set;

public final class InvertSelectionClickListener implements View.OnClickListener{

public final   FilterAdapter adapter;

    @Override
    public final void onClick(View view) {
        Map checkedStates = adapter.checkedStates;
        // Each value must be a non-null Boolean for the cast and unboxing; only keys already
        // present are replaced, so the key set stays the same during the iteration.
        for (Map.Entry entry : (Set<Map.Entry>) checkedStates.entrySet()) {
            checkedStates.put(entry.getKey(), !((Boolean) entry.getValue()).booleanValue());
        }
        adapter.notifyDataSetChanged();
    }

    public InvertSelectionClickListener(FilterAdapter adapter) {
        this.adapter=adapter;
    }
}
