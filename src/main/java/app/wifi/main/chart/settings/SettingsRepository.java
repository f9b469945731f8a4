package app.wifi.main.chart.settings;

import android.content.Context;

/**
 * Where the settings live: the context whose default shared preferences hold them.
 */
public final class SettingsRepository {
    public final Context context;

    /**
     * Holds the context as given; if that is an Activity, this object keeps it alive.
     */
    public SettingsRepository(Context context) {
        this.context = context;
    }
}
