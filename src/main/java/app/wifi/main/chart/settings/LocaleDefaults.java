package app.wifi.main.chart.settings;

import org.apache.commons.collections4.Predicate;

import java.util.Arrays;
import java.util.Locale;

/**
 * The languages the app can be shown in, and a matcher to find one of them.
 */
public final class LocaleDefaults {
    private LocaleDefaults() {
    }

    public static final class Available {
        /**
         * Read once, when Available is first loaded; later changes to the default locale are not
         * seen.
         */
        public static final Locale defaultLocale = Locale.getDefault();
        public static final Iterable<Locale> locales = Arrays.asList(Locale.getAvailableLocales());
    }

    /**
     * True for a locale of the same language and country, ignoring case.
     */
    public static final class LocaleMatcher implements Predicate<Locale> {
        private final Locale locale;

        /**
         * The second argument is ignored.
         */
        public LocaleMatcher(Locale locale, Object unused) {
            this.locale = locale;
        }

        @Override
        public boolean evaluate(Locale other) {
            // An empty country only matches another empty country.
            return locale.getLanguage().equalsIgnoreCase(other.getLanguage())
                    && locale.getCountry().equalsIgnoreCase(other.getCountry());
        }
    }
}
