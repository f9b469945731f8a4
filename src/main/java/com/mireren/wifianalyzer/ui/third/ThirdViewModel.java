/*
 * Ties the spectrum device to this ViewModel's lifetime: the device is opened when the ViewModel
 * is created and closed in onCleared, so configuration changes that keep the ViewModel do not
 * reopen it.
 */
package com.mireren.wifianalyzer.ui.third;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.mireren.Spectrum;

public final class ThirdViewModel extends ViewModel {
    public final String TAG = ThirdViewModel.class.getSimpleName();

    public ThirdViewModel() {
        Log.e(TAG, "ThirdViewModel.init :     Spectrum.openSpectrumDevice()");
        Spectrum.INSTANCE.openSpectrumDevice();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        Log.e(TAG, "ThirdViewModel.onCleared :Spectrum.closeSpectrumDevice()");
        Spectrum.INSTANCE.closeSpectrumDevice();
    }
}
