/*
 * Holds typed references to a layout's root ConstraintLayout, an image view, a RecyclerView, a
 * button and a RelativeLayout, so code driving the screen reaches them directly; getRoot returns
 * that root.
 */
package com.mireren.wifianalyzer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Each field is assigned once here and cannot change afterwards, since all are final; callers
   * must pass the views in the declared parameter order.
   */
  public ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull Button button, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.button = button;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
