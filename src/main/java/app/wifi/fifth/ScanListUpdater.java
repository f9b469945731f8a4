/*
 * Takes a mapped scan list, makes it the content of the fragment's access point list, and then
 * tells the adapter that all of its data changed.
 */
package app.wifi.fifth;

import android.net.wifi.ScanResult;

import com.mireren.wifianalyzer.ui.adapters.AccessAdapter;
import com.mireren.wifianalyzer.ui.fifth.FifthFragment;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ScanListUpdater implements Consumer<List<ScanResult>> {
    public final AccessAdapter adapter;
    public final FifthFragment fragment;

    public ScanListUpdater(FifthFragment fragment, AccessAdapter accessAdapter) {
        this.fragment = fragment;
        this.adapter = accessAdapter;
    }

    @Override // Consumer
    public void accept(List<ScanResult> list) {
        // Clearing first leaves only the latest scan in the list; without it, results would pile
        // up across updates.
        this.fragment.getAccessPoints().clear();
        List accessPoints = this.fragment.getAccessPoints();
        accessPoints.addAll(list);
        this.adapter.notifyDataSetChanged();
    }
}
