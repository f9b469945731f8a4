/*
 * Handles the Wi-Fi switch. Turning it on calls the activity's openWifi and returns at once.
 * Turning it off stops the auto connect manager when one exists. Each change is first logged under
 * the activity's tag.
 */
package app.listeners;

import android.util.Log;

import com.mireren.wifianalyzer.MainActivity;
import com.mireren.wifianalyzer.ui.views.WifiSwitch;
import com.mireren.wifianalyzer.utils.WifiAutoConnectManager;

public final class WifiSwitchListener implements WifiSwitch.OnChangeListener {
    public final MainActivity activity;

    public WifiSwitchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSwitchChanged(boolean isOpen) {
        Log.e(this.activity.tag, "isOpen = [" + isOpen + "]");
        if (isOpen) {
            this.activity.openWifi();
            return;
        }
        // Switching off only stops the auto connect manager; nothing here turns the Wi-Fi radio
        // off.
        WifiAutoConnectManager wifiAutoConnectManager = this.activity.wifiAutoConnectManager;
        if (wifiAutoConnectManager != null) {
            wifiAutoConnectManager.stop();
        }
    }
}
