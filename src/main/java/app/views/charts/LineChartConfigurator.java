/*
 * Applies a fixed style to an MPAndroidChart line chart in its constructor and keeps the chart and
 * the colours in fields. Both y axes are pinned to 0..70 with ten unforced labels. The left axis
 * shows values through AxisValueFormatter with its default offset of 90, and the right axis keeps
 * only its grid lines. Scaling and the legend are disabled.
 */
package app.views.charts;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public final class LineChartConfigurator {
    public final int labelColor;
    public int selectedIndex = -1;
    public final int maxVisibleValues = 30;
    public int backgroundColor;
    public final LineChart chart;

    public LineChartConfigurator(LineChart lineChart, int labelColor) {
        this.chart = lineChart;
        this.labelColor = labelColor;
        this.selectedIndex = -1;
        lineChart.setNoDataText("wait for Wifi");
        // Mask bit 0 replaces the 0 with 90, so a raw 70 is labelled -20.
        AxisValueFormatter valueFormatter = new AxisValueFormatter(0, 1);
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setValueFormatter(valueFormatter);
        yAxis.setTextColor(labelColor);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(true);
        yAxis.setSpaceBottom(10f);
        yAxis.setSpaceTop(15f);
        yAxis.setAxisMinimum(0f);
        final YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setTextColor(Color.TRANSPARENT);
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0f);

        final XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        // Transparent x labels keep their space and positions while hiding their text.
        xAxis.setTextColor(Color.TRANSPARENT);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Requests 30 x-axis labels, the value of maxVisibleValues.
        xAxis.setLabelCount(maxVisibleValues);
        // no description text
        lineChart.setDescription(null);
        lineChart.setScaleEnabled(Boolean.FALSE);
        ComponentBase legend = lineChart.getLegend();
        legend.setEnabled(false);

        lineChart.setPadding(5, 5, 5, 5);

        AxisBase leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMaximum(70);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(10, false);
        AxisBase rightAxis2 = lineChart.getAxisRight();
        rightAxis2.setAxisMaximum(70);
        rightAxis2.setAxisMinimum(0f);
        rightAxis2.setLabelCount(10, false);
    }
}
