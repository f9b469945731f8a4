/*
 * Holds one LiveData text for the fifth screen, seeded with a fixed placeholder string at
 * construction.
 */
package com.mireren.wifianalyzer.ui.fifth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FifthViewModel extends ViewModel {

    public final MutableLiveData<String> text;

    public FifthViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is five Fragment");
    }
}
