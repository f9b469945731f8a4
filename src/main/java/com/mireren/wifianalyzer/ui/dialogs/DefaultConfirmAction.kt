/*
 * A do-nothing callback, used as the default confirm action.
 */
package com.mireren.wifianalyzer.ui.dialogs

object DefaultConfirmAction : () -> Unit {
    override fun invoke() {
    }
}
