package com.mireren.wifianalyzer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mireren.wifianalyzer.ui.views.LineView;

/**
 * Holds just the root and a single LineView, both fixed at construction.
 */
public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineView lineView;

  public FragmentSecondBinding(@NonNull ConstraintLayout rootView, @NonNull LineView lineView) {
    this.rootView = rootView;
    this.lineView = lineView;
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
