/*
 * On a long press of a Wi-Fi row, opens BssidInfoLookup's color dialog. The value chosen there is
 * stored in its colorMap, keyed by this scan result's BSSID, so every result with that BSSID maps
 * to the same entry.
 */
package app.ui.lazy;

import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.view.View;

import com.mireren.wifianalyzer.ui.adapters.AdapterViewHolder;
import com.mireren.wifianalyzer.ui.adapters.WifiInfoAdapter;

import h.h.c.q0.bean.WifiData;
import app.listeners.lookup.BssidInfoLookup;

public final class WifiLongClickListener implements View.OnLongClickListener {
    public final ScanResult result;
    public final WifiInfoAdapter adapter;

    public WifiLongClickListener(ScanResult scanResult, WifiData wifiData, AdapterViewHolder viewHolder, WifiInfoAdapter wifiInfoAdapter, int position) {
        this.result = scanResult;
        this.adapter = wifiInfoAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        BssidInfoLookup.INSTANCE.showColorDialog(adapter.activity, new BssidInfoLookup.ColorSelectListener() {
            @Override
            public void onColorSelected(DialogInterface dialog, int which, Integer[] items) {
                // Stores which exactly as given, without reading items; a second choice for the
                // same BSSID replaces the first.
                BssidInfoLookup.INSTANCE.colorMap.put(result.BSSID, which);
            }

            @Override
            public void onCancel() {

            }
        });
        // Returning true consumes the long press, so no click event follows it.
        return true;
    }
}
