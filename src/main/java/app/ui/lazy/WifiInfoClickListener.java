/*
 * Toggles which scan result is selected in the adapter's view model when a Wi-Fi row is tapped.
 * Tapping the selected network clears the selection, and tapping another network selects it.
 * Networks are compared by BSSID, not by object identity. Afterwards the row at
 * adapter.selectedPosition and the tapped row are redrawn, each only when it lies within wifiList.
 */
package app.ui.lazy;

import android.net.wifi.ScanResult;
import android.view.View;

import com.mireren.wifianalyzer.ui.adapters.WifiInfoAdapter;

import java.util.Objects;

public final class WifiInfoClickListener implements View.OnClickListener {
    public final WifiInfoAdapter adapter;
    public final int position;

    public WifiInfoClickListener(WifiInfoAdapter wifiInfoAdapter, int position) {
        this.adapter = wifiInfoAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        String currentBssid;
        String tappedBssid;
        String selectedBssid = null;
        ScanResult selected = adapter.getViewModel().selectedScanResult.getValue();
        if (selected != null) {
            selectedBssid = selected.BSSID;
        }
        ScanResult scanResult = adapter.wifiList.get(position).scanResult;
        // Objects.equals treats two nulls as equal, so with nothing selected, a tap on a row whose
        // scan result or BSSID is null clears the selection rather than setting it.
        if (Objects.equals(selectedBssid, scanResult != null ? scanResult.BSSID : null)) {
            adapter.getViewModel().selectedScanResult.setValue(null);
        } else if (adapter.getViewModel().selectedScanResult.getValue() == null || adapter.getViewModel().selectedScanResult.getValue().BSSID == null) {
            adapter.getViewModel().selectedScanResult.setValue(adapter.wifiList.get(position).scanResult);
        } else {
            ScanResult current = adapter.getViewModel().selectedScanResult.getValue();
            if (current == null || (currentBssid = current.BSSID) == null) {
                currentBssid = null;
            }
            ScanResult tapped = adapter.wifiList.get(position).scanResult;
            if (tapped == null || (tappedBssid = tapped.BSSID) == null) {
                tappedBssid = null;
            }
            // For example, with AA selected and a tap on BB, the values differ and BB's scan
            // result becomes the selection.
            if (!Objects.equals(currentBssid, tappedBssid)) {
                adapter.getViewModel().selectedScanResult.setValue(adapter.wifiList.get(position).scanResult);
            }
        }

        // 刷新旧项（做边界检查）
        int size1 = adapter.wifiList.size();
        int selectedPosition = adapter.selectedPosition;
        if (selectedPosition >= 0 && size1 > selectedPosition) {
            adapter.notifyItemChanged(selectedPosition);
        }

        // 刷新新项（做边界检查）
        int size = adapter.wifiList.size();
        if (position >= 0 && size > position) {
            adapter.notifyItemChanged(position);
        }
    }
}
