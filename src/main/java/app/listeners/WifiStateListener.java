/*
 * Turns Wi-Fi broadcast callbacks into the connection state text on the main view model.
 * Disconnecting, disconnected, connecting and connected each pass a string resource to
 * setConnectState. Connected also requests a scan and calls MainActivity.refreshWifiInfo. Scan
 * results, Wi-Fi enabled and connect failure do nothing.
 */
package app.listeners;

import android.net.wifi.WifiManager;

import com.mireren.wifianalyzer.BroadcastReceivers.WifiBroadcastReceiver;
import com.mireren.wifianalyzer.MainActivity;
import com.mireren.wifianalyzer.MainViewModel;
import com.mireren.wifianalyzer.R;

public final class WifiStateListener implements WifiBroadcastReceiver.WifiStateListener {
    public final MainActivity activity;
    @Override
    public void onDisconnecting() {
        MainViewModel viewModel = this.activity.getViewModel();
        String state = this.activity.getString(R.string.unconnecting);
        viewModel.setConnectState(state);
    }
    @Override
    public void onScanResults() {
    }
    @Override
    public void onDisconnected() {
        MainViewModel viewModel = this.activity.getViewModel();
        String state = this.activity.getString(R.string.unconnected);
        viewModel.setConnectState(state);
    }
    @Override
    public void onConnecting() {
        MainViewModel viewModel = this.activity.getViewModel();
        String state = this.activity.getString(R.string.connecting);
        viewModel.setConnectState(state);
    }
    @Override
    public void onWifiEnabled() {
    }
    @Override
    public void onConnected() {
        // The scan is requested before the state text changes; a null wifiManager skips only the
        // scan.
        WifiManager wifiManager = this.activity.wifiManager;
        if (wifiManager != null) {
            wifiManager.startScan();
        }
        MainViewModel viewModel = this.activity.getViewModel();
        String state = this.activity.getString(R.string.connected);
        viewModel.setConnectState(state);
        // Runs last, after the connected text has been set.
        MainActivity.refreshWifiInfo(this.activity);
    }
    @Override
    public void onConnectFailed() {
    }
    public WifiStateListener(MainActivity activity) {
        this.activity = activity;
    }
}
