package app.listeners;

import androidx.lifecycle.Observer;

import com.mireren.wifianalyzer.MainActivity;

import app.headview.PrefsUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FilterMapObserver implements Observer {
    public final MainActivity activity;

    public FilterMapObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // loads the map in the background when none is set yet
    @Override
    public final void onChanged(Object obj) {
        Map map = (Map) obj;
        if (map == null) {
            LinkedHashMap newMap = new LinkedHashMap<>();
            PrefsUtils.runInBackground(new AssetLoader(this, newMap));
        }
    }
}
