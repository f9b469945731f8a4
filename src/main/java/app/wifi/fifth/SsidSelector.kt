/*
 * Maps a ScanResult to its SSID, so it can be used as a plain function.
 */
package app.wifi.fifth

import android.net.wifi.ScanResult

object SsidSelector : Function1<ScanResult, String> {
    override fun invoke(value: ScanResult): String {
        return value.SSID
    }
}
