/*
 * Wraps a layout whose root ConstraintLayout holds one BarView; bind finds it by
 * R.id.barView_third_old, throws a NullPointerException naming the resource when it is absent, and
 * builds the binding, while getRoot returns the root.
 */
package com.mireren.wifianalyzer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.ui.views.BarView;

public final class FragmentThirdOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BarView barViewThirdOld;

  public FragmentThirdOldBinding(@NonNull ConstraintLayout rootView, @NonNull BarView barViewThirdOld) {
    this.rootView = rootView;
    this.barViewThirdOld = barViewThirdOld;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the bar view in the inflated root of fragment_third_old.
   */
  @NonNull
  public static FragmentThirdOldBinding bind(@NonNull View rootView) {
    BarView barView = rootView.findViewById(R.id.barView_third_old);
    if (barView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.barView_third_old)));
    }
    // The root must itself be a ConstraintLayout; the cast throws ClassCastException for any other
    // root type.
    return new FragmentThirdOldBinding((ConstraintLayout) rootView, barView);
  }
}
