package app.third.observers

import com.mireren.wifianalyzer.ui.third.ThirdFragment

class TimeRangeRedraw(private val holder: ThirdFragment) : Function3<Float, Float, Float, Unit>{
    /**
     * Arguments are unused; this only reopens the dialog for the time range.
     */
    override fun invoke(x: Float, y: Float, time: Float) {
        val fragment = holder
        ThirdFragment.showRangeDialog(fragment, fragment.binding!!.timeRange)
    }
}
