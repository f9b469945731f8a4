package com.mireren.wifianalyzer.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mireren.wifianalyzer.ui.views.ButtonSelect;
import com.mireren.wifianalyzer.ui.views.GhzSwitch;
import com.mireren.wifianalyzer.ui.views.SettingView;
import com.mireren.wifianalyzer.ui.views.WifiSwitch;

/**
 * Holds the switches, setting view, list, two image views and a text view, all final after
 * construction.
 */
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
  public final SettingView settingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final WifiSwitch wifiSwitch;

  /**
   * Parameter order is fixed; two ConstraintLayout and two TextView parameters sit among the
   * stored ones, and the two image views share a type, so reordering silently swaps imageView and
   * secondImageView.
   */
  public MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonSelect buttonSelect,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView,
      @NonNull AppCompatImageView imageView, @NonNull GhzSwitch ghzSwitch,
      @NonNull TextView secondTextView, @NonNull SettingView settingView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView secondImageView,
      @NonNull RelativeLayout relativeLayout, @NonNull WifiSwitch wifiSwitch) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
    this.ghzSwitch = ghzSwitch;
    this.settingView = settingView;
    this.recyclerView = recyclerView;
    this.secondImageView = secondImageView;
    this.relativeLayout = relativeLayout;
    this.wifiSwitch = wifiSwitch;
  }

  /**
   * Returns the root given as the first constructor argument.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
