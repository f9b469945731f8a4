/*
 * Holds one LiveData text for the first screen, seeded with a fixed placeholder string at
 * construction.
 */
package com.mireren.wifianalyzer.ui.first;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FirstViewModel extends ViewModel {

    public final MutableLiveData<String> text;

    public FirstViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is home Fragment");
    }
}
