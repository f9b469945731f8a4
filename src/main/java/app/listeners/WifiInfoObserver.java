/*
 * Copies each new WifiData list into the activity's wifiList and redraws the WifiInfoAdapter given
 * at construction. The idle check is on the binding's pdfRecyclerView, so the gate depends on that
 * view's scroll state.
 */
package app.listeners;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.mireren.wifianalyzer.MainActivity;
import com.mireren.wifianalyzer.ui.adapters.WifiInfoAdapter;

import h.h.c.q0.bean.WifiData;

import java.util.List;

public final class WifiInfoObserver implements Observer<List<WifiData>> {
    public final MainActivity activity;
    public final WifiInfoAdapter adapter;

    public WifiInfoObserver(MainActivity mainActivity, WifiInfoAdapter wifiInfoAdapter) {
        this.activity = mainActivity;
        this.adapter = wifiInfoAdapter;
    }

    // only refresh while the list is not scrolling
    @Override
    public final void onChanged(List<WifiData> list) {
        RecyclerView recyclerView = MainActivity.getBinding(this.activity).pdfRecyclerView;
        // An update that arrives during a drag or fling is dropped, not queued; only a later
        // emission brings the list up to date.
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
            this.activity.wifiList.clear();
            // A null list leaves wifiList empty, and the adapter still redraws to show that.
            if (list != null) {
                this.activity.wifiList.addAll(list);
            }
            this.adapter.notifyDataSetChanged();
        }
    }
}
