// Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting.charts.BarChart), written for
// this project: MPAndroidChart is not served by any registry here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * Draws each BarEntry as a rectangle the data's bar width wide, centred on its x value.
 */
public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mDrawBarShadow;
    protected boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Draws a grey column behind each bar over the whole chart height.
     */
    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
        invalidate();
    }

    /**
     * Kept only: the stand-in draws no value texts.
     */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected float getXPadding() {
        // This stub always adds half a bar of room on each side. MPAndroidChart adds it only after
        // setFitBars(true), otherwise the outer bars are cut in half.
        return mData != null ? mData.getBarWidth() / 2f : 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawBarDataSets(canvas, mData.getDataSets(), mData.getBarWidth(), mDrawBarShadow);
    }

    /**
     * The bar under the touched x value: among the bars whose width covers it, the one whose centre
     * is nearest, and of equal ones the one whose span (base to top) is nearest the touched y.
     * Null when no bar covers that x.
     */
    @Override
    protected Highlight findHighlight(float xValue, float yValue) {
        float half = mData.getBarWidth() / 2f;
        float base = getBarBase();
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<BarDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            BarDataSet set = sets.get(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry entry = set.getEntryForIndex(j);
                float dx = Math.abs(entry.getX() - xValue);
                if (dx > half) {
                    continue;
                }
                float spanLow = Math.min(base, entry.getY());
                float spanHigh = Math.max(base, entry.getY());
                float dy = yValue < spanLow ? spanLow - yValue : (yValue > spanHigh ? yValue - spanHigh : 0f);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    best = entry;
                    bestSet = i;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        return best == null ? null : new Highlight(best.getX(), best.getY(), bestSet);
    }
}
