package app.wifi.chart.ui.views

import app.views.charts.RangeChangeListener

/**
 * The RangeView listener that RangeView.setCallBack { } builds: onSelect gets what a step of the
 * view dispatches (current, min, max, step), the onClick function the bounds when its value is
 * tapped. Both do nothing until set.
 */
class RangeChangeCallbacks : RangeChangeListener {
    /**
     * Defaults to no-ops, so a dispatch that arrives before a function is set is harmless.
     */
    var onSelect: (Float, Float, Float, Float) -> Unit = { _, _, _, _ -> }
    private var onConfirm: (Float, Float, Float) -> Unit = { _, _, _ -> }

    /**
     * Each call replaces the previous function; only the last one set runs.
     */
    fun onClick(f: (Float, Float, Float) -> Unit) {
        onConfirm = f
    }

    override fun onRangeChanged(currentValue: Float, minValue: Float, maxValue: Float, stepValue: Float) =
        onSelect(currentValue, minValue, maxValue, stepValue)

    override fun onRangeConfirmed(minValue: Float, maxValue: Float, stepValue: Float) =
        onConfirm(minValue, maxValue, stepValue)
}
