package app.wifi.main.chart.settings;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One country's allowed WiFi channels. This is the one country table: the settings dialogs read
 * it here and through CountryList, the channel rating through WiFiBand.
 */
public final class CountryChannels {
    /**
     * A LinkedHashMap keeps insertion order for all(). A code added twice keeps its first position
     * but takes the later value.
     */
    private static final Map<String, CountryChannels> TABLE = new LinkedHashMap<>();

    static {
        // codes, the last 2.4 GHz channel (from 1), then the 5 GHz ranges (channels 4 apart)
        add("US CA", 11, 36, 64, 100, 144, 149, 165);
        // For example, CN gives 2.4 GHz channels 1 to 13, and 5 GHz channels 36, 40 ... 64 and
        // 149, 153 ... 165.
        add("CN", 13, 36, 64, 149, 165);
        add("JP", 14, 36, 64, 100, 144);
        // Each code gets its own entry built from the same numbers.
        add("AT BE BG CH CY CZ DE DK EE ES FI FR GB GR HR HU IE IT LT LU LV MT NL NO PL PT RO SE SI SK",
                13, 36, 64, 100, 140);
    }

    public final Locale locale;
    public final List<Integer> channels2Ghz = new ArrayList<>();
    public final List<Integer> channels5Ghz = new ArrayList<>();

    private CountryChannels(String code, int last2Ghz, int[] ranges5Ghz) {
        // The language is empty; only the country is set, and it is used for display names.
        locale = new Locale("", code);
        for (int n = 1; n <= last2Ghz; n++) {
            channels2Ghz.add(n);
        }
        // Ranges come in start,end pairs, and an odd count makes i + 1 run past the array. The end
        // is included when it is a multiple of 4 from the start, so 100 to 144 gives 12 channels.
        for (int i = 0; i < ranges5Ghz.length; i += 2) {
            for (int n = ranges5Ghz[i]; n <= ranges5Ghz[i + 1]; n += 4) {
                channels5Ghz.add(n);
            }
        }
    }

    private static void add(String codes, int last2Ghz, int... ranges5Ghz) {
        // Codes must be separated by single spaces. A double space would add an entry with an
        // empty code.
        for (String code : codes.split(" ")) {
            TABLE.put(code, new CountryChannels(code, last2Ghz, ranges5Ghz));
        }
    }

    /**
     * The country of a code in any case; an unknown or null code gives the US.
     */
    public static CountryChannels get(String code) {
        // Locale.ROOT keeps the upper-casing the same whatever the device language is.
        CountryChannels info = code == null ? null : TABLE.get(code.toUpperCase(Locale.ROOT));
        // This relies on "US" being in the table; if it weren't, the result would be null.
        return info != null ? info : TABLE.get("US");
    }

    /**
     * Every country of the table.
     */
    public static Collection<CountryChannels> all() {
        return TABLE.values();
    }

    /**
     * The country's name in the given language.
     */
    public String getLabel(Locale language) {
        return locale.getDisplayCountry(language);
    }

    public String getLabels2Ghz() {
        return TextUtils.join(",", channels2Ghz);
    }

    public String getLabels5Ghz() {
        return TextUtils.join(",", channels5Ghz);
    }
}
