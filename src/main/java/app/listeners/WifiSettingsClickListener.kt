/*
 * Shows the shared settings dialog if not yet added; confirming applies the settings to the main
 * view model and refreshes the activity.
 */
package app.listeners

import android.view.View
import com.mireren.wifianalyzer.MainActivity
import com.mireren.wifianalyzer.ui.dialogs.WifiSettingsDialog

class WifiSettingsClickListener(private val mainActivity: MainActivity): View.OnClickListener {
    override fun onClick(v: View?) {
        with(WifiSettingsDialog.instance) {
            if (!isAdded) {
                show(mainActivity.supportFragmentManager, "WifiSettingsDialog")
            }
            // Reassigned on each click, so the latest listener's activity handles confirm.
            onConfirm = {
                mainActivity.applySettings(mainActivity.mMainModel, mainActivity.application.applicationContext)
                MainActivity.refresh(mainActivity)
            }
        }
    }
}
