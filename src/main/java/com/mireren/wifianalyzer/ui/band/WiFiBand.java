package com.mireren.wifianalyzer.ui.band;

import app.wifi.ui.chart.group.ChannelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The 2.4 and 5 GHz bands.
 */
public enum WiFiBand {
    GHZ2, GHZ5;

    public WiFiChannels getWiFiChannels() {
        return new WiFiChannels(this);
    }

    public static final class WiFiChannels {
        private final WiFiBand band;

        WiFiChannels(WiFiBand band) {
            this.band = band;
        }

        /**
         * The band's channels the country allows (the country table), ascending, with their
         * frequencies: 2407 + 5n MHz (channel 14: 2484) and 5000 + 5n MHz.
         */
        public List<ChannelInfo> forCountry(String countryCode) {
            app.wifi.main.chart.settings.CountryChannels country = app.wifi.main.chart.settings.CountryChannels.get(countryCode);
            List<ChannelInfo> channels = new ArrayList<>();
            for (int n : band == GHZ2 ? country.channels2Ghz : country.channels5Ghz) {
                // On 2.4 GHz, channel 6 is 2407 + 30 = 2437 MHz. On 5 GHz, channel 36 is 5000 +
                // 180 = 5180 MHz. Channel 14 is 2484, 12 MHz above channel 13 (2472) rather than
                // 5, and this check runs for both bands.
                channels.add(new ChannelInfo(n, n == 14 ? 2484 : (band == GHZ2 ? 2407 : 5000) + 5 * n));
            }
            return channels;
        }
    }
}
