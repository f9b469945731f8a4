/*
 * A one-item vlayout delegate adapter that shows a line chart and a bar chart. For each chart it
 * first looks for a saved image at picturePaths index 0 (line) or 1 (bar). If that file exists,
 * the image view is shown and the live chart view is hidden. Otherwise the live chart view is fed
 * from the shared ChartState singleton. The bound LineView and BarView are stored in public fields
 * during binding, so they stay null until the first bind.
 */
package com.mireren.wifianalyzer.ui.adapters;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.ui.views.BarView;
import com.mireren.wifianalyzer.ui.views.ChartImageView;
import com.mireren.wifianalyzer.ui.views.LineView;

import app.wifi.chart.ChartState;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.List;

public final class ChartAdapter extends DelegateAdapter.Adapter<AdapterViewHolder> {

    public final String tag;
    public final FragmentActivity context;
    public final LayoutHelper layoutHelper;
    public final VirtualLayoutManager.LayoutParams layoutParams;
    public final List<String> picturePaths;

    /**
     * Both chart views are reassigned on every bind from the inflated item and are null before the
     * first one.
     */
    public LineView lineView;
    public BarView barView;

    public ChartAdapter(@NotNull FragmentActivity context, LayoutHelper layoutHelper, @NotNull List<String> picturePaths , VirtualLayoutManager.LayoutParams layoutParams,int flags) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.picturePaths = picturePaths;
        // Bit 8 selects full-width, wrap-height params. Otherwise the layoutParams
        // argument is kept.
        if ((flags & 8) != 0) {
            layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        this.layoutParams = layoutParams;
        tag = ChartAdapter.class.getSimpleName();

    }

    @Override
    public int getItemCount() {
        // There is always exactly one item, and it holds both charts.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NotNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_chart, parent, false);
        return new AdapterViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NotNull AdapterViewHolder holder, int position) {
        View view = holder.itemView;
        // A new params object built from the stored one is set on every bind, so the view never
        // holds the adapter's own instance.
        view.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
        ChartImageView lineImage = (ChartImageView) holder.itemView.findViewById(R.id.lineImage);
        ChartImageView barImage = (ChartImageView) holder.itemView.findViewById(R.id.barImage);

        lineView = (LineView) holder.itemView.findViewById(R.id.head_lineView);
        this.barView = (BarView) holder.itemView.findViewById(R.id.head_barView);

        // The first entry, when present, is the line chart image path.
        String linePath = picturePaths.size() >=1 ?picturePaths.get(0):"";
        // With no first entry the path is empty, and File("").exists() is false, so the live line
        // chart branch runs.
        if (new File(linePath).exists()) {
            Log.e(tag,"line existe");
            if(lineView != null)
                lineView.setVisibility(View.INVISIBLE);
            lineImage.setVisibility(View.VISIBLE);
            Bitmap lineBitmap = BitmapFactory.decodeFile(linePath);
            lineImage.setData(lineBitmap);
        }else{
            // When ChartState has no line data, the LineView keeps whatever it showed before.
            if (ChartState.INSTANCE.lineData != null && lineView != null) lineView.setData(ChartState.INSTANCE.lineData);
        }

        // The bar image comes from the second entry; with zero or one entries the path is empty
        // and the live bar chart is used instead.
        String barPath = picturePaths.size() >=2 ? picturePaths.get(1):"";
        if (new File(barPath).exists()) {
            Log.e(tag,"bar existe");
            Bitmap barBitmap = BitmapFactory.decodeFile(barPath);
            barImage.setData(barBitmap);
            if(barView != null) barView.setVisibility(View.INVISIBLE);
            barImage.setVisibility(View.VISIBLE);
        }else{
            // The bar chart takes data, labels and colors together from ChartState, but only
            // barData is checked for null here.
            if (ChartState.INSTANCE.barData != null && barView != null) barView.setChartData(ChartState.INSTANCE.barData,ChartState.INSTANCE.barLabels,ChartState.INSTANCE.barColors);
        }
    }

    /**
     * All binding happens in onBindViewHolder; this offset variant does nothing.
     */
    @Override
    public void onBindViewHolderWithOffset(@NotNull AdapterViewHolder holder, int position, int offsetTotal) {
    }
}
