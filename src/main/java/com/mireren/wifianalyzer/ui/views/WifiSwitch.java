package com.mireren.wifianalyzer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mireren.wifianalyzer.R;

import java.util.HashMap;

import app.views.charts.WifiSwitchClickListener;

/**
 * The WLAN on/off switch of the main screen (layout_wifi_switch); open is true while WLAN is on.
 * A tap flips it (WifiSwitchClickListener) and tells onChangeListener.
 */
public final class WifiSwitch extends RelativeLayout {
    /**
     * Writing open directly leaves the icon unchanged. setOpen keeps the two together.
     */
    public boolean open;
    public OnChangeListener onChangeListener;
    private final HashMap<Integer, View> viewCache = new HashMap<>();

    public WifiSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WifiSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_wifi_switch, this, true);
        // The click goes on the inner wlanSwitch view, not on this layout.
        findViewById(R.id.wlanSwitch).setOnClickListener(new WifiSwitchClickListener(this));
    }

    /**
     * Each id is looked up once. A missing id caches null and is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Sets the state and its icon without telling the listener.
     */
    public void setOpen(boolean open) {
        this.open = open;
        ((ImageView) findCachedViewById(R.id.wlanSwitch)).setImageResource(open ? R.drawable.wlan_open : R.drawable.wlan_close);
    }

    public interface OnChangeListener {
        void onSwitchChanged(boolean open);
    }
}
