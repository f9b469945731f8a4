/*
 * String callback that does nothing; execRootCmd's default callback.
 */
package app.shell

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {

    }
}
