/*
 * Closes the filter dialog without touching filterEnabled or filterMap, unlike the apply and
 * select-all handlers, so whatever filter was last applied stays as it was.
 */
package h.h.c.q0.listener;

import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.mireren.wifianalyzer.ui.dialogs.FilterDialog;

import java.util.LinkedList;

public final class FilterDismissClickListener implements View.OnClickListener{
public final FilterDialog dialog;
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    public FilterDismissClickListener(final FilterDialog dialog, com.alibaba.android.vlayout.layout.LinearLayoutHelper helper, LinkedList list, DelegateAdapter delegateAdapter){
        this.dialog=dialog;
    }

}
