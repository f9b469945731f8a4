package app.wifi.analyzer.ui.channel;

import app.wifi.main.chart.settings.ChannelInfo;

import java.util.Collection;

/**
 * The country list of the country table (ChannelInfo).
 */
public final class ChannelInfo2 {
    private ChannelInfo2() {
    }

    public static Collection<ChannelInfo> countryEntries() {
        return ChannelInfo.all();
    }
}
