package app.third.observers

class ScanRangeUpdater(private val holder: ThirdFragmentHolder) : Function4<Float, Float, Float, Float, Unit>{
    override fun invoke(arg1: Float, arg2: Float, arg3: Float, arg4: Float) {
        // Requires the fragment's binding to exist; a null binding throws here.
        holder.fragment.binding!!.rangeDisplay.setRangeValues(arg1, arg2, arg3, arg4)
    }

}
