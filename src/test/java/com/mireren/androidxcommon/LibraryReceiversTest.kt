/*
 * Checks five library broadcast receivers. deliver registers each one on the test application for
 * the actions of the intents given, sends them, drains the main looper so they arrive in order,
 * and then unregisters it. Each test sets the receiver's callback first and then compares what it
 * recorded, which shows which intents or extras lead to a call and with what value.
 */
package com.mireren.androidxcommon

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import com.mireren.androidxcommon.broadcastreceivers.BatteryReceiver
import com.mireren.androidxcommon.broadcastreceivers.NetBroadcastReceiver
import com.mireren.androidxcommon.broadcastreceivers.PPPoeBroadcastReceiver
import com.mireren.androidxcommon.broadcastreceivers.ScreenStatusReceiver
import com.mireren.androidxcommon.broadcastreceivers.WifiReceiver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The library's receivers, registered as an app registers them, each given its broadcasts. */
@RunWith(RobolectricTestRunner::class)
class LibraryReceiversTest {

    private fun deliver(receiver: BroadcastReceiver, vararg intents: Intent) {
        val app = RuntimeEnvironment.getApplication()
        val filter = IntentFilter()
        // hasAction keeps an action from being added twice when several intents share it, as the
        // two battery intents do.
        intents.forEach { if (!filter.hasAction(it.action)) filter.addAction(it.action) }
        app.registerReceiver(receiver, filter)
        // sendBroadcast only queues delivery. The idle that follows delivers the intents in the
        // order sent.
        intents.forEach { app.sendBroadcast(it) }
        shadowOf(Looper.getMainLooper()).idle()
        // Unregistering afterward lets another test register the same lazyReceiver again.
        app.unregisterReceiver(receiver)
    }

    @Test
    fun batteryReceiverPassesTheVoltage() {
        val voltages = mutableListOf<Int>()
        BatteryReceiver.lazyReceiver.voltageListener = { voltages.add(it) }
        deliver(BatteryReceiver.lazyReceiver, Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("voltage", 4100),
            Intent(Intent.ACTION_BATTERY_CHANGED))
        // The second intent carries no voltage extra, so -1 is what the receiver passes when it is
        // absent.
        assertEquals(listOf(4100, -1), voltages)
    }

    @Test
    fun netReceiverRunsItsActionForConnectivityAndEthernetChanges() {
        var runs = 0
        NetBroadcastReceiver.connectivityAction = { runs++ }
        deliver(NetBroadcastReceiver.lazyReceiver, Intent(ConnectivityManager.CONNECTIVITY_ACTION),
            Intent("com.mireren.network.ethernet.changed"))
        // The platform connectivity action and the custom ethernet action each run the action
        // once.
        assertEquals(2, runs)
    }

    @Test
    fun pppoeReceiverRunsItsActionOnlyForState3() {
        var runs = 0
        PPPoeBroadcastReceiver.pppoeAction = { runs++ }
        deliver(PPPoeBroadcastReceiver.lazyReceiver, Intent("pppoe").putExtra("pppoe_state", 1),
            Intent("pppoe").putExtra("pppoe_state", 3), Intent("pppoe"))
        // State 1 and a missing extra are both ignored. Only the intent with state 3 counts.
        assertEquals(1, runs)
    }

    @Test
    fun screenReceiverTellsOnFromOff() {
        val events = mutableListOf<String>()
        ScreenStatusReceiver.lazyReceiver.apply {
            onScreenOn = { events.add("on") }
            onScreenOff = { events.add("off") }
        }
        deliver(ScreenStatusReceiver.lazyReceiver, Intent(Intent.ACTION_SCREEN_OFF), Intent(Intent.ACTION_SCREEN_ON))
        // Events arrive in sending order: off first, then on.
        assertEquals(listOf("off", "on"), events)
    }

    @Test
    fun wifiReceiverPassesTheNewWifiState() {
        val states = mutableListOf<Int>()
        WifiReceiver.lazyReceiver.wifiStateChanged = { states.add(it) }
        deliver(WifiReceiver.lazyReceiver, Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION),
            Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED),
            Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_ENABLED))
        // The scan results broadcast reaches no callback. Each state change passes its
        // EXTRA_WIFI_STATE value.
        assertEquals(listOf(WifiManager.WIFI_STATE_DISABLED, WifiManager.WIFI_STATE_ENABLED), states)
    }
}
