/*
 * Holds one LiveData text for the second screen, seeded with a fixed placeholder string at
 * construction.
 */
package com.mireren.wifianalyzer.ui.second;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class SecondViewModel extends ViewModel {

    public final MutableLiveData<String> text;

    public SecondViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is dashboard Fragment");
    }
}
