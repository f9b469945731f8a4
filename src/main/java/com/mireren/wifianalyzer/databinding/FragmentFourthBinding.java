package com.mireren.wifianalyzer.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a rating bar, two text views and a list, all final after construction.
 */
public final class FragmentFourthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * firstTextView and secondTextView share a type, so only argument order keeps them apart.
   */
  public FragmentFourthBinding(@NonNull ConstraintLayout rootView, @NonNull RatingBar ratingBar,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull RecyclerView recyclerView, @NonNull View includeBarview) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
