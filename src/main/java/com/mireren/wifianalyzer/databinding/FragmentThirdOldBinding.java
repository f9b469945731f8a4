package com.mireren.wifianalyzer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mireren.wifianalyzer.ui.views.BarView;
import com.mireren.wifianalyzer.ui.views.ButtonSelect;

/**
 * Keeps only the root and a BarView, both final after construction.
 */
public final class FragmentThirdOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarView barView;

  public FragmentThirdOldBinding(@NonNull ConstraintLayout rootView, @NonNull BarView barView,
      @NonNull ButtonSelect select) {
    this.rootView = rootView;
    this.barView = barView;
  }

  /**
   * Returns the root given to the constructor.
   */
  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
