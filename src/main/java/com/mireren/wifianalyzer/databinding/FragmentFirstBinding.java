/*
 * Holds final references to a layout's root ConstraintLayout, a BarView, a LineView, two
 * NameToValueCombineView instances and a text view. It offers no bind or inflate method, so
 * callers must find the views themselves and build it through the constructor.
 */
package com.mireren.wifianalyzer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mireren.wifianalyzer.ui.views.BarView;
import com.mireren.wifianalyzer.ui.views.LineView;
import com.mireren.wifianalyzer.ui.views.NameToValueCombineView;

public final class FragmentFirstBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final NameToValueCombineView combineProgress;

  @NonNull
  public final NameToValueCombineView combineText;

  @NonNull
  public final AppCompatTextView connectId;

  @NonNull
  public final LineView lineView;

  /**
   * combineProgress and combineText share a type, so swapping those two arguments still compiles
   * but wires each field to the other view.
   */
  public FragmentFirstBinding(@NonNull ConstraintLayout rootView, @NonNull BarView barView,
      @NonNull NameToValueCombineView combineProgress,
      @NonNull NameToValueCombineView combineText, @NonNull AppCompatTextView connectId,
      @NonNull LineView lineView) {
    this.rootView = rootView;
    this.barView = barView;
    this.combineProgress = combineProgress;
    this.combineText = combineText;
    this.connectId = connectId;
    this.lineView = lineView;
  }

  /**
   * Returns the root ConstraintLayout given to the constructor.
   */
  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
