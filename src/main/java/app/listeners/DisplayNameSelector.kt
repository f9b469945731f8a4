package app.listeners

import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import com.mireren.wifianalyzer.MainViewModel

class DisplayNameSelector(private val viewModel: MainViewModel, manager: WifiManager) :
    (ScanResult) -> String? {
    /**
     * Returns BSSID when mergeSameSsid is false, so distinct entries are per access point.
     */
    override fun invoke(result: ScanResult) = if (viewModel.mergeSameSsid) result.SSID else result.BSSID
}
