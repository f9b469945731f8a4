/*
 * Groups the views of one pdf_triple row into final fields set once by the constructor: the
 * ConstraintLayout root, a bottom line view and three AppCompatTextView values. TripleAdapter can
 * then reach these views directly, and getRoot returns the root.
 */
package com.mireren.androidxcommon.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PdfTripleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final AppCompatTextView value1;
    @NonNull
    public final AppCompatTextView value2;
    @NonNull
    public final AppCompatTextView value3;

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
    /**
     * Stores each argument unchanged. TripleAdapter calls this only after confirming that all four
     * looked-up child views are non-null.
     */
    public PdfTripleBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
                            @NonNull AppCompatTextView value1, @NonNull AppCompatTextView value2,
                            @NonNull AppCompatTextView value3){
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
    }


}
