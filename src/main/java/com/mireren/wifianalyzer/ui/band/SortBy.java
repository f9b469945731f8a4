package com.mireren.wifianalyzer.ui.band;

import app.wifi.ui.chart.group.NetworkDetail;

import java.util.Comparator;

/**
 * Orders of the network list.
 */
public enum SortBy {
    /** Strongest first, then by SSID, then by BSSID. */
    STRENGTH;

    public Comparator<NetworkDetail> comparator() {
        return (a, b) -> {
            // The arguments are swapped, so the higher level comes first.
            int c = Integer.compare(b.signal.level, a.signal.level);
            if (c == 0) {
                // String.valueOf turns a null name into the text "null" instead of throwing.
                c = String.valueOf(a.ssid).compareToIgnoreCase(String.valueOf(b.ssid));
            }
            return c != 0 ? c : String.valueOf(a.bssid).compareToIgnoreCase(String.valueOf(b.bssid));
        };
    }
}
