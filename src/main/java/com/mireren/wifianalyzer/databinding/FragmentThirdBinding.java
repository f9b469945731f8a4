package com.mireren.wifianalyzer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mireren.wifianalyzer.ui.views.BarView;
import com.mireren.wifianalyzer.ui.views.ButtonSelect;
import com.mireren.wifianalyzer.ui.views.RangeView;
import com.mireren.wifianalyzer.ui.views.SpectrumView;

/**
 * Holds a BarView, four RangeView fields and two text views; every field is set once.
 */
public final class FragmentThirdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarView barView;

  @NonNull
  public final RangeView firstRangeView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final RangeView secondRangeView;

  @NonNull
  public final RangeView thirdRangeView;

  @NonNull
  public final RangeView fourthRangeView;

  /**
   * With three TextView and four RangeView parameters, order matters: textView comes before
   * firstTextView, and spectrumView sits between the third and fourth range views.
   */
  public FragmentThirdBinding(@NonNull ConstraintLayout rootView, @NonNull BarView barView,
      @NonNull ButtonSelect select, @NonNull RangeView firstRangeView,
      @NonNull TextView textView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull RangeView secondRangeView,
      @NonNull RangeView thirdRangeView, @NonNull SpectrumView spectrumView,
      @NonNull RangeView fourthRangeView) {
    this.rootView = rootView;
    this.barView = barView;
    this.firstRangeView = firstRangeView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.secondRangeView = secondRangeView;
    this.thirdRangeView = thirdRangeView;
    this.fourthRangeView = fourthRangeView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
