/*
 * Binds the main_activity layout: inflate creates its tree with no parent and hands it to bind,
 * which finds eleven views by ID, throws on the first missing one, casts each by position and
 * calls the constructor. The resulting object keeps final references to nine views including the
 * root, among them the GhzSwitch, WifiSwitch, SettingView tab bar and RecyclerView, and getRoot
 * returns that root.
 */
package com.mireren.wifianalyzer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.ui.views.ButtonSelect;
import com.mireren.wifianalyzer.ui.views.GhzSwitch;
import com.mireren.wifianalyzer.ui.views.SettingView;
import com.mireren.wifianalyzer.ui.views.WifiSwitch;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final GhzSwitch ghzSwitch;

  @NonNull
  public final SettingView tabBar;

  @NonNull
  public final RecyclerView pdfRecyclerView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final WifiSwitch wifiSwitch;

  /**
   * The two TextView and two AppCompatImageView parameters share types, so their order alone
   * decides which view becomes textView and which becomes imageView or secondImageView.
   */
  public MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonSelect buttonSelect,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView,
      @NonNull AppCompatImageView imageView, @NonNull GhzSwitch ghzSwitch,
      @NonNull TextView secondTextView, @NonNull SettingView tabBar,
      @NonNull RecyclerView pdfRecyclerView, @NonNull AppCompatImageView secondImageView,
      @NonNull RelativeLayout relativeLayout, @NonNull WifiSwitch wifiSwitch) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
    this.ghzSwitch = ghzSwitch;
    this.tabBar = tabBar;
    this.pdfRecyclerView = pdfRecyclerView;
    this.secondImageView = secondImageView;
    this.relativeLayout = relativeLayout;
    this.wifiSwitch = wifiSwitch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflation gives the root no LayoutParams from its layout_ attributes;
    // those take effect only once the caller attaches the view.
    return bind(inflater.inflate(R.layout.main_activity, null, false));
  }

  /**
   * Looks up the views in the inflated root; a missing one is reported by its resource name.
   */
  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Index order here must match the casts below: 0 ButtonSelect, 1 inner ConstraintLayout, 2 and
    // 5 TextViews, 3 and 8 image views, 4 GhzSwitch, 6 SettingView, 7 RecyclerView, 9
    // RelativeLayout, 10 WifiSwitch.
    int[] ids = {R.id.buttonSelect, R.id.constraintLayout, R.id.textView, R.id.imageView,
        R.id.ghzSwitch, R.id.secondTextView, R.id.tabBar, R.id.pdfRecyclerView,
        R.id.secondImageView, R.id.relativeLayout, R.id.wifiSwitch};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Every view is cast by position, so a layout view of the wrong type throws ClassCastException
    // here even after all eleven lookups have succeeded.
    return new MainActivityBinding((ConstraintLayout) rootView, (ButtonSelect) views[0],
        (ConstraintLayout) views[1], (TextView) views[2], (AppCompatImageView) views[3],
        (GhzSwitch) views[4], (TextView) views[5], (SettingView) views[6],
        (RecyclerView) views[7], (AppCompatImageView) views[8], (RelativeLayout) views[9],
        (WifiSwitch) views[10]);
  }
}
