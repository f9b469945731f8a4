/*
 * Shows one tail row holding a fixed message in a vlayout delegate list. The constructor fixes the
 * activity, layout helper, message and layout params. onCreateLayoutHelper hands back the stored
 * helper, and onCreateViewHolder inflates item_tail through the stored activity. onBindViewHolder
 * gives the row a fresh copy of the stored params and writes the message into its tail_details
 * text view.
 */
package com.mireren.androidxcommon.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.ui.adapters.AdapterViewHolder;

public final class TailAdapter extends DelegateAdapter.Adapter<AdapterViewHolder> {


    public final FragmentActivity mContext;
    public final LayoutHelper mLayoutHelper;
    public final String message;
    public final VirtualLayoutManager.LayoutParams mLayoutParams;

    /**
     * Only the bit with value 8 is tested. A mask of 9 (binary 1001) discards the passed
     * layoutParams for match-parent / wrap-content ones, while a mask of 7 (binary 0111) keeps the
     * caller's params.
     */
    public TailAdapter(FragmentActivity context, LayoutHelper layoutHelper, String message,
                       VirtualLayoutManager.LayoutParams layoutParams, int defaultsMask) {
        // bit 8 of the mask selects the default match-parent / wrap-content layout params
        if ((defaultsMask & 8) != 0) {
            layoutParams = new VirtualLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        mContext = context;
        mLayoutHelper = layoutHelper;
        this.message = message;
        mLayoutParams = layoutParams;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    /**
     * Left empty, so all of this row's binding work happens in onBindViewHolder.
     */
    @Override
    public void onBindViewHolderWithOffset(@NonNull final AdapterViewHolder holder, final int position, final int offsetTotal) {
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                int viewType) {
        return new AdapterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterViewHolder holder, final int position) {
        // Each bind builds a new LayoutParams copied from mLayoutParams, so the stored object
        // itself is never handed to a view.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
        TextView messageTextView = holder.itemView.findViewById(R.id.tail_details);
        messageTextView.setText(message);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
