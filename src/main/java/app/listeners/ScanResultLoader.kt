/*
 * Runs listFiles with DeleteFilesFilter over the files directory, then copies the view model's
 * wifi list into reportList, keeping the first result per SSID when the Grouping preference is on.
 */
package app.listeners

import app.headview.PrefsUtils
import com.mireren.wifianalyzer.ReportActivity
import java.io.File

class ScanResultLoader(private val activity: ReportActivity) : () -> Unit {
    override fun invoke() {
        File(activity.filesDir.absolutePath).listFiles(DeleteFilesFilter(activity))
        val wifiList = activity.mainModel.wifiList
        // A null wifiList leaves reportList unchanged.
        wifiList?.run {
            val list = activity.reportList
            val grouping = PrefsUtils.getSharedBoolean(activity, "Grouping", false)
            val results = if (grouping) asSequence().distinctBy(SsidSelector) else asSequence()
            list.addAll(results)
        }
    }
}
