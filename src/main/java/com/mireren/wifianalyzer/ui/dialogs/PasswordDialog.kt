/*
 * Asks for a network's password in an AlertDialog with a show-password checkbox and a red OK
 * button. The field starts with the given password and the cursor at its end. The checkbox, OK and
 * Cancel are handled by listeners that receive this fragment, and the visibility and confirm
 * listeners also get the input field. onConfirm holds a callback taking two strings, which does
 * nothing by default.
 */
package com.mireren.wifianalyzer.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.widget.CheckBox
import h.h.c.q0.listener.PasswordCancelListener
import h.h.c.q0.listener.PasswordConfirmListener
import h.h.c.q0.listener.PasswordVisibilityListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mireren.wifianalyzer.R

/**
 * network becomes the dialog title, and password fills the input field at the start.
 */
class PasswordDialog(val network: String, private val password: String) : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val tag = PasswordDialog::class.java.simpleName

    var onConfirm: (String, String) -> Unit = EmptyCredentialsCallback
    private var dialog: AlertDialog? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val customView = LayoutInflater.from(context).inflate(R.layout.layout_request_password, null)
        val inputEditText = customView.findViewById<TextInputEditText>(R.id.et_req_text)
        val textInputLayout = customView.findViewById<TextInputLayout>(R.id.texthint)
        val showPassword = customView.findViewById<CheckBox>(R.id.passVisible)
        inputEditText.let {
            it.setText(password)
            // Places the cursor after the last character, so typing appends to the given password.
            it.text?.let { text -> it.setSelection(text.length) }
        }


        showPassword.setOnCheckedChangeListener(PasswordVisibilityListener(this, inputEditText))

        val builder = AlertDialog.Builder(context)
            .setTitle(network)
            .setView(customView)
            .setPositiveButton(android.R.string.ok, PasswordConfirmListener(this, inputEditText))

            .setNegativeButton(android.R.string.cancel, PasswordCancelListener(this))
        // Kept in the field because the show listener below reads it back to find the button.
        dialog = builder.create()
        // The buttons exist once the dialog is shown.
        dialog?.setOnShowListener { dialog?.getButton(DialogInterface.BUTTON_POSITIVE)?.let { button ->
            Log.e(tag, "setcolor")
            // Only the positive button is recolored; Cancel keeps the theme color.
            button.setTextColor(Color.RED)
        } }
        // dialog was assigned just above, so it is not null here.
        return dialog!!
    }


    private object EmptyCredentialsCallback : (String, String) -> Unit {
        override fun invoke(network: String, password: String) {}
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
