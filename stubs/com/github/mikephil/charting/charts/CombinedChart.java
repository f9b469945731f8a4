// Stand-in for MPAndroidChart's CombinedChart (com.github.mikephil.charting.charts.CombinedChart),
// written for this project: MPAndroidChart is not served by any registry here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

/**
 * Draws the bar and line data sets of its data in the order set with setDrawOrder (bars first by
 * default). Bars are 0.85 x units wide.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> {

    /**
     * The kinds of data, in the order they can be drawn; only the kinds the project uses.
     */
    public enum DrawOrder {
        BAR, LINE
    }

    private static final float BAR_WIDTH = 0.85f;
    protected DrawOrder[] mDrawOrder = {DrawOrder.BAR, DrawOrder.LINE};

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Kinds listed earlier are drawn first, so later ones paint over them. Null or empty is ignored.
     */
    public void setDrawOrder(DrawOrder[] order) {
        if (order == null || order.length == 0) {
            return;
        }
        mDrawOrder = order;
        invalidate();
    }

    @Override
    protected float getXPadding() {
        if (mData != null) {
            for (DataSet<? extends Entry> set : mData.getDataSets()) {
                if (set instanceof BarDataSet) {
                    return BAR_WIDTH / 2f;
                }
            }
        }
        return 0f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (DrawOrder kind : mDrawOrder) {
            if (kind == DrawOrder.BAR) {
                drawBarDataSets(canvas, mData.getDataSets(), BAR_WIDTH, false);
            } else {
                drawLineDataSets(canvas, mData.getDataSets());
            }
        }
    }
}
