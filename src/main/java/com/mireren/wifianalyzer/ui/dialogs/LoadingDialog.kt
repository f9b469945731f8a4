/*
 * Shows a fixed "Waiting..." dialog with a progress layout that the user cannot dismiss, and runs
 * onShown each time the fragment resumes.
 */
package com.mireren.wifianalyzer.ui.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import com.mireren.wifianalyzer.R

class LoadingDialog : BaseDialogFragment() {

    var onShown: () -> Unit = EmptyAction

    companion object { val instance = LoadingDialog() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val customView = LayoutInflater.from(context).inflate(R.layout.dialog_loding, null)
        return AlertDialog.Builder(context)
            .setView(customView)
            .setTitle("Waiting...")
            .setCancelable(false)
            .create()
    }

    private object EmptyAction : () -> Unit { override operator fun invoke() {} }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the background repeats the action.
        onShown()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
