/*
 * Shows one footer row whose text is a fixed message given at construction. Unlike the list
 * adapters, all binding happens in onBindViewHolder, which sets both the layout params copy and
 * the message text. onBindViewHolderWithOffset does nothing beyond a cast. The layout helper is
 * returned as given, and the row count is always 1.
 */
package com.mireren.wifianalyzer.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.wifianalyzer.R;

import kotlin.jvm.internal.Intrinsics;

public final class TailAdapter extends DelegateAdapter.Adapter {
    public final FragmentActivity activity;
    public final LayoutHelper layoutHelper;
    public final VirtualLayoutManager.LayoutParams layoutParams;

    public final String message;

    /**
     * The message must be non-null. When (flags & 8) is non-zero, the default full-width,
     * wrap-content params replace layoutParams; otherwise layoutParams must be non-null. The
     * message is final, so changing the footer text needs a new adapter.
     */
    public TailAdapter(FragmentActivity fragmentActivity, LayoutHelper layoutHelper, String message, VirtualLayoutManager.LayoutParams layoutParams, int flags) {
        // bit 8 of the mask selects the default layout params
        VirtualLayoutManager.LayoutParams params = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params = (flags & 8) != 0 ? params : layoutParams;
        Intrinsics.checkNotNullParameter(fragmentActivity, "mContext");
        Intrinsics.checkNotNullParameter(layoutHelper, "mLayoutHelper");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(params, "mLayoutParams");
        this.activity = fragmentActivity;
        this.layoutHelper = layoutHelper;
        this.message = message;
        this.layoutParams = params;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterViewHolder adapterViewHolder = (AdapterViewHolder) holder;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "holder");
        View view = adapterViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        view.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));

        // item_tail must contain a tail_details view; if the layout lacks it, the not-null check
        // fails before any text is set.
        TextView textView = adapterViewHolder.itemView.findViewById(R.id.tail_details);
        Intrinsics.checkNotNullExpressionValue(textView, "messageTextView");
        textView.setText(message);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(activity).inflate(R.layout.item_tail, parent, false);
        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offset) {
        AdapterViewHolder adapterViewHolder = (AdapterViewHolder) holder;
    }

    @Override
    public int getItemCount() {
        // A single footer row, whatever the message.
        return 1;
    }
}
