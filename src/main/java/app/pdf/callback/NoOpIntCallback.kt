/*
 * Int callback that ignores its argument and does nothing.
 */
package app.pdf.callback

object NoOpIntCallback : (Int) -> Unit {
    override fun invoke(p1: Int) {

    }
}
