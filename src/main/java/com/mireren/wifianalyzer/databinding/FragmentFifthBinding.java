/*
 * Wraps a fragment layout's root ConstraintLayout together with two text views and a RecyclerView.
 * bind finds each by ID under a given root, fails fast on the first one absent, then casts them by
 * position and passes them to the constructor, which stores them as final fields.
 */
package com.mireren.wifianalyzer.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mireren.wifianalyzer.R;

public final class FragmentFifthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView mSelectValue;

  @NonNull
  public final TextView mAccessValue;

  @NonNull
  public final RecyclerView recyclerViewFifth;

  public FragmentFifthBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mSelectValue,
      @NonNull TextView mAccessValue, @NonNull RecyclerView recyclerViewFifth,
      @NonNull View includeBarview) {
    this.rootView = rootView;
    this.mSelectValue = mSelectValue;
    this.mAccessValue = mAccessValue;
    this.recyclerViewFifth = recyclerViewFifth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Looks up the views in the inflated root; a missing one is reported by its resource name.
   */
  @NonNull
  public static FragmentFifthBinding bind(@NonNull View rootView) {
    // The array order must match the casts and constructor arguments below: indices 0 and 1 become
    // the two TextViews, 2 the RecyclerView and 3 the include_barview view, which must also exist
    // or bind throws.
    int[] ids = {R.id.mSelectValue, R.id.mAccessValue, R.id.recyclerView_fifth, R.id.include_barview};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentFifthBinding((ConstraintLayout) rootView, (TextView) views[0],
        (TextView) views[1], (RecyclerView) views[2], views[3]);
  }
}
