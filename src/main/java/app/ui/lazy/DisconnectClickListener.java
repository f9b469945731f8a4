/*
 * Forwards a disconnect-button click to WifiInfoTailAdapter's page listener with offset -1 and the
 * adapter; with no listener set the click is ignored.
 */
package app.ui.lazy;

import android.view.View;

import com.mireren.wifianalyzer.ui.adapters.WifiInfoTailAdapter;

public final class DisconnectClickListener implements View.OnClickListener {
    public final WifiInfoTailAdapter adapter;

    public DisconnectClickListener(WifiInfoTailAdapter wifiInfoTailAdapter) {
        this.adapter = wifiInfoTailAdapter;
    }

    @Override
    public final void onClick(View v) {
        PageActionListener pageActionListener = adapter.listener;
        if (pageActionListener != null) {
            // -1 asks to disconnect.
            pageActionListener.onPageAction(-1, adapter);
        }
    }
}
