package app.wifi.ui.chart.group;

import com.mireren.wifianalyzer.ui.band.WiFiWidth;

/**
 * Where a network is heard: primary and centre frequency (MHz), width, and level (dBm).
 */
public final class SignalDetail {
    public final int frequency;
    public final int centerFrequency;
    public final WiFiWidth width;
    public final int level;

    /**
     * Stored as given, with no range check; level is in dBm, so normally negative, for example
     * -65.
     */
    public SignalDetail(int frequency, int centerFrequency, WiFiWidth width, int level) {
        this.frequency = frequency;
        this.centerFrequency = centerFrequency;
        this.width = width;
        this.level = level;
    }
}
