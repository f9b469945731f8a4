/*
 * Logs several WifiManager broadcasts and passes only Wi-Fi on/off state outward, through the
 * per-instance wifiStateChanged callback set on lazyReceiver before registration. The scan-results
 * check stands alone. The state, supplicant and network-state branches form one chain, so a
 * broadcast enters at most one of them. A separate check then reads network-state broadcasts
 * again.
 */
package com.mireren.androidxcommon.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Parcelable
import android.util.Log

class WifiReceiver : BroadcastReceiver() {

    /**
     * Gets the new WiFi state (WifiManager.WIFI_STATE_*) of each WIFI_STATE_CHANGED broadcast.
     */
    var wifiStateChanged: (Int) -> Unit = {}

    override fun onReceive(context: Context, intent: Intent) {

        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION == intent.action) {
            Log.i("BatteryReceiver", "onReceive: SCAN_RESULTS_AVAILABLE_ACTION")
        }

        if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action) {
            // 返回给一个整型的WIFI状态值
            val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)
            Log.e("H3c", "wifiState$wifiState")
            // The callback runs before the logging below and gets every value, including ones
            // outside the four listed states.
            wifiStateChanged(wifiState)

            // WIFI_STATE_UNKNOWN and any other value match no branch and are not logged here.
            when (wifiState) {
                WifiManager.WIFI_STATE_DISABLING -> {
                    Log.e("BatteryReceiver", "onReceive: WifiManager.WIFI_STATE_DISABLING")
                }
                WifiManager.WIFI_STATE_DISABLED -> {
                    Log.e("BatteryReceiver", "onReceive: WifiManager.WIFI_STATE_DISABLED")
                }
                WifiManager.WIFI_STATE_ENABLING -> {
                    Log.e("BatteryReceiver", "onReceive: WIFI_STATE_ENABLING")
                }
                WifiManager.WIFI_STATE_ENABLED -> {
                    Log.e("BatteryReceiver", "onReceive: WIFI_STATE_ENABLED")
                }
            }
        } else if (WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION == intent.action) {
            // A missing extra gives 123, which is logged as is and never equals
            // ERROR_AUTHENTICATING.
            val linkWifiResult = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 123)
            Log.e("wifidemo", "linkWifiResult:$linkWifiResult")
            if (linkWifiResult == WifiManager.ERROR_AUTHENTICATING) {
                Log.e("wifidemo", "onReceive:密码错误")
            }
        } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION == intent.action) {
            val parcelableExtra = intent.getParcelableExtra<Parcelable>(
                    WifiManager.EXTRA_NETWORK_INFO
            ) as NetworkInfo

            parcelableExtra.detailedState
        }

        if (WifiManager.NETWORK_STATE_CHANGED_ACTION == intent.action) {
            // The nullable cast lets a broadcast without the extra skip the block.
            val parcelableExtra = intent.getParcelableExtra<Parcelable>(
                    WifiManager.EXTRA_NETWORK_INFO
            ) as NetworkInfo?
            if (parcelableExtra != null) {
                parcelableExtra.state
                val connected = NetworkInfo.State.CONNECTED
            }
        }
    }

    companion object {
        val lazyReceiver by lazy {
            WifiReceiver()
        }
    }
}
