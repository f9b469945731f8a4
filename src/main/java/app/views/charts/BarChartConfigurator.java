/*
 * Styles an MPAndroidChart bar chart once, in the constructor. It turns off shadows and the
 * legend, draws values above the bars, puts the x axis at the bottom, and fixes both y axes to
 * 0..70. The left axis is labelled through an AxisValueFormatter that uses the default offset of
 * 90. The nested IntLabelFormatter maps an x position to a label taken from one list, and shows it
 * only when the value also appears in a second list.
 */
package app.views.charts;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public final class BarChartConfigurator {
    public final int labelColor;
    public int selectedIndex = -1;
    public int backgroundColor;
    public final BarChart barChart;

    public BarChartConfigurator(BarChart barChart, int labelColor) {
        this.barChart = barChart;
        this.labelColor = labelColor;
        this.selectedIndex = -1;

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setNoDataText("wait for Wifi");

        barChart.setMaxVisibleValueCount(1000);

        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(Boolean.FALSE);

        barChart.setDrawGridBackground(Boolean.FALSE);

        barChart.setPadding(5, 5, 5, 5);

        ComponentBase legend = barChart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(labelColor);

        // Mask bit 0 is set, so the 0 passed here is replaced by 90, and a raw axis value of 40 is
        // labelled -50.
        AxisValueFormatter valueFormatter = new AxisValueFormatter(0, 1);
        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setValueFormatter(valueFormatter);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setSpaceTop(15f);
        yAxis.setTextColor(labelColor);
        yAxis.setDrawGridLines(true);

        final YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(Boolean.TRUE);
        rightAxis.setSpaceTop(15f);
        // Transparent text keeps the right axis's layout and grid lines while its labels stay
        // invisible.
        rightAxis.setTextColor(Color.TRANSPARENT);

        barChart.setDescription(null);

        // Explicit limits stop the scale from following the data. Both axes get the same 0..70
        // range and the same ten unforced labels, so their grid lines coincide.
        AxisBase leftAxis = barChart.getAxisLeft();
        leftAxis.setAxisMaximum(70);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(10, false);
        AxisBase rightAxis2 = barChart.getAxisRight();
        rightAxis2.setAxisMaximum(70);
        rightAxis2.setAxisMinimum(0f);
        rightAxis2.setLabelCount(10, false);
    }

    public static final class IntLabelFormatter implements IAxisValueFormatter {

        public IntLabelFormatter(List<Integer> labels, List<Integer> visibleValues) {
            this.labels = labels;
            this.visibleValues = visibleValues;
        }


        public final List<Integer> labels;
        public final List<Integer> visibleValues;

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Math.round returns 0 for NaN, so without this check a NaN position would quietly
            // pick the first label.
            if (Float.isNaN(value)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            final int index = Math.round(value);
            String label = "";

            // Example: with labels [1, 6, 11] and visible values [6], the value 0.6 rounds to
            // index 1, whose label 6 is visible, so the result is "6". The value 2.4 rounds to
            // index 2, whose label 11 is not visible, so the result is empty. An index outside the
            // list and a label of 0 also give an empty string.
            if (index >= 0 && labels.size() > index) {
                int labelValue = labels.get(index);
                if (visibleValues.contains(labelValue)) {
                    if (labelValue != 0) {
                        label = String.valueOf(labelValue);
                    }
                }

            }
            return label;
        }
    }
}
