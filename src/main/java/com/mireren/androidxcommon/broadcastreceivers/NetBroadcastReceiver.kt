/*
 * Runs one shared callback on connectivity changes, for both the platform CONNECTIVITY_ACTION and
 * a custom ethernet action string; any other action is ignored.
 */
package com.mireren.androidxcommon.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log

class NetBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION
            || intent.action == "com.mireren.network.ethernet.changed"
        ) {
            connectivityAction()
            Log.d("onReceive:", "NetBroadcastReceiver")
        }
    }

    companion object {

        val lazyReceiver by lazy { NetBroadcastReceiver() }

        /**
         * This sits in the companion, so replacing it changes the callback for every instance,
         * including ones already registered.
         */
        var connectivityAction: () -> Unit = {}
    }

}
