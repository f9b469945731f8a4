/*
 * Holds one scanned network as four final fields set once by the constructor: SSID, BSSID,
 * capability string and SignalDetail. EMPTY stands for no network, with empty strings and a zero
 * frequency and level at 20 MHz.
 */
package app.wifi.ui.chart.group;

import com.mireren.wifianalyzer.ui.band.WiFiWidth;

/**
 * A network heard in a scan.
 */
public final class NetworkDetail {
    /** No network: empty names, nothing heard. */
    public static final NetworkDetail EMPTY = new NetworkDetail("", "", "", new SignalDetail(0, 0, WiFiWidth.MHZ_20, 0));

    public final String ssid;
    public final String bssid;
    public final String capabilities;
    public final SignalDetail signal;

    public NetworkDetail(String ssid, String bssid, String capabilities, SignalDetail signal) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.capabilities = capabilities;
        this.signal = signal;
    }
}
