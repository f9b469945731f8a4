/*
 * Builds an alert dialog that lists the Wi-Fi channels allowed in a chosen country. The country
 * code comes from a saved preference and the display language from the app's language preference.
 * Both feed a CountryChannels lookup, whose label and 2.4 GHz and 5 GHz channel lists become three
 * lines of the message. The OK button's listener does nothing, so the dialog closes through
 * AlertDialog's usual dismissal after a button click.
 */
package com.mireren.wifianalyzer.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.SpanUtils;
import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.ui.band.MainContext;

import app.headview.PrefsUtils;
import app.wifi.main.chart.settings.CountryChannels;
import app.wifi.main.chart.settings.LocaleDefaults;
import app.wifi.main.chart.settings.SettingsRepository;
import app.wifi.main.chart.settings.SettingsStore;

import java.util.Locale;

import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.lang3.StringUtils;

public final class ChannelDialog extends BaseDialogFragment {
    public static final ChannelDialog INSTANCE = new ChannelDialog();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // When no country is saved, the default is "CN" only if the device locale string is
        // exactly "zh_CN", and "US" otherwise; so "zh_TW" falls back to "US".
        CountryChannels channelInfo = CountryChannels.get(
                PrefsUtils.getSharedString(
                        getContext(), "countryCode",
                        "zh_CN".equals(Locale.getDefault().toString()) ? "CN" : "US"
                )
        );

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle(getString(R.string.channel_available));
        SpanUtils spanUtils = new SpanUtils();
        String country = channelInfo.locale.getCountry();
        StringBuilder header = new StringBuilder().append(country == null ? "" : country).append(" - ");
        SettingsStore settings = MainContext.INSTANCE.getSettings();
        Locale defaultLocale = LocaleDefaults.Available.defaultLocale;
        String languageTag = defaultLocale.getLanguage() + "_" + defaultLocale.getCountry();
        SettingsRepository repository = settings.repository;
        String key = repository.context.getString(R.string.language_key);
        // read the saved language; if that fails, store the default one
        try {
            // getString throws ClassCastException when the key holds a non-string value; the catch
            // then overwrites that value with the default tag, which also stays in languageTag.
            languageTag = PreferenceManager.getDefaultSharedPreferences(repository.context).getString(key, languageTag);
        } catch (Exception e) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(repository.context).edit();
            editor.putString(key, languageTag);
            editor.apply();
        }
        // Tag shapes: "en" gives Locale("en"), "pt_br" gives Locale("pt", "BR") with the country
        // uppercased, and any other part count, such as "a_b_c", gives the default locale; the
        // result is used only if a matching entry exists among the available locales.
        String[] parts = languageTag.split("_");
        Locale locale = IterableUtils.find(LocaleDefaults.Available.locales,
                new LocaleDefaults.LocaleMatcher(parts.length == 1 ? new Locale(parts[0])
                        : parts.length == 2 ? new Locale(parts[0], StringUtils.upperCase(parts[1])) : LocaleDefaults.Available.defaultLocale, null));

        AlertDialog dialog = builder
                .setMessage(
                        spanUtils
                                .appendLine(header.append(channelInfo.getLabel(locale == null ? LocaleDefaults.Available.defaultLocale : locale)).toString())
                                .appendLine("2.4GHz:" + channelInfo.getLabels2Ghz())
                                .appendLine("5GHz:" + channelInfo.getLabels5Ghz())
                                .create()
                )
                .setPositiveButton(android.R.string.ok, OkClickListener.INSTANCE)
                .create();

        return dialog;
    }

    @Override
    public void clearViewCache() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
