/*
 * Each call opens ThirdFragment.showRangeDialog for the fragment's scanRange view, whatever values
 * are passed in.
 */
package app.third.observers

import com.mireren.wifianalyzer.ui.third.ThirdFragment

class ShowScanRangeDialogLambda(private val fragment: ThirdFragment) : Function3<Float, Float, Float, Unit>{
    override fun invoke(minValue: Float, maxValue: Float, stepValue: Float) {
        ThirdFragment.showRangeDialog(fragment, fragment.binding!!.scanRange)
    }

}
