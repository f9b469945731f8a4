package com.mireren.androidxcommon.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.mireren.androidxcommon.BaseDialogFragment

/**
 * The activity argument is never stored or read; the dialog is built from the fragment's own
 * context once it is attached. Title and message are kept in the arguments, so the fragment can be
 * made again (no-argument constructor) after a rotation or a process restore.
 */
class MessageDialog() : BaseDialogFragment() {
    constructor(activity: Activity, title: String, message: String) : this() {
        arguments = Bundle().apply {
            putString("title", title)
            putString("message", message)
        }
    }

    private val title get() = requireArguments().getString("title")
    private val message get() = requireArguments().getString("message")
    private val tag = MessageDialog::class.java.simpleName
    private var alertDialog: AlertDialog? = null

    var onPositiveClick: () -> Unit = {}

    var onNegativeClick: () -> Unit = {}


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // context!! throws if this runs before the fragment is attached; the click lambdas read
        // the callback properties when clicked, so reassigning them later still takes effect.
        alertDialog = AlertDialog.Builder(context!!)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, which ->
                    onPositiveClick()
                }
                .setNegativeButton(android.R.string.cancel) { dialog, which ->
                    onNegativeClick()
                }
                .create()

        return alertDialog!!

    }

}
