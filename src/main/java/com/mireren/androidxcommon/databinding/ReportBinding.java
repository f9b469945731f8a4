/*
 * Holds references to a report layout's views in final fields set by the constructor: the
 * ConstraintLayout root, four buttons, a RecyclerView and a RelativeLayout. getRoot returns the
 * ConstraintLayout root.
 */
package com.mireren.androidxcommon.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Button button1;
    @NonNull
    public final Button button2;
    @NonNull
    public final Button button3;
    @NonNull
    public final Button button4;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Arguments are matched by position, and button4 sits between textView2 and recyclerView
     * rather than next to the other buttons. Every Button is also a TextView, so swapped arguments
     * can still compile and store the wrong view; callers must keep this exact order.
     */
    public ReportBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button button1,
                         @NonNull Button button2, @NonNull Button button3,
                         @NonNull TextView textView, @NonNull TextView textView2,
                         @NonNull Button button4,@NonNull RecyclerView recyclerView,
                         @NonNull TextView textView3,
                         @NonNull RelativeLayout relativeLayout){
        this.rootLayout = rootLayout;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;

    }
}
