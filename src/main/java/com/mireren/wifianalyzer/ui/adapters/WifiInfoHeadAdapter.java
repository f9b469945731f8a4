/*
 * Supplies the one-row header whose only interactive part is the wlanSwitch image.
 * onBindViewHolder only sets the row's params. onBindViewHolderWithOffset looks up the switch and
 * attaches a WlanToggleListener built with this adapter and that image view, which lets the
 * listener reach the public enabled field through the adapter.
 */
package com.mireren.wifianalyzer.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.wifianalyzer.R;

import app.ui.lazy.WlanToggleListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Header with the WLAN toggle. It holds no context, helper or params: it inflates with the parent's
 * context, binds full-width, wrap-height params, and a null layout helper is returned.
 */
public final class WifiInfoHeadAdapter extends DelegateAdapter.Adapter {
    /**
     * Starts as false, the Java default; nothing in this class assigns it.
     */
    public boolean enabled;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        return new AdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wifi_switch, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterViewHolder adapterViewHolder = (AdapterViewHolder) holder;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "holder");
        View view = adapterViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        view.setLayoutParams(new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }

    @Override
    public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offset) {
        AdapterViewHolder adapterViewHolder = (AdapterViewHolder) holder;
        if (adapterViewHolder != null) {
            View itemView = adapterViewHolder.itemView;
            ImageView imageView = itemView != null ? itemView.findViewById(R.id.wlanSwitch): null;
            // Binding stops quietly when the layout has no wlanSwitch view. Otherwise a new
            // listener replaces the previous one on each bind.
            if(imageView != null){
                imageView.setOnClickListener(new WlanToggleListener(this, imageView));
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
      // The header is always exactly one row.
      return 1;
    }
}
