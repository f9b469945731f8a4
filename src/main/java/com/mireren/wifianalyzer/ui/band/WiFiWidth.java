package com.mireren.wifianalyzer.ui.band;

import android.net.wifi.ScanResult;
import android.os.Build;

/**
 * A network's channel width.
 */
public enum WiFiWidth {
    MHZ_20(20), MHZ_40(40), MHZ_80(80), MHZ_160(160), MHZ_80_PLUS(80);

    /** In MHz. */
    public final int frequencyWidth;

    WiFiWidth(int frequencyWidth) {
        this.frequencyWidth = frequencyWidth;
    }

    /**
     * The width a scan result reports (its CHANNEL_WIDTH_* in this order); 20 MHz before API 23.
     */
    public static WiFiWidth getWiFiWidth(ScanResult result) {
        // The index must match ScanResult's CHANNEL_WIDTH_* values (0 = 20 MHz … 4 = 80+80), so
        // the constants can't be reordered. Unknown values give 20 MHz.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || result.channelWidth < 0 || result.channelWidth >= values().length) {
            return MHZ_20;
        }
        return values()[result.channelWidth];
    }
}
