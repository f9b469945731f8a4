/*
 * Observer of a nullable String-to-String map. Only a null value triggers work: an AssetLoader
 * built from this observer and a new empty LinkedHashMap is handed to PrefsUtils.runInBackground.
 * A non-null map is left untouched.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.mireren.wifianalyzer.MainActivity;

import app.headview.PrefsUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class VendorMapObserver implements Observer<Map<String, String>> {
    public final MainActivity activity;

    public VendorMapObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // loads the map in the background when none is set yet
    @Override
    public final void onChanged(Map<String, String> map) {
        if (map == null) {
            // LinkedHashMap keeps entries in insertion order.
            LinkedHashMap newMap = new LinkedHashMap<>();
            PrefsUtils.runInBackground(new AssetLoader(this, newMap));
        }
    }
}
