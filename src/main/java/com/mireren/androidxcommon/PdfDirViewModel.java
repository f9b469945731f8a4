/*
 * Holds a list of directory names as live data, starting from Kotlin's empty list so the first
 * observed value is an empty list rather than null.
 */
package com.mireren.androidxcommon;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.collections.EmptyList;

public final class PdfDirViewModel extends ViewModel {
    public final MutableLiveData<List<String>> dirs;

    public PdfDirViewModel() {
        MutableLiveData data = new MutableLiveData<>();
        data.setValue(EmptyList.INSTANCE);
        dirs = data;
    }
}
