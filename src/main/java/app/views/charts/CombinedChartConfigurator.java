/*
 * Configures an MPAndroidChart combined chart in its constructor, and offers styleDataSet for
 * styling line data sets. Both y axes run from 0 to 120. The left axis is labelled through an
 * AxisValueFormatter with offset 120, and the right axis is hidden by transparent text. The x axis
 * uses DefaultAxisFormatter and maxCount labels. A custom legend lists the first three LegendColor
 * values, and lines are drawn before bars. The nested ScaleLabelFormatter turns an axis position
 * into a one-decimal label with an MHz suffix, and skips labels when the axis has many of them.
 */
package app.views.charts;

import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.mireren.wifianalyzer.ui.views.LegendColor;

import java.util.ArrayList;
import java.util.List;

public final class CombinedChartConfigurator {
    public final int labelColor;
    public int selectedIndex = -1;
    public int maxCount = 100;
    public final CombinedChart chart;

    /**
     * Hides value text and turns on filling and highlighting with zero-width highlight lines. The
     * drawn line is 2 narrower than lineWidth, so a lineWidth of 3 gives a line width of 1.
     */
    public final void styleDataSet(LineDataSet set, int alpha, float lineWidth, int color) {
        set.setDrawValues(Boolean.FALSE);
        // Only the alpha comes from the argument: the colour 0xFF3366CC with alpha 64 gives the
        // fill 0x403366CC.
        set.setFillColor(Color.argb(alpha, Color.red(color),
                Color.green(color), Color.blue(color)));
        set.setHighlightLineWidth(0.0F);
        set.setHighLightColor(color);
        set.setValueTextColor(color);
        set.setLineWidth(lineWidth - 2);
        set.setFormLineWidth(1.0F);
        set.setDrawFilled(true);
        set.setHighlightEnabled(true);
    }

    public CombinedChartConfigurator(CombinedChart chart, int labelColor) {
        this.chart = chart;
        this.labelColor = labelColor;
        this.selectedIndex = -1;
        this.maxCount = 100;
        chart.setNoDataText("wait for Wifi");
        // Left-axis labels are the raw value minus 120, so the 0..120 range reads as -120 to 0,
        // and a raw 45 shows as -75.
        AxisValueFormatter valueFormatter = new AxisValueFormatter(120);
        YAxis yAxis = chart.getAxisLeft();
        yAxis.setValueFormatter(valueFormatter);
        yAxis.setTextColor(labelColor);
        yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        yAxis.setDrawGridLines(true);
        yAxis.setSpaceBottom(10f);
        yAxis.setSpaceTop(15f);
        yAxis.setAxisMinimum(0f);
        final YAxis rightAxis = chart.getAxisRight();
        rightAxis.setTextColor(Color.TRANSPARENT);
        rightAxis.setDrawGridLines(true);
        rightAxis.setAxisMinimum(0f);
        final XAxis xAxis = chart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The label count is read from maxCount as it was just assigned, so changing the field
        // later does not change the axis.
        xAxis.setLabelCount(maxCount);
        xAxis.setValueFormatter(DefaultAxisFormatter.INSTANCE);
        chart.setDescription(null);
        chart.setScaleEnabled(Boolean.FALSE);
        final Legend legend = chart.getLegend();
        legend.setWordWrapEnabled(Boolean.TRUE);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        final List<LegendEntry> entries = new ArrayList<>();
        // The loop reads indices 0 to 2, so LegendColor needs at least three values.
        LegendColor[] types = LegendColor.values();

        // custom legend entries for the first three colour types
        for (int index = 0; index < 3; ++index) {
            LegendColor type = types[index];
            LegendEntry entry = new LegendEntry();
            entry.label =(type.getLabel());
            entry.form = (Legend.LegendForm.CIRCLE);
            entry.formColor =(type.getColor());
            entries.add(entry);
        }
        // Custom entries replace the legend's generated ones, so these three colours are shown
        // whatever data sets are added.
        legend.setCustom(entries.toArray(new LegendEntry[entries.size()]));
        chart.setPadding(1, 5, 1, 5);
        AxisBase leftAxis = chart.getAxisLeft();
        // Both axes get the same fixed 0..120 range and ten unforced labels, so the scale ignores
        // the data and the two grids line up.
        leftAxis.setAxisMaximum(120);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(10, false);
        AxisBase rightAxis2 = chart.getAxisRight();
        rightAxis2.setAxisMaximum(120);
        rightAxis2.setAxisMinimum(0f);
        rightAxis2.setLabelCount(10, false);
        // LINE comes first, so the bars are drawn afterwards, on top of the filled lines.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.BAR});
    }

    /**
     * Formats a position as offset + scale * value with one decimal and an MHz suffix;
     * String.format follows the default locale, so the decimal separator may be a comma.
     */
    public static final class ScaleLabelFormatter implements IAxisValueFormatter {

        public ScaleLabelFormatter( float offset, float scale, int maxValue, int labelStep, int mask) {
            // Bit 4 of mask sets maxValue to 100 and bit 8 sets labelStep to 5.
            if ((mask & 4) != 0) {
                maxValue = 100;
            }

            if ((mask & 8) != 0) {
                labelStep = 5;
            }

            this.offset = offset;
            this.scale = scale;
            this.maxValue = maxValue;
            this.labelStep = labelStep;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            String result;
            if (axis != null) {
                int labelCount;
                // When there are no more labels than labelStep, every position is labelled; for
                // example, offset 2400, scale 5 and value 3 give "2415.0MHz".
                if ((labelCount = axis.getLabelCount()) <= this.labelStep) {
                    String formatted = String.format("%.1f", this.offset + this.scale * value);
                    result = formatted + "MHz";
                } else {
                        final float label = value;
                        // Otherwise only every (labelCount / labelStep)-th step is labelled.
                        // Example: maxValue 100, labelCount 20 and labelStep 5 give a step of 5
                        // and a period of 4. Value 20 gives 4 % 4 = 0 and is labelled, while value
                        // 25 gives 5 % 4 = 1 and gets an empty string. If labelCount exceeds
                        // maxValue, step is 0, the remainder becomes NaN, and the cast yields 0,
                        // so every position is labelled.
                        int step = maxValue / labelCount;
                        int index = (int) (label / (float) step % ((float) (labelCount / this.labelStep)));
                        if (index != 0) {
                            return "";
                        } else {
                            result = String.format("%.1f", this.offset + this.scale * value);
                            result = result + "MHz";

                    }
                }
            } else{
                // Without an axis there is no label count to compare against, so the label is
                // empty.
                result = "";
            }
            return result;
        }

        public final int maxValue;
        public final int labelStep;
        public final float scale;
        public final float offset;
    }

}
