/*
 * Holds five ScaleTextHeightView children of a root ConstraintLayout, named first to fifth. bind
 * looks them up by ID in that order into a typed array, throws on the first missing one, and
 * passes the array entries to the constructor by position; getRoot returns the root.
 */
package com.mireren.wifianalyzer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mireren.views.ScaleTextHeightView;
import com.mireren.wifianalyzer.R;

public final class LayoutSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ScaleTextHeightView first;

  @NonNull
  public final ScaleTextHeightView second;

  @NonNull
  public final ScaleTextHeightView thrid;

  @NonNull
  public final ScaleTextHeightView fourth;

  @NonNull
  public final ScaleTextHeightView fifth;

  /**
   * All five view parameters share a type, so argument order alone decides which field each view
   * fills.
   */
  public LayoutSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScaleTextHeightView first, @NonNull ScaleTextHeightView second,
      @NonNull ScaleTextHeightView thrid, @NonNull ScaleTextHeightView fourth,
      @NonNull ScaleTextHeightView fifth) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
    this.thrid = thrid;
    this.fourth = fourth;
    this.fifth = fifth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the five views in the inflated root; a missing one is reported by its resource name.
   */
  @NonNull
  public static LayoutSettingBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.first, R.id.second, R.id.thrid, R.id.fourth, R.id.fifth};
    // Typing the array as ScaleTextHeightView makes the generic findViewById cast each view on
    // assignment, so a view of another type fails inside the loop instead of at the constructor
    // call.
    ScaleTextHeightView[] views = new ScaleTextHeightView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new LayoutSettingBinding((ConstraintLayout) rootView, views[0], views[1], views[2],
        views[3], views[4]);
  }
}
