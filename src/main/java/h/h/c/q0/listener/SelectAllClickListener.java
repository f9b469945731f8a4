/*
 * Handles select-all in the filter dialog: every checked state is set to true, the list redraws,
 * and filtering is switched off before the dialog closes.
 */
package h.h.c.q0.listener;

import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.mireren.wifianalyzer.ui.adapters.FilterAdapter;
import com.mireren.wifianalyzer.ui.dialogs.FilterDialog;

import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public final class SelectAllClickListener implements View.OnClickListener{
public final  FilterAdapter adapter;
public final  FilterDialog dialog;
    @Override
    public final void onClick(View view) {
        Map checkedStates = adapter.checkedStates;
        for (Map.Entry entry : (Set<Map.Entry>) checkedStates.entrySet()) {
            checkedStates.put(entry.getKey(), Boolean.TRUE);
        }
        adapter.notifyDataSetChanged();
        // With everything selected, the view model gets filtering disabled and a null map rather
        // than the full map.
        dialog.getViewModel().filterEnabled.setValue(Boolean.FALSE);
        dialog.getViewModel().filterMap.setValue(null);
        dialog.dismiss();
    }

    public SelectAllClickListener(FilterAdapter adapter, FilterDialog dialog, com.alibaba.android.vlayout.layout.LinearLayoutHelper helper, LinkedList list, DelegateAdapter delegateAdapter) {
        this.adapter=adapter;
        this.dialog=dialog;
    }

}
