/*
 * Binds a fragment layout's root ConstraintLayout to a rating bar, two text views and a
 * RecyclerView. inflate builds the view tree from R.layout.fragment_fourth and hands it to bind,
 * which looks up each child by ID, throws on the first missing one and then calls the constructor;
 * getRoot returns the root for the fragment to display.
 */
package com.mireren.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mireren.wifianalyzer.R;

public final class FragmentFourthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RatingBar mRatingBar;

  @NonNull
  public final TextView ratingSelectValue;

  @NonNull
  public final TextView ratingRecommendValue;

  @NonNull
  public final RecyclerView recyclerViewFourth;

  /**
   * ratingSelectValue and ratingRecommendValue share a type, so only argument order keeps them
   * apart.
   */
  public FragmentFourthBinding(@NonNull ConstraintLayout rootView, @NonNull RatingBar mRatingBar,
      @NonNull TextView ratingSelectValue, @NonNull TextView ratingRecommendValue,
      @NonNull RecyclerView recyclerViewFourth, @NonNull View includeBarview) {
    this.rootView = rootView;
    this.mRatingBar = mRatingBar;
    this.ratingSelectValue = ratingSelectValue;
    this.ratingRecommendValue = ratingRecommendValue;
    this.recyclerViewFourth = recyclerViewFourth;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFourthBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it
    // without attaching; addView below then attaches only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the inflated root; a missing one is reported by its resource name.
   */
  @NonNull
  public static FragmentFourthBinding bind(@NonNull View rootView) {
    // Order must match the casts below: 0 the rating bar, 1 and 2 the select and recommend text
    // views, 3 the RecyclerView, 4 includeBarview, whose absence also makes bind throw.
    int[] ids = {R.id.mRatingBar, R.id.ratingSelectValue, R.id.ratingRecommendValue,
        R.id.recyclerViewFourth, R.id.includeBarview};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new FragmentFourthBinding((ConstraintLayout) rootView, (RatingBar) views[0],
        (TextView) views[1], (TextView) views[2], (RecyclerView) views[3], views[4]);
  }
}
