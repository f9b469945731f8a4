/*
 * Opens an input dialog for the center range and connects its result to ParseRangeInputLambda,
 * which checks the entered number against the minValue and maxValue passed here.
 */
package app.third.observers

import androidx.fragment.app.FragmentManager
import com.mireren.wifianalyzer.ui.dialogs.InputTextDialog
import com.mireren.wifianalyzer.ui.third.ThirdFragment

class ShowInputDialogLambda(private val fragment: ThirdFragment) :
    Function3<Float, Float, Float, Unit> {
    override fun invoke(minValue: Float, maxValue: Float, stepValue: Float) {
        val binding = fragment.binding!!
        // The dialog receives centerRange's current bounds, not the minValue and maxValue used for
        // validation.
        val dialog = InputTextDialog(binding.centerRange.minValue, binding.centerRange.maxValue)
        val fragmentManager: FragmentManager? = fragment.fragmentManager
        if (fragmentManager != null && !dialog.isAdded) {
            dialog.show(fragmentManager, "InputTextDialog")
        }
        // The listener is set after show, and minValue and maxValue become the accepted bounds.
        dialog.onTextEntered = ParseRangeInputLambda(fragment, minValue, maxValue)
    }
}
