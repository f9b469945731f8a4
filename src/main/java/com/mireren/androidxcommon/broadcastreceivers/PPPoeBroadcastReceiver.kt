/*
 * Reads the pppoe_state extra of every broadcast it gets and fires the companion's pppoeAction
 * only when that state is 3. Any other value is only logged.
 */
package com.mireren.androidxcommon.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class PPPoeBroadcastReceiver : BroadcastReceiver() {

    val tag = PPPoeBroadcastReceiver::class.java.simpleName

    override fun onReceive(context: Context, intent: Intent) {

        // A missing extra reads as 0, so it never fires the action.
        val pppoeState = intent.getIntExtra("pppoe_state", 0)

        Log.e(tag, "pppoe_state = [$pppoeState]");

        // No action is checked, so the registration filter decides which broadcasts arrive.
        if (pppoeState == 3) {
            pppoeAction()
            Log.e(tag, "onReceive");
        }
    }

    companion object {

        val lazyReceiver by lazy {
            PPPoeBroadcastReceiver()
        }

        var pppoeAction: () -> Unit = {}
    }
}
