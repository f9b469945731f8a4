/*
 * Compound view that shows a chart as a bitmap in an ImageView, together with a dBm label and a
 * title text inflated from layout_chartimage. The constructor reads the same chart theme
 * attributes as the bar view, except the background. These give the text colour for the dBm label,
 * the title text, and whether to hide that title. Callers push a rendered image through setData.
 */
package com.mireren.wifianalyzer.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.mireren.wifianalyzer.R;

import app.listeners.ThemeAttrIds;

import java.util.HashMap;

public final class ChartImageView extends ConstraintLayout {
    public HashMap<Integer, View> viewCache;
    public final String TAG = ChartImageView.class.getSimpleName();
    public TextView dbmLine;
    public ImageView chartImage;

    public ChartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_chartimage, this, true);
        dbmLine = (TextView) view.findViewById(R.id.dbmLine);
        chartImage = (ImageView) view.findViewById(R.id.chartImage);

        // Index 2 is the text colour (default black), 1 is the hide-title flag (default false) and
        // 3 is the title text, with a missing title replaced by a single space; index 0 is not
        // read here.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ThemeAttrIds.chartAttrs, 0, 0);
        int txtColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.colorBlack));
        boolean hidetext = typedArray.getBoolean(1, false);
        String text = typedArray.getString(3);
        if (text == null) {
            text = " ";
        }
        typedArray.recycle();

        // A hidden title still gets its text set below, so it shows again if made visible.
        if (hidetext) {
            TextView linechartText = (AppCompatTextView) findCachedViewById(R.id.linechartText);
            linechartText.setVisibility(View.GONE);
        }
        TextView linechartText = (AppCompatTextView) findCachedViewById(R.id.linechartText);
        linechartText.setText(text);
        dbmLine.setTextColor(txtColor);
    }

    public ChartImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Per-id view cache; a null lookup result is stored but counts as a miss, so that id is
     * searched again later.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final ImageView getChartImage() {
        return chartImage;
    }

    public final TextView getDbmLine() {
        return dbmLine;
    }

    public final String getTAG() {
        return TAG;
    }

    public final void setChartImage(ImageView chartImage) {
        this.chartImage = chartImage;
    }

    /**
     * Goes through the chartImage field, so a view passed to setChartImage is the one that gets
     * updated.
     */
    public final void setData(Bitmap bitmap) {
        this.chartImage.setImageBitmap(bitmap);
    }

    public final void setDbmLine(TextView dbmLine) {
        this.dbmLine = dbmLine;
    }
}
