package app.views.charts;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

/**
 * Applies the shared look to a bar chart once, at construction: bottom x axis, hidden legend, both
 * y axes fixed to a range.
 */
public final class BarChartConfigurator {
    public final int labelColor;
    public int selectedIndex = -1;
    public final BarChart chart;

    public BarChartConfigurator(BarChart barChart, int labelColor) {
        this.chart = barChart;
        this.labelColor = labelColor;
        this.selectedIndex = -1;

        barChart.setDrawBarShadow(false);
        barChart.setDrawValueAboveBar(true);
        barChart.setNoDataText("wait for Wifi");

        // A high cap keeps value labels drawn even when many bars are shown.
        barChart.setMaxVisibleValueCount(1000);

        // scaling can now only be done on x- and y-axis separately
        barChart.setPinchZoom(Boolean.FALSE);

        barChart.setDrawGridBackground(Boolean.FALSE);

        barChart.setPadding(5, 5, 5, 5);

        ComponentBase legend = barChart.getLegend();
        legend.a = false;

        XAxis xAxis = barChart.getXAxis();
        xAxis.G = XAxis.XAxisPosition.BOTTOM;
        xAxis.s = false;
        xAxis.e = labelColor;

        // Mask bit 0 forces the offset to 90, so a raw value of 70 is labelled -20.
        AxisValueFormatter mValueFormatter = new AxisValueFormatter(0, 1);
        YAxis yAxis = barChart.getAxisLeft();
        yAxis.f = (mValueFormatter);
        yAxis.K = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        yAxis.I = 15f;
        yAxis.e = (labelColor);
        yAxis.s = true;

        // The right axis stays enabled but has transparent labels, so it keeps the layout balanced
        // without showing text.
        final YAxis rightAxis = barChart.getAxisRight();
        rightAxis.s = (Boolean.TRUE);
        rightAxis.I = 15f;
        rightAxis.e = (Color.TRANSPARENT);

        barChart.setDescription(null);

        // Both axes get the same range and label count so the left labels match the bars on both
        // sides.
        AxisBase leftAxis = barChart.getAxisLeft();
        leftAxis.e(70);
        leftAxis.f(0f);
        leftAxis.g(10);
        leftAxis.r = (Boolean.FALSE);
        AxisBase rightAxis2 = barChart.getAxisRight();
        rightAxis2.e(70);
        rightAxis2.f(0f);
        rightAxis2.g(10);
        rightAxis2.r = (Boolean.FALSE);
    }

    /**
     * Labels an x position with the value at that rounded index, but only if the value is in the
     * visible list and non-zero.
     */
    public static final class IntLabelFormatter implements IAxisValueFormatter {

        public IntLabelFormatter(List<Integer> mList, List<Integer> realXlist) {
            this.labels = mList;
            this.visibleValues = realXlist;
        }


        public final List<Integer> labels;
        public final List<Integer> visibleValues;

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            if (Float.isNaN(value)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            // An x of 2.6 rounds to index 3; an index outside the list gives an empty label.
            final int index = Math.round(value);
            String str = "";

            if (index >= 0 && labels.size() > index) {
                int mValue = labels.get(index);
                if (visibleValues.contains(mValue)) {
                    if (mValue != 0) {
                        str = String.valueOf(mValue);
                    }
                }

            }
            return str;
        }
    }
}
