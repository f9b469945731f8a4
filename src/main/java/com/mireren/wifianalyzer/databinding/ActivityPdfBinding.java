/*
 * Holds typed references to a screen's root ConstraintLayout, four buttons, a RecyclerView and a
 * RelativeLayout, so callers reach them without lookups; getRoot returns that root for attaching
 * the view tree.
 */
package com.mireren.wifianalyzer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final Button fourthButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * The four Button parameters share a type, so only argument order decides which of firstButton
   * through fourthButton each one fills, and a swap still compiles.
   */
  public ActivityPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView,
      @NonNull TextView textView, @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull Button thirdButton, @NonNull Button fourthButton,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
  }

  /**
   * Returns the same ConstraintLayout that was passed to the constructor as rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
