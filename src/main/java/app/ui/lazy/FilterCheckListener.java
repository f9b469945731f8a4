/*
 * Records each checkbox change for one scan result in FilterAdapter.checkedStates, keyed by that
 * result's BSSID, and then logs the stored value back.
 */
package app.ui.lazy;

import android.net.wifi.ScanResult;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mireren.wifianalyzer.ui.adapters.AdapterViewHolder;
import com.mireren.wifianalyzer.ui.adapters.FilterAdapter;

public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FilterAdapter adapter;
    public final ScanResult result;

    public FilterCheckListener(ScanResult scanResult, TextView textView, CheckBox checkBox, FilterAdapter filterAdapter, AdapterViewHolder viewHolder, int position) {
        this.result = scanResult;
        this.adapter = filterAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Because the key is the BSSID, two scan results with the same BSSID share one entry, and
        // a later change overwrites the earlier one.
        adapter.checkedStates.put(result.BSSID, isChecked);
        Log.e(adapter.tag, this.result.BSSID + "  setcheck " + adapter.checkedStates.get(this.result.BSSID));
    }
}
