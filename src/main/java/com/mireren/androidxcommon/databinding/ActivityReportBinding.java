/*
 * Holds direct references to the views of a report screen: a ConstraintLayout root, a button, a
 * RecyclerView and a RelativeLayout. Callers can reach these views without findViewById. getRoot
 * returns the ConstraintLayout passed to the constructor.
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

public final class ActivityReportBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Assigned from the constructor's refresh argument.
     */
    @NonNull
    public final Button button;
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
     * A Button is also a TextView, so arguments swapped between these positions may still compile;
     * callers must keep this exact order.
     */
    public ActivityReportBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView textView2,
                                 @NonNull RecyclerView recyclerView, @NonNull Button refresh,
                                 @NonNull RelativeLayout relativeLayout){
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.button = refresh;
        this.relativeLayout = relativeLayout;
    }

}
