// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting.charts.LineChart), written for
// this project: MPAndroidChart is not served by any registry here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

/**
 * Draws each LineDataSet as a polyline in its colour.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        drawLineDataSets(canvas, mData.getDataSets());
    }
}
