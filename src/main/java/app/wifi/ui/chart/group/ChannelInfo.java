package app.wifi.ui.chart.group;

/**
 * A WiFi channel: its number and its centre frequency in MHz.
 */
public final class ChannelInfo {
    /**
     * The number is a boxed Integer, so it may be null; the frequency is always set.
     */
    public final Integer number;
    public final int frequency;

    public ChannelInfo(Integer number, int frequency) {
        this.number = number;
        this.frequency = frequency;
    }
}
