/*
 * Passes each band switch change on to the main view model: the new value is logged under the
 * activity's tag and then written to the view model's is2Ghz holder.
 */
package app.listeners;

import android.util.Log;

import com.mireren.wifianalyzer.MainActivity;
import com.mireren.wifianalyzer.ui.views.GhzSwitch;

public final class GhzSwitchListener implements GhzSwitch.SwitchListener {
    public final MainActivity activity;

    public GhzSwitchListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onGhzSwitched(boolean is2Ghz) {
        Log.e(this.activity.tag, "is2Ghz = [" + is2Ghz + "]");
        this.activity.getViewModel().is2Ghz.setValue(is2Ghz);
    }
}
