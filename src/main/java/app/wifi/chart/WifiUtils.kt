package app.wifi.chart

import android.net.wifi.ScanResult
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import app.common.wifi.ext.wifiTitle
import app.shell.NetworkUtils
import com.mireren.wifianalyzer.R
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

/**
 * WiFi helpers shared by the side list, the tabs and the connection details.
 */
object WifiUtils {

    /**
     * The first IPv4 address of this device that is not a loopback one, or null.
     */
    @JvmStatic
    fun getIpAddress(): InetAddress? = NetworkInterface.getNetworkInterfaces().toList()
        .flatMap { it.inetAddresses.toList() }
        .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }

    /**
     * The WiFi icon for a network's level, in the title bar's bands: above -50 dBm full, down to
     * -70 three bars, down to -90 two bars, below that one.
     */
    @JvmStatic
    fun getSignalIcon(result: ScanResult): Int = when {
        // The comparisons are strict, so exactly -50 gets three bars, -70 gets two and -90 gets
        // one.
        result.level > -50 -> R.drawable.wifi
        result.level > -70 -> R.drawable.wifi3
        result.level > -90 -> R.drawable.wifi2
        else -> R.drawable.wifi1
    }

    /**
     * The network's title, as tab 1 shows it (wifiTitle).
     */
    @JvmStatic
    fun getSecurityLabel(ssid: String, capabilities: String, markPublic: Boolean): CharSequence =
        ssid.wifiTitle(capabilities, markPublic)
}

/**
 * The channels a network takes: its primary channel first, then (API 23 and later) the other
 * 20 MHz channels its width spans around the centre frequency.
 */
val ScanResult.channelsOf: List<Int>
    get() {
        val primary = NetworkUtils.getWifiChannel(frequency)
        // channelWidth only exists from API 23. Earlier devices are treated as 20 MHz, so only the
        // primary channel is returned.
        val half = when (if (SDK_INT < Build.VERSION_CODES.M) ScanResult.CHANNEL_WIDTH_20MHZ else channelWidth) {
            // half is half the width in MHz.
            ScanResult.CHANNEL_WIDTH_40MHZ -> 20
            ScanResult.CHANNEL_WIDTH_80MHZ, ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ -> 40
            ScanResult.CHANNEL_WIDTH_160MHZ -> 80
            else -> return listOf(primary)
        }
        // Steps through the 20 MHz channel centres. For 80 MHz centred on 5210, that is 5180,
        // 5200, 5220 and 5240 MHz, with the primary's channel left out. Only centerFreq0 is used,
        // so 80+80 lists just its first segment.
        return listOf(primary) + (centerFreq0 - half + 10..centerFreq0 + half - 10 step 20)
            .map { NetworkUtils.getWifiChannel(it) }.filter { it != primary }
    }
