/*
 * Dispatches screen-on and screen-off broadcasts to two replaceable per-instance callbacks.
 * Callers set onScreenOn and onScreenOff on lazyReceiver and then register it in code, because
 * these actions are not delivered to receivers declared in the manifest.
 */
package com.mireren.androidxcommon.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class ScreenStatusReceiver : BroadcastReceiver() {

    var onScreenOn: () -> Unit = {}
    var onScreenOff: () -> Unit = {}

    override fun onReceive(context: Context, intent: Intent) {

        // The if-expression only selects a callback, so the single call below runs whichever
        // branch matched.
        val screenAction = if (Intent.ACTION_SCREEN_ON == intent.action) {
            Log.e("ScreenStatusReceiver", "android.intent.action.SCREEN_ON")
            onScreenOn
        } else if (Intent.ACTION_SCREEN_OFF == intent.action) {
            Log.e("ScreenStatusReceiver", "android.intent.action.SCREEN_OFF")
            onScreenOff
        } else {
            // Any other action leaves before a callback runs.
            return
        }

        screenAction()
    }

    companion object {
        val lazyReceiver by lazy {
            ScreenStatusReceiver()
        }
    }
}
