/*
 * Supplies a single static header row for the rating section, inflated from item_rating_head with
 * no per-position data. Construction chooses the layout helper and the row layout params.
 * onBindViewHolder applies a copy of those params to the row, and onBindViewHolderWithOffset binds
 * nothing. getItemCount is fixed at 1, so the header is present whatever the rating data holds.
 */
package com.mireren.wifianalyzer.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.wifianalyzer.R;

import kotlin.jvm.internal.Intrinsics;

public final class RatingHeadAdapter extends DelegateAdapter.Adapter {
    public final Context context;
    public final LayoutHelper layoutHelper;
    public final VirtualLayoutManager.LayoutParams layoutParams;

    /**
     * Passes null params with flags 4, so the default full-width, wrap-content params are used.
     */
    public RatingHeadAdapter(Context context, LayoutHelper layoutHelper) {
        this(context, layoutHelper, null, 4);
    }

    /**
     * A non-zero (flags & 4) picks the default params and ignores layoutParams; otherwise
     * layoutParams must be non-null or the check fails. For example, flags 4 works with null
     * params, but flags 0 with null throws.
     */
    public RatingHeadAdapter(Context context, LayoutHelper layoutHelper, VirtualLayoutManager.LayoutParams layoutParams, int flags) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_rating_head, parent, false);
        return new AdapterViewHolder(view);
    }


    @Override
    public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offset) {

        AdapterViewHolder adapterViewHolder = (AdapterViewHolder) holder;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterViewHolder adapterViewHolder = (AdapterViewHolder) holder;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "holder");
        View view = adapterViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        // A copy of the shared params is set so the header view owns its own params object.
        view.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }
    @Override
    public int getItemCount() {
        // A single header row, independent of any data.
        return 1;
    }
}
