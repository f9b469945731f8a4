/*
 * A single shared, stateless Observer instance; because onChanged is empty, observing with it has
 * no visible effect.
 */
package app.ui.lazy;

import android.net.wifi.ScanResult;

import androidx.lifecycle.Observer;

public final class ScanResultObserver implements Observer<ScanResult> {
    public static final ScanResultObserver INSTANCE = new ScanResultObserver();

    // Nothing is done with the value.
    @Override
    public void onChanged(ScanResult scanResult) {
    }
}
