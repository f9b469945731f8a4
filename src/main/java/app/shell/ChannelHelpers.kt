package app.shell

import android.net.wifi.ScanResult
import app.wifi.chart.channelsOf

/**
 * The channels a network takes, its primary channel first.
 */
fun getChannelNumbers(result: ScanResult): List<Int> = result.channelsOf

/**
 * The channels a network takes, as text: "36" or "36,40,44,48".
 */
fun getScanChannel(result: ScanResult): String = result.channelsOf.joinToString(",")
