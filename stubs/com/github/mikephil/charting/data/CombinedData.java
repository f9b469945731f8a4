// Stand-in for MPAndroidChart's CombinedData (com.github.mikephil.charting.data.CombinedData), written
// for this project: MPAndroidChart is not served by any registry here. The project only needs it as
// CombinedChart's data type.
package com.github.mikephil.charting.data;

/**
 * Bar and line data sets side by side in one chart; add them with addDataSet.
 */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {

    public CombinedData() {
        super();
    }
}
