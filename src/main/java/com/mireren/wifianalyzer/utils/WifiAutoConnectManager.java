/*
 * Keeps the target ssid, password and cipher between calls, so start() can try the same network
 * again later. At most one attempt is held at a time, since start() first disposes the previous
 * one through stop(). The work runs on RxJava's io scheduler. On completion it logs, and errors go
 * to ErrorLogConsumer.
 */
package com.mireren.wifianalyzer.utils;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.util.List;

import app.listeners.ErrorLogConsumer;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Connects the radio to one network: connect() remembers it and starts; start() turns WiFi on and
 * adds, enables and connects the remembered network off the main thread; stop() cancels a
 * connection not made yet.
 */
public final class WifiAutoConnectManager {
    private static final String TAG = WifiAutoConnectManager.class.getSimpleName();
    private final WifiManager wifiManager;
    private String ssid;
    private String password;
    private WifiCipherType type;
    /**
     * The running attempt's subscription, or null when none has been started or after stop().
     */
    private Disposable connecting;

    public enum WifiCipherType {
        WIFICIPHER_WEP, WIFICIPHER_WPA, WIFICIPHER_NOPASS, WIFICIPHER_INVALID
    }

    public WifiAutoConnectManager(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    /**
     * The cipher of a scan result's capabilities, e.g. "[WPA2-PSK-CCMP][ESS]" is WPA.
     */
    public static WifiCipherType getCipherType(String capabilities) {
        // WEP is checked before WPA. A string with neither, such as "[ESS]", counts as an open
        // network.
        if (capabilities.contains("WEP")) {
            return WifiCipherType.WIFICIPHER_WEP;
        }
        return capabilities.contains("WPA") ? WifiCipherType.WIFICIPHER_WPA : WifiCipherType.WIFICIPHER_NOPASS;
    }

    public void connect(String ssid, String password, WifiCipherType type) {
        this.ssid = ssid;
        this.password = password;
        this.type = type;
        start();
    }

    public void start() {
        // Disposes any earlier attempt before a new one is subscribed.
        stop();
        // ssid stays null until connect() has been called, so start() alone does nothing before
        // that.
        if (ssid != null) {
            connecting = Completable.fromAction(this::connectNow).subscribeOn(Schedulers.io())
                    .subscribe(() -> Log.i(TAG, "connecting to " + ssid), ErrorLogConsumer.INSTANCE);
        }
    }

    public void stop() {
        if (connecting != null) {
            // Once disposed, the old attempt's completion log and error handler no longer fire.
            connecting.dispose();
            connecting = null;
        }
    }

    private void connectNow() throws InterruptedException {
        // Turns the radio on if needed, then polls in 100 ms steps while the state reads ENABLING,
        // so the network is added to a running radio.
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        while (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLING) {
            Thread.sleep(100);
        }
        // With no usable key it logs and returns before any saved network is removed.
        WifiConfiguration config = createWifiConfiguration(ssid, password, type);
        if (config == null) {
            Log.e(TAG, "no key for " + ssid + " (" + type + ")");
            return;
        }
        // The network is configured anew, with this key.
        List<WifiConfiguration> configured = wifiManager.getConfiguredNetworks();
        // getConfiguredNetworks can return null. Then no old entry is removed and the new one is
        // simply added.
        if (configured != null) {
            for (WifiConfiguration old : configured) {
                // Both sides carry the quoted form, so every saved entry with this name is removed
                // and only the new key remains.
                if (config.SSID.equals(old.SSID)) {
                    wifiManager.removeNetwork(old.networkId);
                }
            }
        }
        // addNetwork returns the new network id. enableNetwork with true selects that network and
        // disables the others, and reconnect then starts the association.
        wifiManager.enableNetwork(wifiManager.addNetwork(config), true);
        wifiManager.reconnect();
    }

    /**
     * The configuration of an open, WEP or WPA network; null for WEP or WPA without a key.
     */
    private static WifiConfiguration createWifiConfiguration(String ssid, String password, WifiCipherType type) {
        WifiConfiguration config = new WifiConfiguration();
        // Text SSIDs are given to WifiConfiguration in double quotes; for example, MyNet becomes
        // "MyNet" with the quotes.
        config.SSID = "\"" + ssid + "\"";
        if (type == WifiCipherType.WIFICIPHER_NOPASS) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            return config;
        }
        // Reached only for WEP, WPA or INVALID. An empty key yields null.
        if (password.isEmpty()) {
            return null;
        }
        if (type == WifiCipherType.WIFICIPHER_WEP) {
            // A quoted WEP key is read as ASCII text. Both the open and the shared auth algorithms
            // are allowed.
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else if (type == WifiCipherType.WIFICIPHER_WPA) {
            // A quoted preSharedKey is read as a passphrase rather than a hex key.
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else {
            // WIFICIPHER_INVALID gets no configuration.
            return null;
        }
        return config;
    }
}
