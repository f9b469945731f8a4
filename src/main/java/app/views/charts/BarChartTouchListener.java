package app.views.charts;

import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.MPPointD;
import com.mireren.wifianalyzer.ui.views.BarView;

/**
 * Turns chart gestures into bar view callbacks: a single tap reports a chart click, and the f
 * gesture reports the touched bar.
 */
public final class BarChartTouchListener implements OnChartGestureListener {
    public BarChartTouchListener(BarView view) {
        this.view = view;
    }

    @Override
    public void a(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void b(MotionEvent me) {
        ChartClickListener chartClickListener = view.getMChartClick();
        if (chartClickListener != null) {
            chartClickListener.onChartClick();
        }
    }

    @Override
    public void c(MotionEvent me1, float distanceX, float distanceY) {
    }

    @Override
    public void d(MotionEvent me, float velocityX, float velocityY) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void f(MotionEvent me) {
        // Both the listener and the event must be present before any lookup is done.
        final BarView.OnBarTouchListener rangeListener = view.getMTouchListener();
        if (rangeListener != null) {
            if (me != null) {
                getValues(rangeListener, me);
            }
        }
    }

    @Override
    public void g(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void h(MotionEvent me) {
    }

    // Reports the touched bar's x value and the y value under the finger.
    private final void getValues(BarView.OnBarTouchListener rangeListener, MotionEvent me) {
        final BarChart barChart = view.getBarChart();
        final Highlight highlight = barChart.i((float) me.getX(), (float) me.getY());
        Entry entry = null;
        if (highlight != null) {
            entry = ((h.e.a.a.d.c) barChart.f).getEntryForHighlight(highlight);
        }
        MPPointD touchPoint = MPPointD.getInstance(0, 0);
        final BarLineChartBase chart = view.getBarChart();
        final float x = ((MotionEvent) me).getX();
        final float y = ((MotionEvent) me).getY();
        final BarChart barChart1 = (BarChart) chart;
        YAxis.AxisDependency axis = YAxis.AxisDependency.LEFT;
        barChart1.a(axis).d(x, y, touchPoint);
        final int ff = (int) touchPoint.g;
        // Entry is null when no bar lies under the touch, and then this line throws.
        rangeListener.onBarTouched((int) entry.b(), ff);
    }

    public final BarView view;
}
