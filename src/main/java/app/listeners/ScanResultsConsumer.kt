/*
 * On each tick, starts a scan, then rebuilds the view model's scan state from the manager's
 * current results: the full sorted list, the filtered rows posted to wifiData, DHCP info,
 * connected frequency and connection info, or empty values when there are no results.
 * updateStatistics and updateChannels then run, after statisticsMap was cleared and refilled by
 * ScanResultMapper during toList.
 */
package app.listeners

import android.net.wifi.ScanResult
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.LOLLIPOP
import com.mireren.wifianalyzer.MainActivity
import io.reactivex.functions.Consumer
import unnamed.ScanResultPredicate

class ScanResultsConsumer(private val mainActivity: MainActivity): Consumer<Long> {
    override fun accept(tick: Long) {
        mainActivity.wifiManager?.run {
            startScan()
            val manager = this
            with(mainActivity.mMainModel) {
                // Skip this tick while a previous update is still running
                if (isUpdating) return
                // isUpdating is flipped on here and off at the end, so ticks arriving meanwhile
                // return early.
                synchronized(isUpdating as Any) {
                    isUpdating = !isUpdating
                    statisticsMap.clear()
                    val results = manager.scanResults
                    if (results.isNotEmpty()) {
                        val data = manager.scanResults
                        val list = data.sortedWith(SignalComparator(0)) as MutableList<ScanResult>
                        wifiList = list
                        val connectionInfo = manager.connectionInfo
                        dhcpInfo = manager.dhcpInfo
                        // Rows are sorted by SignalComparator(1), filtered by predicate 0, cut to
                        // the first per display name (SSID or BSSID, per mergeSameSsid), filtered
                        // by predicate 1, then mapped.
                        wifiData.postValue(
                            data.asSequence()
                                .sortedWith(SignalComparator(1))
                                .filter(ScanResultPredicate(0, this, manager))
                                .distinctBy(DisplayNameSelector(this, manager)).filter(ScanResultPredicate(1, this, manager))
                                .map(ScanResultMapper(this, manager))
                                .toList()
                        )
                        connectedFrequency = -1
                        // Below API 21 the frequency is taken from the scan result whose BSSID
                        // matches the connection, or -1 when none matches.
                        connectedFrequency = if (SDK_INT < LOLLIPOP) {
                            data.find { it.BSSID == connectionInfo.bssid }?.frequency ?: -1
                        } else {
                            connectionInfo.frequency
                        }
                        if (connectionInfo.networkId == -1) {
                            connectionData.postValue(null)
                        } else {
                            connectionData.postValue(connectionInfo)
                        }
                    } else {
                        wifiList = arrayListOf()
                        wifiData.postValue(null)
                        connectionData.postValue(null)
                        dhcpInfo = null
                    }

                    updateStatistics()
                    updateChannels()
                    isUpdating = !isUpdating
                }
            }
        }
    }
}
