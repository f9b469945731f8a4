/*
 * Holds LiveData state for the fourth screen: a text that starts as null, a progress value that
 * starts at 0, and an overlap-data list seeded with one entry. Observers receive these initial
 * values as soon as they subscribe while active.
 */
package com.mireren.wifianalyzer.ui.fourth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import h.h.c.q0.bean.OverLapData;

import java.util.ArrayList;
import java.util.Arrays;

public final class FourthViewModel extends ViewModel {

    public MutableLiveData<String> text;
    public MutableLiveData<Float> progress;
    public final MutableLiveData<ArrayList<OverLapData>> items;

    public FourthViewModel() {
        text = new MutableLiveData<>();
        text.setValue(null);
        progress = new MutableLiveData<>();
        progress.setValue(0.0F);
        items = new MutableLiveData<>();
        items.setValue(new ArrayList<>(Arrays.asList(new OverLapData(null, null, null, 0, 15))));
    }
}
