/*
 * Forwards the voltage extra of each ACTION_BATTERY_CHANGED broadcast to voltageListener, which is
 * a no-op by default; callers set it on the shared lazyReceiver instance before registering that
 * instance.
 */
package com.mireren.androidxcommon.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class BatteryReceiver : BroadcastReceiver() {

    var voltageListener: (voltage: Int) -> Unit = {}

    override fun onReceive(context: Context, intent: Intent) {

        if (Intent.ACTION_BATTERY_CHANGED == intent.action) {

            Log.e("BatteryReceiver", "ACTION_BATTERY_CHANGED" + "   " + intent.getIntExtra("voltage", -1))

            // A broadcast without the "voltage" extra passes -1 to the listener.
            voltageListener(intent.getIntExtra("voltage", -1))
        }
    }

    companion object {
        val lazyReceiver by lazy {
            BatteryReceiver()
        }
    }
}
