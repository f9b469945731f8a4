/*
 * Turns a bar view range change into a Point, with row as x and column as y, and passes it to
 * selectPoint through PrefsUtils.runInBackground.
 */
package app.third.observers

import android.graphics.Point
import app.headview.PrefsUtils
import com.mireren.wifianalyzer.ui.third.ThirdOldFragment
import com.mireren.wifianalyzer.ui.views.BarView

class BarSelectListener(private val fragment: ThirdOldFragment) : BarView.OnRangeChangeListener {
    override fun onRangeChanged(row: Int, column: Int) {
        PrefsUtils.runInBackground { fragment.mainViewModel.selectPoint(Point(row, column)) }
    }
}
