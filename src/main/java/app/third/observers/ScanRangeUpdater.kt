/*
 * Pushes the current, minimum, maximum and step values, in that order, to the fragment's
 * resolutionRange through setRangeValues.
 */
package app.third.observers

import com.mireren.wifianalyzer.ui.third.ThirdFragment

class ScanRangeUpdater(private val fragment: ThirdFragment) : Function4<Float, Float, Float, Float, Unit>{
    override fun invoke(currentValue: Float, minValue: Float, maxValue: Float, stepValue: Float) {
        fragment.binding!!.resolutionRange.setRangeValues(currentValue, minValue, maxValue, stepValue)
    }

}
