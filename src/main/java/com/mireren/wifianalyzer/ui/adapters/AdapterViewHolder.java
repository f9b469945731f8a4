/*
 * A plain RecyclerView holder used by the chart, color, filter and head adapters; a null item view
 * is rejected before it reaches the base class.
 */
package com.mireren.wifianalyzer.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class AdapterViewHolder extends RecyclerView.ViewHolder {
   public AdapterViewHolder(View itemView) {
      super(Objects.requireNonNull(itemView));
   }
}
