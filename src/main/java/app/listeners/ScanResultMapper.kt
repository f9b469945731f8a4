/*
 * Turns one ScanResult into a WifiData row and also records a BarBean under its BSSID in the view
 * model's statisticsMap, so results sharing a BSSID overwrite each other's entry.
 */
package app.listeners

import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import app.listeners.lookup.BssidInfoLookup
import h.h.c.q0.bean.BarBean
import h.h.c.q0.bean.WifiData
import app.wifi.chart.channelsOf
import com.mireren.wifianalyzer.MainViewModel

class ScanResultMapper(private val viewModel: MainViewModel, manager: WifiManager): (ScanResult) -> WifiData {

    override fun invoke(result: ScanResult): WifiData {
        val statisticsMap = viewModel.statisticsMap
        // The last BarBean argument is the bandwidth divided by 10 and doubled, e.g. 40 MHz gives
        // 8.0, and 20 MHz (also used below API 23) gives 4.0.
        statisticsMap[result.BSSID] =
            BarBean(
                result.SSID,
                result.channelsOf.first(),
                result.run { BssidInfoLookup.instance.lookup(BSSID) },
                result.level,
                result.run {
                    // Bandwidth in MHz; 80+80 counts as 160
                    if (SDK_INT < M) 20.0f else when (channelWidth) {
                        ScanResult.CHANNEL_WIDTH_40MHZ -> 40.0f
                        ScanResult.CHANNEL_WIDTH_80MHZ -> 80.0f
                        ScanResult.CHANNEL_WIDTH_160MHZ -> 160.0f
                        ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ -> 160.0f
                        else -> 20.0f
                    }
                } / 10 * 2
            )
        // Row texts come from the view model's primaryText and secondaryText for the same result.
        return WifiData(result, viewModel.primaryText(result), viewModel.secondaryText(result), result.run { BssidInfoLookup.instance.lookup(BSSID) })
    }


}
