package app.third.observers

import com.mireren.wifianalyzer.ui.third.ThirdFragment

class ScanRangeRedraw(private val holder: ThirdFragment) : Function3<Float, Float, Float, Unit>{
    /**
     * Ignores all three arguments and just reopens the dialog for the scan range.
     */
    override fun invoke(x: Float, y: Float, time: Float) {
        val fragment = holder
        ThirdFragment.showRangeDialog(fragment, fragment.binding!!.scanRange)
    }

}
