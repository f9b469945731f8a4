package unnamed

import android.net.wifi.ScanResult
import com.mireren.wifianalyzer.MainViewModel

class ScanResultPredicate(
    private val kind: Int,
    private val viewModel: MainViewModel,
    private val extra: Any?,
) : (ScanResult) -> Boolean {
    override fun invoke(scanResult: ScanResult): Boolean = when (kind) {
        // Remember the BSSID, then keep only results of the selected band
        0 -> {
            val bssidList = viewModel.mBssidList
            (if (!bssidList.contains(scanResult.BSSID)) bssidList else null)?.add(scanResult.BSSID)
            // An unset band value counts as 2.4 GHz.
            val is2Ghz = viewModel.is2Ghz.value != false
            val frequency = scanResult.frequency
            // Selecting 2.4 GHz keeps frequencies below 5000; otherwise only those above 5000.
            // Exactly 5000 fails both.
            !if (is2Ghz) frequency >= 5000 else frequency <= 5000
        }
        // With filtering enabled, keep only BSSIDs marked in the filter map
        1 -> {
            val filterEnabled = viewModel.filterEnabled.value
            val filterMap = viewModel.filterMap.value
            // Unset state or map keeps everything; BSSIDs absent from the map are dropped.
            if (filterEnabled != null && filterEnabled && filterMap != null) filterMap[scanResult.BSSID] ?: false else true
        }
        else -> throw NullPointerException()
    }
}
