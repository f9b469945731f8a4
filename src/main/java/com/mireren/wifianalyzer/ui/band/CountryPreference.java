package com.mireren.wifianalyzer.ui.band;

import org.apache.commons.collections4.Transformer;

import app.wifi.main.chart.settings.CountryChannels;
import h.h.c.q0.pair.StringPair;

import java.util.Locale;

/**
 * The country setting's choices.
 */
public final class CountryPreference {
    private CountryPreference() {
    }

    /**
     * A country of the table as (code, name in the device language).
     */
    public static final class CountryMapper implements Transformer<CountryChannels, StringPair> {
        @Override
        public StringPair transform(CountryChannels country) {
            // The label is read at each call, so it follows a change of device language. The code
            // comes from the table's locale.
            return new StringPair(country.locale.getCountry(), country.getLabel(Locale.getDefault()));
        }
    }
}
