/*
 * Error callback that prints the received throwable's stack trace.
 */
package app.listeners

object StackTracePrinter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = throwable.printStackTrace()
}
