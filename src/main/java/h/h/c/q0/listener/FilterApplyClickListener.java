/*
 * Applies the filter dialog's choices: it turns filtering on, hands the adapter's checked-state
 * map to the view model and closes the dialog.
 */
package h.h.c.q0.listener;

import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.mireren.wifianalyzer.ui.adapters.FilterAdapter;
import com.mireren.wifianalyzer.ui.dialogs.FilterDialog;

import java.util.LinkedList;

public final class FilterApplyClickListener implements View.OnClickListener{

public final   FilterAdapter adapter;
public final   FilterDialog dialog;

    @Override
    public final void onClick(View view) {
        dialog.getViewModel().filterEnabled.setValue(Boolean.TRUE);
        // Unlike the select-all handler, this keeps filtering on and passes the checked map
        // instead of null.
        dialog.getViewModel().filterMap.setValue(adapter.checkedStates );
        dialog.dismiss();
    }

    public FilterApplyClickListener(FilterAdapter adapter, FilterDialog dialog, com.alibaba.android.vlayout.layout.LinearLayoutHelper helper, LinkedList list, DelegateAdapter delegateAdapter) {
        this.adapter=adapter;
        this.dialog=dialog;
    }

}
