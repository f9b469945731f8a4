/*
 * Flips WifiInfoHeadAdapter's enabled flag on click and shows the matching open or closed WLAN
 * icon in the given image view.
 */
package app.ui.lazy;

import android.view.View;
import android.widget.ImageView;

import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.ui.adapters.WifiInfoHeadAdapter;

public final class WlanToggleListener implements View.OnClickListener {
    public final WifiInfoHeadAdapter adapter;
    public final ImageView imageView;

    public WlanToggleListener(WifiInfoHeadAdapter wifiInfoHeadAdapter, ImageView imageView) {
        this.adapter = wifiInfoHeadAdapter;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View v) {
        adapter.enabled = !adapter.enabled;
        // The icon follows the new value of enabled: true shows wlan_open and false shows
        // wlan_close, so repeated taps alternate between them.
        int imageRes = adapter.enabled ? R.drawable.wlan_open : R.drawable.wlan_close;
        imageView.setImageResource(imageRes);
    }
}
