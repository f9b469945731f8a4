/*
 * Wraps a layout whose root is a ConstraintLayout holding one LineView: bind finds that view by
 * R.id.lineView_second and passes it with the root to the constructor, and getRoot returns the
 * root.
 */
package com.mireren.wifianalyzer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.ui.views.LineView;

public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LineView lineViewSecond;

  /**
   * Both references are final, so pointing at another view tree needs a new binding.
   */
  public FragmentSecondBinding(@NonNull ConstraintLayout rootView, @NonNull LineView lineViewSecond) {
    this.rootView = rootView;
    this.lineViewSecond = lineViewSecond;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the line view in the inflated root; a missing one is reported by its resource name.
   */
  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    LineView lineViewSecond = rootView.findViewById(R.id.lineView_second);
    if (lineViewSecond == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.lineView_second)));
    }
    // The cast assumes the bound root itself is a ConstraintLayout; any other root type throws
    // ClassCastException here.
    return new FragmentSecondBinding((ConstraintLayout) rootView, lineViewSecond);
  }
}
