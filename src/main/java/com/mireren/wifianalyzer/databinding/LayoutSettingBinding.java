package com.mireren.wifianalyzer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mireren.views.ScaleTextHeightView;

/**
 * Holds five ScaleTextHeightView fields, numbered first to fifth, each set once.
 */
public final class LayoutSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScaleTextHeightView firstScaleView;

  @NonNull
  public final ScaleTextHeightView secondScaleView;

  @NonNull
  public final ScaleTextHeightView thirdScaleView;

  @NonNull
  public final ScaleTextHeightView fourthScaleView;

  @NonNull
  public final ScaleTextHeightView fifthScaleView;

  /**
   * All five scale views share a type, so argument position alone decides which field each one
   * fills.
   */
  public LayoutSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleTextHeightView firstScaleView, @NonNull ScaleTextHeightView secondScaleView,
      @NonNull ScaleTextHeightView thirdScaleView, @NonNull ScaleTextHeightView fourthScaleView,
      @NonNull ScaleTextHeightView fifthScaleView) {
    this.rootView = rootView;
    this.firstScaleView = firstScaleView;
    this.secondScaleView = secondScaleView;
    this.thirdScaleView = thirdScaleView;
    this.fourthScaleView = fourthScaleView;
    this.fifthScaleView = fifthScaleView;
  }

  /**
   * Returns the root given to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
