/*
 * Asks for one line of text in an AlertDialog whose hint shows the allowed range, and hands the
 * raw text to onTextEntered when OK is pressed.
 */
package com.mireren.wifianalyzer.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mireren.wifianalyzer.R

class InputTextDialog(val rangeMin :Float,val  rangeMax :Float) : BaseDialogFragment() {



    var onTextEntered: (String) -> Unit = DefaultTextCallback

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val customView = LayoutInflater.from(context).inflate(R.layout.layout_request_text, null)
        val inputEditText = customView.findViewById<TextInputEditText>(R.id.et_req_text)

        val textInputLayout = customView.findViewById<TextInputLayout>(R.id.texthint)
        // With rangeMin 0.0 and rangeMax 100.0 the hint ends in "[0.0 , 100.0]", since Float
        // always prints a decimal point.
        textInputLayout.hint = "${getString(R.string.requested_text)} [$rangeMin , $rangeMax]"

        return AlertDialog.Builder(context)
            .setView(customView)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val enteredText = inputEditText.text.toString()
                // The text goes out as typed, even when empty; nothing here parses it or compares
                // it with the range.
                onTextEntered(enteredText)
                this.dismiss()
            }
            .setNegativeButton(android.R.string.cancel){ _, _ ->

                this.dismiss()
            }
            .create()
    }

    private object DefaultTextCallback : (String) -> Unit {
        override fun invoke(text: String) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
