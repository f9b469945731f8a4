package com.mireren.wifianalyzer.ui.third

import io.reactivex.functions.Consumer

/**
 * Error handler for the polling stream. It assumes every value passed in is a Throwable and prints
 * its stack trace.
 */
internal object ErrorLogger : Consumer<Any> {
    override fun accept(it: Any) {
        (it as Throwable).printStackTrace()
    }
}
