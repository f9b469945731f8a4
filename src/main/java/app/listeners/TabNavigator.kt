/*
 * Maps a tab position to a navigation action and passes its id to the NavController; positions 0
 * to 4 select the five actions in order, e.g. position 2 runs action_to__third.
 */
package app.listeners

import androidx.navigation.NavController
import com.mireren.wifianalyzer.MainActivity
import com.mireren.wifianalyzer.R

class TabNavigator(private val mainActivity: MainActivity, private val navController: NavController)
    : (Int) -> Unit {
    override fun invoke(position: Int) {
        val id = when (position) {
            0 -> R.id.action_to__first
            1 -> R.id.action_to__second
            2 -> R.id.action_to__third
            3 -> R.id.action_to__fourth
            4 -> R.id.action_to__fifth
            // Any other position closes the activity, the first tab is still navigated to
            else -> R.id.action_to__first.also { mainActivity.finish() }
        }
        id.run(navController::navigate)
    }
}
