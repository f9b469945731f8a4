// Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting.data.BarDataSet), written
// for this project: MPAndroidChart is not served by any registry here.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A series of bars drawn in the data set's colour.
 */
public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
