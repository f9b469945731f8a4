/*
 * Turns Wi-Fi system broadcasts into calls on an optional WifiStateListener, which the owner
 * assigns after construction; with no listener set, events are only logged. A scan-results
 * broadcast first passes the first configured network back to the supplied WifiManager through
 * updateNetwork, then notifies. The Wi-Fi state, supplicant and network-state actions are checked
 * in one if/else-if chain. A separate check at the end reads the coarse state of network-state
 * broadcasts, so one broadcast can reach the listener from two places.
 */
package com.mireren.wifianalyzer.BroadcastReceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Parcelable
import android.util.Log

/**
 * wifiManager may be null; then the scan branch skips updateNetwork but still logs and notifies
 * the listener.
 */
class WifiBroadcastReceiver(val wifiManager: WifiManager?) : BroadcastReceiver() {
    val tag = "WifiBroadcastReceiver"
    /**
     * Null until the owner assigns it; every callback goes through a safe call, so events that
     * arrive before assignment are dropped.
     */
    var listener: WifiStateListener? = null

    override fun onReceive(context: Context, intent: Intent) {

        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION == intent.action) {
            // updateNetwork is skipped when the configured list is null or empty, and otherwise
            // only the first entry is passed on.
            val wifiConfigurations = wifiManager?.configuredNetworks
            if (wifiConfigurations != null && wifiConfigurations.isNotEmpty()) {
                wifiManager?.updateNetwork(wifiConfigurations.first())
            }
            Log.i(tag, "onReceive: SCAN_RESULTS_AVAILABLE_ACTION")
            listener?.onScanResults()
        }

        if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action) {
            val wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)
            Log.e("H3c", "wifiState" + wifiState)
            // Only WIFI_STATE_ENABLED reaches the listener; the other three states are logged, and
            // any other value matches no branch.
            when (wifiState) {
                WifiManager.WIFI_STATE_DISABLING -> Log.e(tag, "onReceive: WifiManager.WIFI_STATE_DISABLING")
                WifiManager.WIFI_STATE_DISABLED -> Log.e(tag, "onReceive: WifiManager.WIFI_STATE_DISABLED")
                WifiManager.WIFI_STATE_ENABLING -> Log.e(tag, "onReceive: WIFI_STATE_ENABLING")
                WifiManager.WIFI_STATE_ENABLED -> {
                    listener?.onWifiEnabled()
                    Log.e(tag, "onReceive: WIFI_STATE_ENABLED")
                }

            }
        } else if (intent.action == WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION) {
            // 123 is the value used when the extra is absent; it is only compared with
            // ERROR_AUTHENTICATING, and this branch never calls the listener.
            val linkWifiResult = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 123)
            Log.e(
                "wifidemo",
                "linkWifiResult:$linkWifiResult"
            )
            if (linkWifiResult == WifiManager.ERROR_AUTHENTICATING) {
                Log.e("wifidemo", "onReceive:密码错误")
            }
        } else if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            val parcelableExtra = intent.getParcelableExtra<Parcelable>(WifiManager.EXTRA_NETWORK_INFO)
            val state = (parcelableExtra as NetworkInfo).detailedState

            // The local function closes over the detailed state read just above and is called
            // once, right after its declaration; only CONNECTED, CONNECTING, DISCONNECTED,
            // DISCONNECTING and FAILED notify the listener, and every other branch is empty.
            fun setWifiState() {
                when (state) {
                    NetworkInfo.DetailedState.AUTHENTICATING -> {
                    }
                    NetworkInfo.DetailedState.BLOCKED -> {
                    }
                    NetworkInfo.DetailedState.CONNECTED -> {
                        Log.e(tag, "setWifiState: 连接成功")
                        listener?.onConnected()
                    }
                    NetworkInfo.DetailedState.CAPTIVE_PORTAL_CHECK -> {
                    }
                    NetworkInfo.DetailedState.CONNECTING -> {
                        Log.e(tag, "setWifiState: 连接中...")
                        listener?.onConnecting()
                    }
                    NetworkInfo.DetailedState.DISCONNECTED -> {
                        Log.e(tag, "setWifiState: 断开连接")
                        listener?.onDisconnected()
                    }
                    NetworkInfo.DetailedState.DISCONNECTING -> {
                        Log.e(tag, "setWifiState:断开连接中...")
                        listener?.onDisconnecting()
                    }
                    NetworkInfo.DetailedState.FAILED -> {
                        Log.e(tag, "setWifiState:连接失败")
                        listener?.onConnectFailed()
                    }
                    NetworkInfo.DetailedState.IDLE -> {
                    }
                    NetworkInfo.DetailedState.OBTAINING_IPADDR -> {
                    }
                    NetworkInfo.DetailedState.SCANNING -> {
                    }
                    NetworkInfo.DetailedState.SUSPENDED -> {

                    }
                    else -> {
                    }
                }
            }

            setWifiState()
        }

        // This is a separate if, not part of the chain above, so a network-state broadcast whose
        // detailed state is CONNECTED calls onConnected twice: once from setWifiState and once
        // here.
        if (intent.action == WifiManager.NETWORK_STATE_CHANGED_ACTION) {
            val networkInfo: Parcelable? = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO)
            if (networkInfo != null) {
                val state = (networkInfo as NetworkInfo).state
                val isConnected = state == NetworkInfo.State.CONNECTED
                if (isConnected) {
                    listener?.onConnected()
                }
            }
        }
    }




    /**
     * Callbacks run inside onReceive, so they run on the receiver's thread and must return
     * quickly.
     */
    interface WifiStateListener {
        fun onConnected()
        fun onDisconnected()
        fun onConnecting()
        fun onDisconnecting()
        fun onConnectFailed()
        fun onWifiEnabled()
        fun onScanResults()
    }
}
