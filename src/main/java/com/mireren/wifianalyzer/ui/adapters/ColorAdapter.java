/*
 * A vlayout delegate adapter that lists color swatches, one item per entry in colors, each showing
 * its color and a 1-based number. selectedIndex marks the swatch drawn with padding and white
 * number text, and -1 marks none. Binding is split across two callbacks: onBindViewHolder only
 * sets layout params, and onBindViewHolderWithOffset fills in the content and attaches the click
 * listener. That listener is built from the adapter, the position and the holder.
 */
package com.mireren.wifianalyzer.ui.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.wifianalyzer.R;

import kotlin.LazyKt;
import app.ui.lazy.ColorClickListener;
import app.ui.lazy.ColorViewModelLazy;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class ColorAdapter extends DelegateAdapter.Adapter<AdapterViewHolder> {

    public final String tag;
    public final FragmentActivity context;
    public final LayoutHelper layoutHelper;
    public final VirtualLayoutManager.LayoutParams layoutParams;
    public ArrayList<Integer> colors;
    public int lastIndex = -1;


    // 选中了的色板索引
    public int selectedIndex = -1;
    /**
     * Resolved through ColorViewModelLazy only on the first getValue call.
     */
    public final Lazy viewModelLazy;

    public ColorAdapter(@NotNull FragmentActivity context, LayoutHelper layoutHelper, @NotNull ArrayList<Integer> list , VirtualLayoutManager.LayoutParams layoutParams,int flags) {
        this.context = context;
        this.layoutHelper = layoutHelper;

        // Bit 8 selects full-width, wrap-height params; otherwise the passed params are discarded
        // and null is stored.
        if ((flags & 8) != 0) {
            layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = null;
        }
        this.layoutParams = layoutParams;
        tag = ColorAdapter.class.getSimpleName();

        selectedIndex = -1;
        lastIndex = -1;


        viewModelLazy = LazyKt.lazy(new ColorViewModelLazy(this));

        int size = list.size();
        // The list is stored by reference, so later changes the caller makes to it change
        // getItemCount.
        this.colors = list;
    }

    @Override
    public int getItemCount() {
        // The item count follows the colors list directly.
        return colors.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NotNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_color, parent, false);
        return new AdapterViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NotNull AdapterViewHolder holder, int position) {
        View view = holder.itemView;
        view.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
    }

    @Override
    public void onBindViewHolderWithOffset(@NotNull AdapterViewHolder holder, int position, int offsetTotal) {
        if (holder instanceof AdapterViewHolder) {
            // A new listener is set on every bind so it carries the current position rather than a
            // stale one from a recycled view.
            holder.itemView.setOnClickListener( new ColorClickListener(this,position, holder));

            AppCompatImageView color = (AppCompatImageView) holder.itemView.findViewById(R.id.color_color);
            TextView poi = (TextView) holder.itemView.findViewById(R.id.color_poi);

            Integer colorValue = colors.get(position);
            if (color != null) color.setBackgroundColor(colorValue);
            // Numbers are 1-based: position 0 shows "1".
            if (poi != null) poi.setText(String.valueOf(position + 1));
            // 把选中的色板加个框。
            if (selectedIndex == position) {
                if (poi != null) poi.setTextColor(Color.WHITE);
                // Ten pixels of padding on each side leave room around the swatch for the frame.
                holder.itemView.setPadding(10, 10, 10, 10);
            } else {
                if (poi != null) poi.setTextColor(Color.BLACK);
                // Padding and text color are reset on unselected items because a recycled view may
                // still carry the selected look.
                holder.itemView.setPadding(0, 0, 0, 0);
            }
        }

    }
}
