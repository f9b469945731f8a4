/*
 * Applies typed text to centerRange when it parses as a float within the inclusive bounds; text
 * that is not a number is silently ignored.
 */
package app.third.observers

import com.blankj.utilcode.util.ToastUtils
import com.mireren.wifianalyzer.ui.third.ThirdFragment

class ParseRangeInputLambda(
    private val fragment: ThirdFragment, private val minValue: Float, private val maxValue: Float
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        val floatValue = value.toFloatOrNull()
        if (floatValue != null) {
            if (floatValue >= minValue && floatValue <= maxValue) {
                fragment.binding!!.centerRange.setRangeValues(floatValue)
            } else {
                // With bounds 0 and 10, an input of 12 shows the toast 0.0 ~~ 10.0.
                ToastUtils.showShort("$minValue ~~ $maxValue")
            }
        }
    }

}
