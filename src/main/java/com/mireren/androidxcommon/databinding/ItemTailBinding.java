/*
 * A ViewBinding implementation with no view fields; its getRoot returns null.
 */
package com.mireren.androidxcommon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemTailBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
