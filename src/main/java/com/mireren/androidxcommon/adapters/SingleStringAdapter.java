/*
 * Lists the strings in items, one row each, in a vlayout DelegateAdapter. selectedPosition marks
 * one row: each bind paints that row gray and every other row white. Every bind gives its row a
 * new SingleChoiceClickListener that holds this adapter and the bound position. onSelect and
 * notifyOnSelect are open fields for that listener and for callers to set.
 */
package com.mireren.androidxcommon.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.ui.adapters.AdapterViewHolder;

import java.util.List;

import app.pdf.callback.NoOpIntCallback;
import app.pdf.callback.SingleChoiceClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One string a row; a tap selects the row (SingleChoiceClickListener), which is shown gray.
 */
public final class SingleStringAdapter extends DelegateAdapter.Adapter<AdapterViewHolder> {
    public final FragmentActivity mContext;
    public final LayoutHelper mLayoutHelper;
    public final List<String> items;
    /**
     * The selected row, -1 for none.
     */
    public int selectedPosition = -1;
    /**
     * Starts as the no-op callback, so the adapter works even when no caller sets one.
     */
    public Function1<Integer, Unit> onSelect = NoOpIntCallback.INSTANCE;
    public boolean notifyOnSelect = true;

    public SingleStringAdapter(FragmentActivity context, LayoutHelper layoutHelper, List<String> items) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        this.items = items;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.single_string_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterViewHolder holder, int position) {
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((TextView) holder.itemView).setText(items.get(position));
        // With the starting value -1, no position matches, so every row is white until a row is
        // selected.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext,
                position == selectedPosition ? R.color.colorGray : R.color.colorWhite));
        // The listener keeps the position as it was at bind time, and each bind replaces the
        // previous listener on the recycled view.
        holder.itemView.setOnClickListener(new SingleChoiceClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // The count is read from the caller's list, not a copy, so the rows follow whatever that
        // list holds when the RecyclerView asks.
        return items.size();
    }
}
