/*
 * Enumerates network modes, each with a fixed integer code, and turns a mode into a localized
 * label through the given Context's string resources.
 */
package com.mireren.androidxcommon.enums;

import android.content.Context;

import com.mireren.wifianalyzer.R;

/**
 * 描述: 网络类型
 **/
public enum NetMode {
    WLAN(0x3), DHCP(0x0), PPPOE(0x2), STATIC(0x1);

    private final int value;

    NetMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public final String getString(Context context) {
        // Branches on the integer code rather than the constant; any code without its own case
        // falls through the default into the WLAN label, and a null Context yields null in every
        // branch.
        switch (value) {
            case 0:
                if (context == null)
                    return null;
                return context.getString(R.string.Localdhcp);
            case 1:
                if (context == null)
                    return null;
                return context.getString(R.string.LocalStatic);
            case 2:
                if (context == null)
                    return null;
                return context.getString(R.string.LocalPppoe);
            default:
            case 3:
                if (context == null)
                    return null;
                return context.getString(R.string.WLAN);
        }
    }

}
