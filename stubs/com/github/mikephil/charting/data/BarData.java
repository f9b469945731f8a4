// Stand-in for MPAndroidChart's BarData (com.github.mikephil.charting.data.BarData), written for this
// project: MPAndroidChart is not served by any registry here.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/**
 * Bar data sets plus the width each bar takes on the x axis.
 */
public class BarData extends ChartData<BarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(BarDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public BarData(List<BarDataSet> dataSets) {
        super(dataSets);
    }

    /**
     * Width of one bar in x units (1 means bars at neighbouring whole x values touch).
     */
    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }
}
