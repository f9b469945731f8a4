/*
 * Supplies the single footer row of the Wi-Fi info section, which holds the Connect and Disconnect
 * controls. The constructor fixes the layout helper and params, and onBindViewHolder sets a copy
 * of the params on the row. onBindViewHolderWithOffset wires ConnectClickListener and
 * DisconnectClickListener, each built with this adapter. Whatever is stored in the public listener
 * field when a click happens is therefore reachable by those listeners through the adapter.
 */
package com.mireren.wifianalyzer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.wifianalyzer.R;

import app.ui.lazy.ConnectClickListener;
import app.ui.lazy.DisconnectClickListener;
import app.ui.lazy.PageActionListener;

import kotlin.jvm.internal.Intrinsics;

public final class WifiInfoTailAdapter extends DelegateAdapter.Adapter {
    public final Context context;
    public final LayoutHelper layoutHelper;
    public final VirtualLayoutManager.LayoutParams layoutParams;

    /**
     * Null until assigned from outside; no method in this class sets it.
     */
    public PageActionListener listener;

    /**
     * A non-zero (flags & 4) picks the default full-width, wrap-content params and ignores
     * layoutParams; otherwise layoutParams must be non-null. There is no shorter constructor, so
     * callers pass null with flags 4 to get the defaults.
     */
    public WifiInfoTailAdapter(Context context, LayoutHelper layoutHelper, VirtualLayoutManager.LayoutParams layoutParams, int flags) {
        // bit 4 of the mask selects the default layout params
        VirtualLayoutManager.LayoutParams params = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params = (flags & 4) != 0 ? params : layoutParams;
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(layoutHelper, "mLayoutHelper");
        Intrinsics.checkNotNullParameter(params, "mLayoutParams");
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutParams = params;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.item_wifiinfo_tail, parent, false);
        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offset) {
        AdapterViewHolder adapterViewHolder = (AdapterViewHolder) holder;
        if (adapterViewHolder != null) {
            TextView connectView = adapterViewHolder.itemView.findViewById(R.id.Connect);
            View itemView = adapterViewHolder.itemView;
            TextView disconnectView = (TextView) itemView.findViewById(R.id.Disconnect);
            // Each control is null-checked on its own, so a layout missing one control still gets
            // the other one wired.
            if (connectView != null) {
                connectView.setOnClickListener(new ConnectClickListener(this));
            }
            if (disconnectView != null) {
                disconnectView.setOnClickListener(new DisconnectClickListener(this));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterViewHolder adapterViewHolder = (AdapterViewHolder) holder;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "holder");
        View view = adapterViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        // A copy of the shared params is set so the footer view owns its own params object.
        view.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always a single footer row.
        return 1;
    }
}
