/*
 * Toggles a WifiSwitch on click. It flips the switch's open flag, swaps the wlanSwitch image
 * between the open and closed drawables, and tells the switch's change listener, if any, the new
 * state.
 */
package app.views.charts;

import android.view.View;
import android.widget.ImageView;

import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.ui.views.WifiSwitch;

public final class WifiSwitchClickListener implements View.OnClickListener {

    public WifiSwitchClickListener(WifiSwitch wifiSwitch) {
        this.switchView = wifiSwitch;
    }

    @Override
    public final void onClick(View it) {
        WifiSwitch current = this.switchView;
        current.setOpen(!current.open);
        // The state is read back after setOpen instead of being assumed, so the image and the
        // callback follow whatever open holds after the setter has run.
        final boolean opened = switchView.open;
        // The cast requires the cached wlanSwitch view to be an ImageView.
        ImageView imageView = (ImageView) switchView.findCachedViewById(R.id.wlanSwitch);
        if (opened) {
            imageView.setImageResource(R.drawable.wlan_open);
            WifiSwitch.OnChangeListener listener;
            if ((listener = switchView.onChangeListener) != null) {
                listener.onSwitchChanged(true);
            }
        } else {
            imageView.setImageResource(R.drawable.wlan_close);
            WifiSwitch.OnChangeListener listener;
            if ((listener = switchView.onChangeListener) != null) {
                listener.onSwitchChanged(false);
            }
        }

    }

    public final WifiSwitch switchView;

}
