/*
 * Compound view that wraps an MPAndroidChart bar chart, a dBm label, a title text and a
 * three-button ButtonSelect. The constructor inflates layout_bar and reads theme attributes for
 * text colour, background, title, and whether to hide the title. It then hands the chart to a
 * BarChartConfigurator and turns scaling off. Button switches and chart gestures are routed
 * through SwitchForwarder and BarChartTouchListener, both of which receive this view. Callers feed
 * data through setChartData and drive the band buttons through set2Ghz, setCount and
 * setSelectedPosition.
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.mireren.wifianalyzer.R;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.listeners.ThemeAttrIds;
import app.views.charts.BarChartConfigurator;
import app.views.charts.BarChartTouchListener;
import app.views.charts.ChartClickListener;
import app.views.charts.SwitchForwarder;

import java.util.HashMap;
import java.util.List;

public final class BarView extends ConstraintLayout implements OnChartValueSelectedListener {
    /**
     * The listener fields are only stored here and exposed through getters; BarView itself never
     * invokes them.
     */
    public OnRangeChangeListener mTouchListener;
    public ButtonSelect.OnSwitchListener switchListener;
    public int selectedPosition;
    public ChartClickListener mChartClick;
    public HashMap<Integer, View> viewCache;
    public final String TAG = BarView.class.getSimpleName();
    public boolean is2Ghz = true;
    public BarChart barChart;
    public TextView dbmBar;
    public ButtonSelect buttonSelect;
    public BarChartConfigurator manager;

    public BarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_bar, this, true);
        barChart = (BarChart) view.findViewById(R.id.barChart);
        dbmBar = (TextView) view.findViewById(R.id.dbmBar);
        buttonSelect = (ButtonSelect) view.findViewById(R.id.buttonSelect);

        // Indexes into ThemeAttrIds.chartAttrs are 0 for background (default white), 1 for hiding
        // the title (default false), 2 for text colour (default black) and 3 for the title text; a
        // missing title becomes a single space.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ThemeAttrIds.chartAttrs, 0, 0);
        int txtColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.colorBlack));
        int background = typedArray.getColor(0, ContextCompat.getColor(context, R.color.colorWhite));
        boolean hidetext = typedArray.getBoolean(1, false);
        String text = typedArray.getString(3);
        if (text == null) {
            text = " ";
        }
        // Recycled right after reading, because a TypedArray must not be used after recycle.
        typedArray.recycle();
        // Hiding still leaves the title text set below, so the text appears again if the view is
        // later made visible.
        if (hidetext) {
            TextView barchartText = (AppCompatTextView) findCachedViewById(R.id.barchartText);
            barchartText.setVisibility(View.GONE);
        }
        TextView barchartText = (AppCompatTextView) findCachedViewById(R.id.barchartText);
        barchartText.setText(text);
        dbmBar.setTextColor(txtColor);

        BarChartConfigurator configurator = new BarChartConfigurator(barChart, txtColor);
        this.manager = configurator;
        // The background is recorded on the configurator and also applied to the chart directly.
        configurator.backgroundColor = background;
        configurator.barChart.setBackgroundColor(background);
        barChart.setScaleEnabled(false);

        buttonSelect.setSwitch(new SwitchForwarder(this));

        barChart.setOnChartGestureListener(new BarChartTouchListener(this));
        barChart.setOnChartValueSelectedListener(this);
    }

    public BarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * xlist sets the number of x-axis labels and, together with realXlist, builds the formatter
     * that turns axis values into label text; invalidate then redraws with the new data. For
     * example, a list of 5 labels gives setLabelCount(5).
     */
    public final void setChartData(BarData data, List xlist, List realXlist) {
        barChart.setData(data);
        AxisBase xAxis = manager.barChart.getXAxis();
        xAxis.setLabelCount(xlist.size());
        xAxis.setValueFormatter(new BarChartConfigurator.IntLabelFormatter(xlist, realXlist));
        barChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry entry, Highlight highlight) {
    }

    /**
     * Caches each id's lookup; a null result is stored but treated as a miss, so the id is
     * searched again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final BarChart getBarChart() {
        return barChart;
    }

    public final ButtonSelect getButtonSelect() {
        return buttonSelect;
    }

    public final TextView getDbmBar() {
        return dbmBar;
    }

    public final ChartClickListener getMChartClick() {
        return mChartClick;
    }

    public final OnRangeChangeListener getMTouchListener() {
        return mTouchListener;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final ButtonSelect.OnSwitchListener getSwitch() {
        return switchListener;
    }

    public final String getTAG() {
        return TAG;
    }

    /**
     * For 2.4 GHz the band buttons are hidden with INVISIBLE, which keeps their layout space so
     * surrounding views do not shift; any other band shows them.
     */
    public final void set2Ghz(boolean is2Ghz) {
        this.is2Ghz = is2Ghz;
        buttonSelect.setVisibility(is2Ghz ? View.INVISIBLE : View.VISIBLE);
    }

    public final void setBarChart(BarChart barChart) {
        this.barChart = barChart;
    }

    public final void setButtonSelect(ButtonSelect buttonSelect) {
        this.buttonSelect = buttonSelect;
    }

    /**
     * Forwarded to ButtonSelect, which shows a button only when its count is above zero.
     */
    public final void setCount(int[] counts) {
        buttonSelect.setCount(counts);
    }

    public final void setDbmBar(TextView dbmBar) {
        this.dbmBar = dbmBar;
    }

    public final void setMChartClick(ChartClickListener mChartClick) {
        this.mChartClick = mChartClick;
    }

    public final void setMTouchListener(OnRangeChangeListener mTouchListener) {
        this.mTouchListener = mTouchListener;
    }

    /**
     * ButtonSelect also notifies its switch listener and recolours its buttons, so this follows
     * the same path as a user tap.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        buttonSelect.setSelectedPosition(selectedPosition);
    }

    public final void setSwitch(ButtonSelect.OnSwitchListener listener) {
        this.switchListener = listener;
    }

    /**
     * 区间变化监听器.
     */
    public interface OnRangeChangeListener {
        void onRangeChanged(int startIndex, int endIndex);
    }
}
