package app.wifi.main.chart.settings;

/**
 * The app's settings, kept in the repository's shared preferences.
 */
public final class SettingsStore {
    public final SettingsRepository repository;

    /**
     * Only the repository is held; the store has no state of its own.
     */
    public SettingsStore(SettingsRepository repository) {
        this.repository = repository;
    }
}
