/*
 * Both listeners are read from the BarView at the moment a gesture happens, so they can be set or
 * replaced after this object is attached to the chart. Every gesture callback other than single
 * tap and long press is deliberately empty.
 */
package app.views.charts;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.MPPointD;
import com.mireren.wifianalyzer.ui.views.BarView;

/**
 * Turns chart gestures into bar view callbacks: a single tap reports a chart click, and a long
 * press reports the touched bar.
 */
public final class BarChartTouchListener implements OnChartGestureListener {
    public BarChartTouchListener(BarView view) {
        this.view = view;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        ChartClickListener chartClickListener = view.getMChartClick();
        if (chartClickListener != null) {
            chartClickListener.onChartClick();
        }
    }

    @Override
    public void onChartTranslate(MotionEvent me1, float distanceX, float distanceY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float velocityX, float velocityY) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        // Without a range listener there is nobody to report to, so the hit test is skipped. The
        // null check on the event protects the coordinate reads in reportTouchedBar.
        final BarView.OnRangeChangeListener rangeListener = view.getMTouchListener();
        if (rangeListener != null) {
            if (me != null) {
                reportTouchedBar(rangeListener, me);
            }
        }
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    // Reports the touched bar's x value and the y value under the finger.
    private final void reportTouchedBar(BarView.OnRangeChangeListener rangeListener, MotionEvent me) {
        final BarChart barChart = view.getBarChart();
        // Either lookup can come back empty when the touch misses the data, which is why the entry
        // is checked before any conversion is done.
        final Highlight highlight = barChart.getHighlightByTouchPoint(me.getX(), me.getY());
        Entry entry = null;
        if (highlight != null) {
            entry = barChart.getData().getEntryForHighlight(highlight);
        }
        // No bar lies under the touch: nothing to report.
        if (entry == null) {
            return;
        }
        MPPointD touchPoint = MPPointD.getInstance(0, 0);
        final BarChart chart = view.getBarChart();
        final float x = me.getX();
        final float y = me.getY();
        // The left-axis transformer converts the pixel position into chart values and writes them
        // into touchPoint, so touchedY is in left-axis units, not pixels.
        chart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y, touchPoint);
        // Both numbers are truncated toward zero: a bar at x 3.0 touched at y 42.7 reports (3,
        // 42).
        final int touchedY = (int) touchPoint.y;
        rangeListener.onRangeChanged((int) entry.getX(), touchedY);
    }

    public final BarView view;
}
