package app.wifi.analyzer.ui.channel;

import app.wifi.main.chart.settings.CountryChannels;

import java.util.Collection;

/**
 * The country list of the country table (CountryChannels).
 */
public final class CountryList {
    private CountryList() {
    }

    public static Collection<CountryChannels> countryEntries() {
        // The result is a view of the table, in the order the countries were added.
        return CountryChannels.all();
    }
}
