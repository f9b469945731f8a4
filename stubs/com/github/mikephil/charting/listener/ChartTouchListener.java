// Stand-in for MPAndroidChart's ChartTouchListener
// (com.github.mikephil.charting.listener.ChartTouchListener), written for this project:
// MPAndroidChart is not served by any registry here. Unlike the library's, this one is not abstract:
// it is the touch handler every stand-in chart uses.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;

/**
 * Reads a chart's touch events through a GestureDetector and reports them to the chart's
 * OnChartGestureListener: a finger down starts a gesture, a single tap, a double tap, a long
 * press, a drag (which also scrolls the visible x window) or a fling follow, and lifting the
 * finger ends it. A single tap also selects the entry under the finger.
 */
public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    /**
     * The gestures the stand-in tells apart.
     */
    public enum ChartGesture {
        NONE, DRAG, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }

    protected final Chart<?> mChart;
    protected ChartGesture mLastGesture = ChartGesture.NONE;
    private GestureDetector mGestureDetector;

    public ChartTouchListener(Chart<?> chart) {
        this.mChart = chart;
    }

    public ChartGesture getLastGesture() {
        return mLastGesture;
    }

    /**
     * There is no pinch zoom here, so onChartScale is never called; the library's bar and line
     * charts call it while scaling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Made on first use, on the thread that delivers the touches.
        if (mGestureDetector == null) {
            mGestureDetector = new GestureDetector(v.getContext(), this);
        }
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mLastGesture = ChartGesture.NONE;
            OnChartGestureListener listener = mChart.getOnChartGestureListener();
            if (listener != null) {
                listener.onChartGestureStart(event, mLastGesture);
            }
        }
        mGestureDetector.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            OnChartGestureListener listener = mChart.getOnChartGestureListener();
            if (listener != null) {
                listener.onChartGestureEnd(event, mLastGesture);
            }
        }
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartSingleTapped(e);
        }
        // Tapping the selected entry again keeps it selected here; the library clears it instead
        // and only highlights when isHighlightPerTapEnabled.
        mChart.highlightValue(mChart.getHighlightByTouchPoint(e.getX(), e.getY()), true);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Only reported here; the library's bar and line charts also zoom in on a double tap when
        // that is enabled.
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartDoubleTapped(e);
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartLongPressed(e);
        }
    }

    /**
     * Drags the visible x window by the distance moved (only bar and line charts scroll, and only
     * when less than their whole x range is visible).
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        mLastGesture = ChartGesture.DRAG;
        if (mChart instanceof BarLineChartBase) {
            BarLineChartBase<?> chart = (BarLineChartBase<?>) mChart;
            float contentWidth = chart.getViewPortHandler().contentWidth();
            if (contentWidth > 0) {
                float valuesPerPixel = chart.getVisibleXRange() / contentWidth;
                chart.moveViewToX(chart.getLowestVisibleX() + distanceX * valuesPerPixel);
            }
        }
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartTranslate(e2, -distanceX, -distanceY);
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        OnChartGestureListener listener = mChart.getOnChartGestureListener();
        if (listener != null) {
            listener.onChartFling(e1, e2, velocityX, velocityY);
        }
        return true;
    }
}
