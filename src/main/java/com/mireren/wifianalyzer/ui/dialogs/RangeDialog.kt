/*
 * Presents the given strings as a single-choice list with selectedIndex checked, and reports the
 * tapped index through onSelected before closing. One private listener class serves both the list
 * and the Cancel button, and its id tells the two apart.
 */
package com.mireren.wifianalyzer.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

class RangeDialog(val array: Array<String>, val selectedIndex: Int, val title: String) : BaseDialogFragment() {

    var onSelected: (Int) -> Unit = DefaultRangeCallback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setSingleChoiceItems(array, selectedIndex, RangeClickListener(0, this))
            .setNegativeButton(android.R.string.cancel, RangeClickListener(1 , this))
            .create()
    }

    private object DefaultRangeCallback : (Int) -> Unit {
        override operator fun invoke(index: Int) {}
    }

    private class RangeClickListener(val id: Int, val dialog: RangeDialog) : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface, which: Int) {
            when (id) {
                0 -> { // an item was chosen
                    // which is the position in array, e.g. 2 for its third string.
                    dialog.onSelected(which)
                    dialog.dismiss()

                }

                1 -> { // cancel button
                    dialog.apply {
                        // Cancel closes the dialog without calling onSelected.
                        dismiss()
                    }

                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
