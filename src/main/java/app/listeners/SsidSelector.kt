/*
 * Key selector that groups scan results by SSID for distinctBy.
 */
package app.listeners

import android.net.wifi.ScanResult

object SsidSelector : (ScanResult) -> String? {
    override fun invoke(result: ScanResult): String? = result.SSID
}
