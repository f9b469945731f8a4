/*
 * Shows a list of file-name strings as rows of a vlayout DelegateAdapter section, one row per list
 * entry, with at most one row highlighted. The constructor fixes the layout helper and the row
 * layout params. onBindViewHolder applies those params to each row, and onBindViewHolderWithOffset
 * sets the click handler, background and text for the position. selectedPosition is the state that
 * decides which row is gray; it starts at -1, so no row is highlighted. PdfSelectListener is given
 * this adapter and the row position on every bind.
 */
package com.mireren.wifianalyzer.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.wifianalyzer.R;

import app.ui.lazy.PdfSelectListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PdfAdapter extends DelegateAdapter.Adapter {
    public final FragmentActivity activity;
    public final LayoutHelper layoutHelper;
    public final VirtualLayoutManager.LayoutParams layoutParams;

    public int selectedPosition;

    public List<String> items;

    /**
     * The flags argument chooses the layout params. When (flags & 8) is non-zero, the default
     * full-width, wrap-content params are used and the layoutParams argument is ignored. Otherwise
     * the argument is used, and it must be non-null or the null check fails. For example, flags 8
     * with null params works, and flags 0 with null params throws. The list is kept by reference,
     * not copied, so later changes to it show on the next bind.
     */
    public PdfAdapter(FragmentActivity fragmentActivity, LayoutHelper layoutHelper, List list, VirtualLayoutManager.LayoutParams layoutParams, int flags) {
        // bit 8 of the mask selects the default layout params
        VirtualLayoutManager.LayoutParams params = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params = (flags & 8) != 0 ? params : layoutParams;
        Intrinsics.checkNotNullParameter(fragmentActivity, "mContext");
        Intrinsics.checkNotNullParameter(layoutHelper, "mLayoutHelper");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(params, "mLayoutParams");
        this.activity = fragmentActivity;
        this.layoutHelper = layoutHelper;
        this.layoutParams = params;
        this.selectedPosition = -1;
        list.size();
        this.items = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(activity).inflate(R.layout.item_pdf, parent, false);
        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offset) {
        AdapterViewHolder adapterViewHolder = (AdapterViewHolder) holder;
        if (adapterViewHolder != null) {
            View itemView = adapterViewHolder.itemView;
            // A new listener is set on every bind, so a recycled view never keeps the listener of
            // the position it showed before.
            itemView.setOnClickListener(new PdfSelectListener(this, position));
        }
        String fileName = items.get(position);
        if (adapterViewHolder != null) {
            // Both branches set a color, so a recycled row that was gray is reset to white. With
            // selectedPosition 2, row 2 is gray and every other row is white; with -1, no row is
            // gray.
            if (position != selectedPosition) {
                adapterViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorWhite));
            } else {
                adapterViewHolder.itemView.setBackgroundColor(ContextCompat.getColor(activity, R.color.colorGray));
            }

            TextView textView = adapterViewHolder.itemView.findViewById(R.id.pdf_content);
            Intrinsics.checkNotNullExpressionValue(textView, "content");
            textView.setText(fileName);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterViewHolder adapterViewHolder = (AdapterViewHolder) holder;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "holder");
        View view = adapterViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        // Each row gets its own copy of the shared params, so views never hold one common params
        // object.
        view.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
