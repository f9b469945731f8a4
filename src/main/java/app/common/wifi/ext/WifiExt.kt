package app.common.wifi.ext

import android.net.wifi.ScanResult
import app.shell.SignalCalculator
import com.mireren.wifianalyzer.MyApplication
import com.mireren.wifianalyzer.R

/**
 * A network's title from its SSID: "(hidden)" for an empty one, and " (public WiFi)" added to an
 * open network (neither WPA nor WEP) when [markPublic] is on (setting isCoverPublicWifi).
 */
fun String.wifiTitle(capabilities: String, markPublic: Boolean): CharSequence {
    // Only an empty SSID is replaced; a blank one is kept as it is.
    val title = ifEmpty { MyApplication.context.getString(R.string.hidden_ssid) }
    // The match ignores case, and WPA2 and WPA3 also contain "WPA". A string such as "[ESS]"
    // counts as open.
    val open = !capabilities.contains("WPA", true) && !capabilities.contains("WEP", true)
    return if (markPublic && open) "$title ${MyApplication.context.getString(R.string.public_wifi_mark)}" else title
}

/**
 * The signal as text: the level and its quality, e.g. "-62 dBm (76%)".
 */
fun ScanResult.signalInfo(): CharSequence =
    "$level dBm (${SignalCalculator.Holder.INSTANCE.getSignalQuality(level, 0)}%)"

/**
 * The channel width as text: "20 MHz", "40 MHz", "80 MHz", "160 MHz" or "80+80 MHz".
 */
fun ScanResult.channelWidth(): CharSequence = when (channelWidth) {
    ScanResult.CHANNEL_WIDTH_40MHZ -> "40 MHz"
    ScanResult.CHANNEL_WIDTH_80MHZ -> "80 MHz"
    ScanResult.CHANNEL_WIDTH_160MHZ -> "160 MHz"
    ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ -> "80+80 MHz"
    else -> "20 MHz"
}
