/*
 * Relays a ButtonSelect position change to the switch listener currently registered on a BarView.
 * The listener is looked up on every call, so one set later is used, and with none set the
 * selection is dropped.
 */
package app.views.charts;

import com.mireren.wifianalyzer.ui.views.BarView;
import com.mireren.wifianalyzer.ui.views.ButtonSelect;

public final class SwitchForwarder implements ButtonSelect.OnSwitchListener {

    public SwitchForwarder(final BarView view) {
        this.view = view;
    }

    @Override
    public final void onPositionSelected(final int selectedPosition) {
        ButtonSelect.OnSwitchListener listener;
        if ((listener = this.view.getSwitch()) != null) {
            listener.onPositionSelected(selectedPosition);
        }
    }

    public final BarView view;
}
