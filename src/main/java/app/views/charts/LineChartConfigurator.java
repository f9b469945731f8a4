package app.views.charts;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

/**
 * Sets up a line chart with transparent x labels, no scaling, and y axes fixed to the same range
 * and label count.
 */
public final class LineChartConfigurator {
    public final int labelColor;
    public int selectedIndex = -1;
    public final int maxVisibleValues = 30;
    public final LineChart chart;

    public LineChartConfigurator(LineChart lineChart, int labelColor) {
        this.chart = lineChart;
        this.labelColor = labelColor;
        this.selectedIndex = -1;
        lineChart.setNoDataText("wait for Wifi");
        // Mask bit 0 sets the offset to 90, so a raw 70 is shown as -20.
        AxisValueFormatter mValueFormatter = new AxisValueFormatter(0, 1);
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.f = (mValueFormatter);
        yAxis.e = labelColor;
        yAxis.K = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        yAxis.s = true;
        yAxis.J = 10f;
        yAxis.I = 15f;
        yAxis.f(0f);
        final YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.e = Color.TRANSPARENT;
        rightAxis.s = true;
        rightAxis.f(0f);

        final XAxis xAxis = lineChart.getXAxis();
        xAxis.s = false;
        xAxis.e = Color.TRANSPARENT;
        xAxis.G = XAxis.XAxisPosition.BOTTOM;
        // The x label count matches maxVisibleValues, 30.
        xAxis.g(maxVisibleValues);
        // no description text
        lineChart.setDescription(null);
        // Scaling is turned off so the fixed ranges below always hold.
        lineChart.setScaleEnabled(Boolean.FALSE);
        ComponentBase legend = lineChart.getLegend();
        legend.a = false;

        lineChart.setPadding(5, 5, 5, 5);

        AxisBase leftAxis = lineChart.getAxisLeft();
        leftAxis.e(70);
        leftAxis.f(0f);
        leftAxis.g(10);
        leftAxis.r = (Boolean.FALSE);
        AxisBase rightAxis2 = lineChart.getAxisRight();
        rightAxis2.e(70);
        rightAxis2.f(0f);
        rightAxis2.g(10);
        rightAxis2.r = (Boolean.FALSE);
    }
}
