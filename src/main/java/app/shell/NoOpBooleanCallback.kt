/*
 * Boolean callback that does nothing; execRootCmd's default finish.
 */
package app.shell

object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {

    }
}
