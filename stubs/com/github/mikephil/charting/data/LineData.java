// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting.data.LineData), written for
// this project: MPAndroidChart is not served by any registry here.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/**
 * Line data sets for a LineChart.
 */
public class LineData extends ChartData<LineDataSet> {

    public LineData() {
        super();
    }

    public LineData(LineDataSet... dataSets) {
        super(Arrays.asList(dataSets));
    }

    public LineData(List<LineDataSet> dataSets) {
        super(dataSets);
    }
}
