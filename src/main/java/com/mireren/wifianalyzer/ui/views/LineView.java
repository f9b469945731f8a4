/*
 * Hosts a line chart with a caption and a dBm label, styled from theme attributes that are read
 * once in the constructor. The chart is handed to a LineChartConfigurator, which keeps the text
 * and background colors. Gestures on the chart go to a LineChartTouchListener built around this
 * view. setData replaces the chart data, scrolls to the largest x value and limits the visible
 * window, and getData reads the data back through the configurator's chart. An optional
 * ChartClickListener is stored for other code to fetch.
 */
package com.mireren.wifianalyzer.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.mireren.wifianalyzer.R;

import app.listeners.ThemeAttrIds;
import app.views.charts.ChartClickListener;
import app.views.charts.LineChartConfigurator;
import app.views.charts.LineChartTouchListener;

import java.util.HashMap;

public final class LineView extends ConstraintLayout {

    public final String TAG = LineView.class.getSimpleName();
    /**
     * Filled by findCachedView, keyed by layout id.
     */
    public HashMap<Integer, View> viewCache;
    public LineChart lineChart;
    public TextView dbmLine;
    public ChartClickListener mChartClick;

    public LineChartConfigurator manager;


    public LineView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        View view = LayoutInflater.from(context).inflate(R.layout.layout_line, this, true);

        this.lineChart = view.findViewById(R.id.chartImage);
        this.dbmLine = view.findViewById(R.id.dbmLine);

        // The TypedArray must be recycled after use, so all four values are read before the
        // recycle below.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, ThemeAttrIds.chartAttrs, 0, 0);

        // Attribute indexes follow the order of ThemeAttrIds.chartAttrs: 0 background, 1 hide
        // caption, 2 text color, 3 caption text.
        int textColor = attributes.getColor(2, ContextCompat.getColor(context, R.color.colorBlack));
        int backgroundColor = attributes.getColor(0, ContextCompat.getColor(context, R.color.colorWhite));

        boolean hide = attributes.getBoolean(1, false);
        String line_text = attributes.getString(3);

        // A missing caption attribute becomes a single space rather than null.
        if (line_text == null) {
            line_text = " ";
        }
        attributes.recycle();

        TextView chartText;
        // The text is still set afterwards so a hidden caption keeps its value.
        if (hide) {
            chartText = (AppCompatTextView) findCachedView(R.id.linechartText);
            chartText.setVisibility(View.GONE);
        }

        chartText = (AppCompatTextView) findCachedView(R.id.linechartText);
        chartText.setText(line_text);

        dbmLine.setTextColor(textColor);

        // The configurator wraps the same LineChart instance as lineChart, so changes made through
        // manager.chart show up in this view.
        this.manager = new LineChartConfigurator(lineChart, textColor);

        manager.backgroundColor = backgroundColor;
        manager.chart.setBackgroundColor(backgroundColor);

        // The gesture listener is given this whole view, not only the chart.
        lineChart.setOnChartGestureListener(new LineChartTouchListener(this));

    }

    public final TextView getDbmLine() {
        return this.dbmLine;
    }

    public final void setDbmLine(TextView dbmLine) {
        this.dbmLine = dbmLine;
    }

    public final LineChart getLineChart() {
        return this.lineChart;
    }

    public final void setLineChart(LineChart lineChart) {
        this.lineChart = lineChart;
    }

    public final String getTAG() {
        return this.TAG;
    }


    public final LineData getData() {
        return this.manager.chart.getLineData();
    }


    public final ChartClickListener getMChartClick() {
        return this.mChartClick;
    }


    public final void setMChartClick(ChartClickListener mChartClick) {
        this.mChartClick = mChartClick;
    }

    public final void setData(LineData data) {
        LineChartConfigurator manager = this.manager;

        manager.chart.setData(data);
        // notifyDataChanged makes the newly attached data recompute its minimum and maximum values
        // before the viewport moves.
        LineData lineData = manager.chart.getData();
        lineData.notifyDataChanged();

        // Moves the viewport to the largest x value, deferred until the chart has a size
        manager.chart.moveViewToX(data.getXMax());
        manager.chart.invalidate();
        // Past 30 on the x axis, only 30 units stay visible at once. An xMax of 45 shows a 30-wide
        // window that can be scrolled, while an xMax of 20 leaves the whole range visible.
        if (data.getXMax() > 30.0F) {
            manager.chart.setVisibleXRangeMaximum(30.0F);
        }
    }

    /**
     * Searches the hierarchy for an id only when no view is cached for it. Ids that resolve to
     * null are searched again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view;

        view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
