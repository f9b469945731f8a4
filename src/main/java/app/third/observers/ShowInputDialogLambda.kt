package app.third.observers

import androidx.fragment.app.FragmentManager
import com.mireren.wifianalyzer.ui.dialogs.InputTextDialog
import com.mireren.wifianalyzer.ui.third.ThirdFragment

class ShowInputDialogLambda(private val holder: ThirdFragment) :
    Function3<Float, Float, Float, Unit> {
    override fun invoke(arg1: Float, arg2: Float, arg3: Float) {
        val dialogHolder = holder.binding!!
        val dialog = InputTextDialog(dialogHolder.centerRange.minValue, dialogHolder.centerRange.maxValue)
        val fragmentManager: FragmentManager? = holder.fragmentManager
        // Shows only when the fragment is attached to a manager and the dialog is not yet added.
        if (fragmentManager != null && !dialog.isAdded) {
            dialog.show(fragmentManager, "InputTextDialog")
        }
        // The listener is set after show, and arg1 and arg2 become the accepted bounds.
        dialog.onTextEntered = ParseRangeInputLambda(holder, arg1, arg2)
    }
}
