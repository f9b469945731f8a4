package com.mireren.wifianalyzer.ui.third

import io.reactivex.functions.Consumer

/**
 * Error handler for the polling stream. It prints the error's stack trace.
 */
internal object ErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        error.printStackTrace()
    }
}
