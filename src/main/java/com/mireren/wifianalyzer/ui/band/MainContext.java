/*
 * Holds a single SettingsStore for the app, built lazily over a SettingsRepository of
 * MyApplication.context.
 */
package com.mireren.wifianalyzer.ui.band;

import com.mireren.wifianalyzer.MyApplication;

import app.wifi.main.chart.settings.SettingsRepository;
import app.wifi.main.chart.settings.SettingsStore;

/**
 * The app-wide settings, made from the application context on first use.
 */
public final class MainContext {
    public static final MainContext INSTANCE = new MainContext();
    private SettingsStore settings;

    private MainContext() {
    }

    /**
     * Synchronized, so two threads making the first call together still build one store.
     */
    public synchronized SettingsStore getSettings() {
        if (settings == null) {
            settings = new SettingsStore(new SettingsRepository(MyApplication.context));
        }
        return settings;
    }
}
