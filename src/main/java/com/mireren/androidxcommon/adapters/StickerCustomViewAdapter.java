/*
 * Supplies one row to a vlayout DelegateAdapter: getItemCount reports 1, and getItemViewType
 * reports 10 for that row. onCreateViewHolder logs the parent and view type, then wraps a freshly
 * inflated view, not attached to the parent, in an AdapterViewHolder. onBindViewHolder passes that
 * row view and 0 to DeviceUtils.setTextSizeRecursive, then sets full-width, content-height layout
 * params. onCreateLayoutHelper returns null, so the adapter supplies no LayoutHelper of its own.
 */
package com.mireren.androidxcommon.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import app.shell.DeviceUtils;
import com.mireren.wifianalyzer.ui.adapters.AdapterViewHolder;

public final class StickerCustomViewAdapter extends DelegateAdapter.Adapter<AdapterViewHolder> {

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        Log.e(null, "onCreateViewHolder  viewid = [0]  parent = [" + parent + "], viewType = [" + viewType + "]");
        return new AdapterViewHolder(LayoutInflater.from(null).inflate(0, parent, false));
    }

    @Nullable
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterViewHolder holder, final int position) {
        DeviceUtils.INSTANCE.setTextSizeRecursive(holder.itemView, 0);
        // New params are set on every bind and replace whatever the recycled view carried before.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    @Override
    public int getItemViewType(final int position) {
        return 10;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
