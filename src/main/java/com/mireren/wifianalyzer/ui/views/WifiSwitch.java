package com.mireren.wifianalyzer.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.mireren.wifianalyzer.R;

/**
 * The WLAN on/off switch of the main screen (layout_wifi_switch).
 */
public final class WifiSwitch extends RelativeLayout {

    public WifiSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WifiSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_wifi_switch, this, true);
    }
}
