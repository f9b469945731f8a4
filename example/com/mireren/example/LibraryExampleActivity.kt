// The shared library's example: one screen of another of the maker's apps that uses the library's
// views, dialogs, receivers and PDF folder screen. Built with the test classes, not the app; start
// it with -Dapp.activity=com.mireren.example.LibraryExampleActivity (README, "The library's example").
package com.mireren.example

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mireren.androidxcommon.PdfDirActivity
import com.mireren.androidxcommon.broadcastreceivers.BatteryReceiver
import com.mireren.androidxcommon.broadcastreceivers.NetBroadcastReceiver
import com.mireren.androidxcommon.broadcastreceivers.PPPoeBroadcastReceiver
import com.mireren.androidxcommon.broadcastreceivers.ScreenStatusReceiver
import com.mireren.androidxcommon.broadcastreceivers.WifiReceiver
import com.mireren.androidxcommon.dialogs.MessageDialog
import com.mireren.androidxcommon.dialogs.SingleChoiceDialog
import com.mireren.androidxcommon.dialogs.SingleItemDialog
import com.mireren.androidxcommon.enums.NetMode
import com.mireren.views.FlowRadioGroup
import com.mireren.views.FullIpInputLayout
import com.mireren.views.FullIpTextViewLayout
import com.mireren.views.ScaleHeightImageView
import com.mireren.views.ScaleTextWidthView
import com.mireren.views.ScaleWidthImageView
import com.mireren.wifianalyzer.R
import java.io.File

/**
 * Builds the whole screen in code, then sets the library's receiver callbacks and registers the
 * receivers; every action writes its outcome into report through show.
 */
class LibraryExampleActivity : AppCompatActivity() {

    /** Shows what the last part handed back. */
    lateinit var report: TextView

    /**
     * These are the same five instances onCreate registers, and onDestroy unregisters each entry.
     * This list and the registrations must name the same receivers, since unregisterReceiver
     * throws IllegalArgumentException for one that is not registered.
     */
    private val receivers = listOf(BatteryReceiver.lazyReceiver, NetBroadcastReceiver.lazyReceiver,
        PPPoeBroadcastReceiver.lazyReceiver, ScreenStatusReceiver.lazyReceiver, WifiReceiver.lazyReceiver)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The vertical root stacks each view or row below the ones added before it, so the call
        // order below is the on-screen order.
        val screen = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.DKGRAY) }
        // A new horizontal row, appended to screen as soon as it is made.
        fun row() = LinearLayout(this).also { screen.addView(it) }
        fun button(row: LinearLayout, text: String, onClick: () -> Unit) =
            row.addView(Button(this).apply { this.text = text; setOnClickListener { onClick() } })
        // Added first, so the report line stays at the top above every row.
        report = TextView(this).apply { setTextColor(Color.WHITE); text = "Ready" }
        screen.addView(report)

        val ipInput = FullIpInputLayout(this, null)
        val ipText = FullIpTextViewLayout(this, null)
        // A tap on the text view reports the address it currently holds, such as the one last
        // copied in.
        ipText.clickCallBack = { show("IP text view tapped: ${ipText.ip}") }
        row().apply {
            addView(ipInput)
            // Sits between the input and the text view; copies the typed address into the text
            // view and reports it.
            button(this, "Copy IP") { ipText.ip = ipInput.ip; show("IP input: ${ipInput.ip}") }
            addView(ipText)
        }

        // Mode labels in NetMode.values() order, shared by both choice dialogs, whose onSelect
        // index points into this array.
        val modes = NetMode.values().map { it.getString(this) }.toTypedArray<CharSequence>()
        screen.addView(FlowRadioGroup(this, null).apply {
            NetMode.values().forEach { mode ->
                addView(RadioButton(context).apply { text = mode.getString(context); setTextColor(Color.WHITE) })
            }
            // The listener gets the checked button's id; looking it up in the group gives back the
            // label to report.
            setOnCheckedChangeListener { _, id -> show("Checked mode: ${findViewById<RadioButton>(id).text}") }
        })

        row().apply {
            // Each of the three views gets one fixed pixel size (width 240, height 96, height 72)
            // and wrap_content for the other, leaving that one to the view's own measuring.
            addView(ScaleHeightImageView(this@LibraryExampleActivity, null).apply { setImageResource(R.drawable.switch_24) },
                LinearLayout.LayoutParams(240, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(ScaleWidthImageView(this@LibraryExampleActivity, null).apply { setImageResource(R.drawable.switch_5) },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 96))
            addView(ScaleTextWidthView(this@LibraryExampleActivity, null).apply { setBackgroundResource(R.drawable.button_blue); text = "Scale" },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 72))
        }

        row().apply {
            button(this, "Message") {
                MessageDialog(this@LibraryExampleActivity, "Message", "Keep this setting?").apply {
                    onPositiveClick = { show("Message: OK") }
                    onNegativeClick = { show("Message: Cancel") }
                }.show(supportFragmentManager, null)
            }
            button(this, "Single choice") {
                SingleChoiceDialog("Network mode", modes).apply { onSelect = { show("Single choice: ${modes[it]}") } }
                    .show(supportFragmentManager, null)
            }
            button(this, "Single item") {
                SingleItemDialog("Network mode", modes).apply { onSelect = { show("Single item: ${modes[it]}") } }
                    .show(supportFragmentManager, null)
            }
            // Creates filesDir/example/pdf first and passes it as pdfPath, the folder the PDF
            // screen lists; mkdirs does nothing when the folder already exists. The appname and
            // path extras go along as well.
            button(this, "PDF folder") {
                startActivity(Intent(this@LibraryExampleActivity, PdfDirActivity::class.java)
                    .putExtra("appname", "Library example")
                    .putExtra("pdfPath", File(filesDir, "example/pdf").apply { mkdirs() }.path)
                    .putExtra("path", "Written by the library example"))
            }
        }
        setContentView(screen)

        // Callbacks are set before the receivers are registered, so the battery broadcast, which
        // is sticky and delivered right on registering, already reaches show.
        BatteryReceiver.lazyReceiver.voltageListener = { show("Battery voltage: $it") }
        NetBroadcastReceiver.connectivityAction = { show("Network changed") }
        PPPoeBroadcastReceiver.pppoeAction = { show("PPPoE state 3") }
        ScreenStatusReceiver.lazyReceiver.onScreenOn = { show("Screen on") }
        ScreenStatusReceiver.lazyReceiver.onScreenOff = { show("Screen off") }
        WifiReceiver.lazyReceiver.wifiStateChanged = { show("WiFi state: $it") }
        registerReceiver(BatteryReceiver.lazyReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        registerReceiver(NetBroadcastReceiver.lazyReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            .apply { addAction("com.mireren.network.ethernet.changed") })
        registerReceiver(PPPoeBroadcastReceiver.lazyReceiver, IntentFilter(PPPOE_ACTION))
        // The screen receiver gets both screen-on and screen-off through one filter.
        registerReceiver(ScreenStatusReceiver.lazyReceiver, IntentFilter(Intent.ACTION_SCREEN_ON)
            .apply { addAction(Intent.ACTION_SCREEN_OFF) })
        registerReceiver(WifiReceiver.lazyReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters every receiver in receivers, the counterpart of the registrations at the end
        // of onCreate.
        receivers.forEach { unregisterReceiver(it) }
    }

    private fun show(text: String) {
        // Receivers registered without a Handler run on the main thread, so this view update needs
        // no thread switch.
        report.text = text
    }

    companion object {
        /** The PPPoE state broadcast this example listens to (extra "pppoe_state"). */
        const val PPPOE_ACTION = "com.mireren.network.pppoe.changed"
    }
}
