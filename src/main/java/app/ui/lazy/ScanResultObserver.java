package app.ui.lazy;

import android.net.wifi.ScanResult;

import androidx.lifecycle.Observer;

/**
 * Registered only as a placeholder observer; it keeps no state, so one shared INSTANCE serves.
 */
public final class ScanResultObserver<T> implements Observer {
    public static final ScanResultObserver INSTANCE = new ScanResultObserver();

    // Only casts the value; nothing else is done with it.
    @Override
    public void onChanged(Object o) {
        ScanResult scanResult = (ScanResult) o;
    }
}
