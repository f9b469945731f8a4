package app.ui.lazy;

import android.net.wifi.ScanResult;
import android.view.View;

import com.mireren.wifianalyzer.ui.adapters.WifiInfoAdapter;

import java.util.Objects;

public final class WifiInfoClickListener implements View.OnClickListener {
    public final WifiInfoAdapter adapter;
    public final int position;

    public WifiInfoClickListener(WifiInfoAdapter wifiInfoAdapter, int i2) {
        this.adapter = wifiInfoAdapter;
        this.position = i2;
    }

    @Override
    public final void onClick(View view) {
        String value2;
        String value3;
        String value = null;
        ScanResult value4 = adapter.getViewModel().selectedScanResult.getValue();
        if (value4 != null) {
            value = value4.BSSID;
        }
        String str = value;
        ScanResult scanResult = adapter.wifiList.get(position).scanResult;
        // Tapping the already selected network clears the selection, including when both BSSIDs
        // are null.
        if (Objects.equals(str, scanResult != null ? scanResult.BSSID : null)) {
            adapter.getViewModel().selectedScanResult.setValue(null);
        } else if (adapter.getViewModel().selectedScanResult.getValue() == null || adapter.getViewModel().selectedScanResult.getValue().BSSID == null) {
            adapter.getViewModel().selectedScanResult.setValue(adapter.wifiList.get(position).scanResult);
        } else {
            ScanResult value5 = adapter.getViewModel().selectedScanResult.getValue();
            if (value5 == null || (value2 = value5.BSSID) == null) {
                value2 = null;
            }
            ScanResult scanResult2 = adapter.wifiList.get(position).scanResult;
            if (scanResult2 == null || (value3 = scanResult2.BSSID) == null) {
                value3 = null;
            }
            // Replaces the selection only when the BSSIDs differ; the first branch already handled
            // equal ones.
            if (!Objects.equals(value2, value3)) {
                adapter.getViewModel().selectedScanResult.setValue(adapter.wifiList.get(position).scanResult);
            }
        }

        // 刷新旧项（做边界检查）
        int size1 = adapter.wifiList.size();
        // Redraws the adapter's selectedPosition, which this method never updates, then the tapped
        // row.
        int i = adapter.selectedPosition;
        if (i >= 0 && size1 > i) {
            adapter.notifyItemChanged(i);
        }

        // 刷新新项（做边界检查）
        int size = adapter.wifiList.size();
        int pos = position;
        if (pos >= 0 && size > pos) {
            adapter.notifyItemChanged(pos);
        }
    }
}
