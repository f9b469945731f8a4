/*
 * Gathers the views of a fragment layout: a BarView, four RangeView controls, two text views and a
 * SpectrumView. bind looks up eight IDs under the given root, stops at the first missing one with
 * a NullPointerException naming its resource, then casts each by position and builds the binding;
 * getRoot returns the root ConstraintLayout.
 */
package com.mireren.wifianalyzer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.ui.views.BarView;
import com.mireren.wifianalyzer.ui.views.RangeView;
import com.mireren.wifianalyzer.ui.views.SpectrumView;

public final class FragmentThirdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarView barViewThird;

  @NonNull
  public final RangeView centerRange;

  @NonNull
  public final TextView lockThird;

  @NonNull
  public final TextView resetThird;

  @NonNull
  public final RangeView scanRange;

  @NonNull
  public final RangeView resolutionRange;

  @NonNull
  public final RangeView timeRange;

  /**
   * With two TextView and four RangeView parameters, order matters: spectrumView sits between
   * the third and fourth range views.
   */
  public FragmentThirdBinding(@NonNull ConstraintLayout rootView, @NonNull BarView barViewThird,
      @NonNull RangeView centerRange, @NonNull TextView lockThird,
      @NonNull TextView resetThird, @NonNull RangeView scanRange,
      @NonNull RangeView resolutionRange, @NonNull SpectrumView spectrumView,
      @NonNull RangeView timeRange) {
    this.rootView = rootView;
    this.barViewThird = barViewThird;
    this.centerRange = centerRange;
    this.lockThird = lockThird;
    this.resetThird = resetThird;
    this.scanRange = scanRange;
    this.resolutionRange = resolutionRange;
    this.timeRange = timeRange;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the views of fragment_third in the inflated root; a missing one is reported by its
   * resource name.
   */
  @NonNull
  public static FragmentThirdBinding bind(@NonNull View rootView) {
    // Positions are fixed: 0 bar view, 1 center range, 2 and 3 the lock and reset texts, 4 scan
    // range, 5 resolution range, 6 spectrum view, 7 time range; reordering this array without the
    // casts below mismatches types or silently swaps same-typed views.
    int[] ids = {R.id.barView_third, R.id.center_range, R.id.lock_third, R.id.reset_third,
        R.id.scan_range, R.id.resolution_range, R.id.spectrumView, R.id.time_range};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // A view whose type differs from its cast, such as a plain View at spectrumView, throws
    // ClassCastException here rather than inside the lookup loop.
    return new FragmentThirdBinding((ConstraintLayout) rootView, (BarView) views[0],
        (RangeView) views[1], (TextView) views[2], (TextView) views[3], (RangeView) views[4],
        (RangeView) views[5], (SpectrumView) views[6], (RangeView) views[7]);
  }
}
