/*
 * Reacts to screen on and off broadcasts for MainActivity. Below Android 5.0 (API 21), screen off
 * stops the auto connect manager and disposes the activity's disposable. On those versions, screen
 * on shows a connecting toast and starts the manager again. On every version, screen on also asks
 * the WifiManager for a new scan.
 */
package app.listeners;

import android.net.wifi.WifiManager;
import android.os.Build;

import com.blankj.utilcode.util.ToastUtils;
import com.mireren.wifianalyzer.BroadcastReceivers.ScreenStatusReceiver;
import com.mireren.wifianalyzer.MainActivity;
import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.utils.WifiAutoConnectManager;

public final class ScreenStatusListener implements ScreenStatusReceiver.ScreenListener {
    public final MainActivity activity;
    @Override
    public void onClose() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            WifiAutoConnectManager wifiAutoConnectManager = this.activity.wifiAutoConnectManager;
            if (wifiAutoConnectManager != null) {
                wifiAutoConnectManager.stop();
            }
            // Disposing ends whatever subscription the activity keeps in this field; nothing in
            // this class recreates it when the screen comes back on.
            io.reactivex.disposables.Disposable disposable = this.activity.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }
    @Override
    public void onScreenOn() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ToastUtils.showLong(this.activity.getString(R.string.connectWifiing), new Object[0]);
            WifiAutoConnectManager wifiAutoConnectManager = this.activity.wifiAutoConnectManager;
            if (wifiAutoConnectManager != null) {
                wifiAutoConnectManager.start();
            }
        }
        WifiManager wifiManager = this.activity.wifiManager;
        if (wifiManager != null) {
            // Requested on every version, even where the auto connect branch above is skipped; the
            // boolean result of startScan is not checked.
            wifiManager.startScan();
        }
    }
    public ScreenStatusListener(MainActivity activity) {
        this.activity = activity;
    }
}
