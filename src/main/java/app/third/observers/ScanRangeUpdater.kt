package app.third.observers

import com.mireren.wifianalyzer.ui.third.ThirdFragment

class ScanRangeUpdater(private val holder: ThirdFragment) : Function4<Float, Float, Float, Float, Unit>{
    override fun invoke(arg1: Float, arg2: Float, arg3: Float, arg4: Float) {
        // Requires the fragment's binding to exist; a null binding throws here.
        holder.binding!!.resolutionRange.setRangeValues(arg1, arg2, arg3, arg4)
    }

}
