/*
 * Keeps the tab bar in step with navigation. On each destination change, the five navigation
 * destination ids map to tab indexes 0 to 4: first is 0, second is 1, third is 2, fourth is 3 and
 * fifth is 4. The tab bar's check moves to that index only when it differs from the current one.
 * Each case also logs a marker under the activity's tag.
 */
package app.listeners;

import android.os.Bundle;
import android.util.Log;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.mireren.wifianalyzer.MainActivity;
import com.mireren.wifianalyzer.R;

public final class NavTabSyncListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavTabSyncListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        Log.e(this.activity.tag, "initNav   controller = [" + navController + "], destination = [" + navDestination + "], arguments = [" + bundle + "]");
        // Stays -1 for any destination outside the five cases, and -1 is then passed to the tab
        // bar as it is.
        int index = -1;
        switch (navDestination.getId()) {
            case R.id.navigation_fifth:
                Log.e(this.activity.tag, "fifth");
                index = 4;
                break;
            case R.id.navigation_first:
                Log.e(this.activity.tag, "first");
                index = 0;
                break;
            case R.id.navigation_fourth:
                Log.e(this.activity.tag, "fourth");
                index = 3;
                break;
            case R.id.navigation_second:
                Log.e(this.activity.tag, "second");
                index = 1;
                break;
            case R.id.navigation_third:
                Log.e(this.activity.tag, "third");
                index = 2;
                break;
            default:
                Log.e(this.activity.tag, "else ");
                break;
        }
        // Comparing first avoids setting an index the bar already shows. For example,
        // navigation_third gives 2, and nothing is set when getCheckIndex already returns 2.
        if (index != MainActivity.getBinding(this.activity).tabBar.getCheckIndex()) {
            MainActivity.getBinding(this.activity).tabBar.setCheckIndex(index);
        }
    }
}
