/*
 * Copies each received integer into the range view's currentPoi.
 */
package app.third.observers

import com.mireren.wifianalyzer.ui.views.RangeView

class PoiSelectLambda(private val rangeView : RangeView) : Function1<Int, Unit>{
    override fun invoke(value: Int) {
        rangeView.currentPoi = value
    }

}
