/*
 * Stores each position picked on a button-select switch into the fragment's main view model, where
 * other code can read it, and does nothing else.
 */
package app.third.observers;

import com.mireren.wifianalyzer.ui.third.ThirdOldFragment;
import com.mireren.wifianalyzer.ui.views.ButtonSelect;

public final class BandSelectListener implements ButtonSelect.OnSwitchListener {
    public BandSelectListener(ThirdOldFragment fragment) {
        this.fragment = fragment;
    }

    public final ThirdOldFragment fragment;

    @Override
    public void onPositionSelected(int selectedPosition) {
        fragment.getMainViewModel().selectedPosition = selectedPosition;
    }
}
