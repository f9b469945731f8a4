package app.views.charts;

import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.mireren.wifianalyzer.ui.views.colorS;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Styles a combined chart with lines drawn under bars, a y range 0 to 120 labelled with an offset
 * of 120, and a custom legend.
 */
public final class CombinedChartConfigurator {
    public final int labelColor;
    public int selectedIndex = -1;
    public int maxCount = 100;
    public final CombinedChart chart;

    /**
     * Fills the data set with the given colour at the given alpha, uses the full colour elsewhere,
     * and sets the width to lineWidth minus 2.
     */
    public final void styleDataSet(h.e.a.a.d.b set, int alpha, float lineWidth, int color) {
        set.l = (Boolean.FALSE);
        set.b1(Color.argb(alpha, Color.red(color),
                Color.green(color), Color.blue(color)));
        set.x = 0.0F;
        set.A = color;
        set.b.clear();
        set.b.add(Integer.valueOf(color));
        set.F(lineWidth - 2);
        set.z = 1.0F;
        set.y = true;
        set.k = (true);
    }

    public CombinedChartConfigurator(CombinedChart chart, int labelColor) {
        this.chart = chart;
        this.labelColor = labelColor;
        this.selectedIndex = -1;
        this.maxCount = 100;
        chart.setNoDataText("wait for Wifi");
        // The offset of 120 equals the axis maximum, so the top of the range reads 0 and the
        // bottom -120.
        AxisValueFormatter mValueFormatter = new AxisValueFormatter(120);
        YAxis yAxis = chart.getAxisLeft();
        yAxis.f = mValueFormatter;
        yAxis.e = labelColor;
        yAxis.K = YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        yAxis.s = true;
        yAxis.J = 10f;
        yAxis.I = 15f;
        yAxis.f(0f);
        final YAxis rightAxis = chart.getAxisRight();
        rightAxis.e = Color.TRANSPARENT;
        rightAxis.s = true;
        rightAxis.f(0f);
        final XAxis xAxis = chart.getXAxis();
        xAxis.s = false;
        xAxis.e = Color.BLACK;
        xAxis.G = XAxis.XAxisPosition.BOTTOM;
        xAxis.g(maxCount);
        xAxis.f = (DefaultAxisFormatter.INSTANCE);
        chart.setDescription(null);
        chart.setScaleEnabled(Boolean.FALSE);
        final Legend legend = chart.getLegend();
        legend.w = (Boolean.TRUE);
        legend.i = (Legend.LegendVerticalAlignment.BOTTOM);
        legend.h_3 = (Legend.LegendHorizontalAlignment.LEFT);
        legend.j= (Legend.LegendOrientation.HORIZONTAL);
        legend.k = false;
        final List entries = new ArrayList();
        // The loop reads indices 0 to 2, so colorS needs at least three values.
        colorS[] types = colorS.values();

        // custom legend entries for the first three colour types
        for (int index = 0; index < 3; ++index) {
            colorS type = types[index];
            LegendEntry entry = new LegendEntry();
            entry.a =(type.getLabel());
            entry.b = (Legend.LegendForm.CIRCLE);
            entry.f =(type.getColor());
            entries.add(entry);
        }
        // The custom entries replace the automatic legend so only these three colours appear.
        legend.f = (LegendEntry[]) entries.toArray(new LegendEntry[entries.size()]);
        legend.g = (true);
        chart.setPadding(1, 5, 1, 5);
        AxisBase leftAxis = chart.getAxisLeft();
        leftAxis.e(120);
        leftAxis.f(0f);
        leftAxis.g(10);
        leftAxis.r = (Boolean.FALSE);
        AxisBase rightAxis2 = chart.getAxisRight();
        rightAxis2.e(120);
        rightAxis2.f(0f);
        rightAxis2.g(10);
        rightAxis2.r = (Boolean.FALSE);
        // Lines are drawn first, so the bars are painted over them.
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.BAR});
    }

    /**
     * Turns x values into MHz labels as offset plus scale times value; with a dense axis, labels
     * are thinned out.
     */
    public static final class ScaleLabelFormatter implements IAxisValueFormatter {

        public ScaleLabelFormatter( float offset, float scale, int maxValue, int labelStep, int size) {
            // Bit 4 of size sets maxValue to 100 and bit 8 sets labelStep to 5.
            if ((size & 4) != 0) {
                maxValue = 100;
            }

            if ((size & 8) != 0) {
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
                int mLabelCount;
                if ((mLabelCount = axis.o) <= this.labelStep) {
                    String formatted = String.format("%.1f", Arrays.copyOf(new Object[]{this.offset + this.scale * value}, 1));
                    result = formatted + "MHz";
                } else {
                        final float label = value;
                        // With maxValue 100 and 20 labels, step is 5 and the modulus is 20/5 = 4,
                        // so only every fourth step gets a label. A label count above maxValue
                        // makes step 0 and the division meaningless.
                        int step = maxValue / mLabelCount;
                        int index = (int) (label / (float) step % ((float) (mLabelCount / this.labelStep)));
                        if (index != 0) {
                            return "";
                        } else {
                            result = String.format("%.1f", Arrays.copyOf(new Object[]{this.offset + this.scale * value}, 1));
                            result = result + "MHz";

                    }
                }
            } else{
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
