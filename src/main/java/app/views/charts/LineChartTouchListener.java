/*
 * Acts only on single taps on a LineView's chart, calling the view's chart click listener when one
 * is set. Every other gesture callback, long press included, is empty, so this listener ignores
 * drags, scaling and flings. The click listener is fetched from the view on each tap, so it can be
 * set after this listener is attached.
 */
package app.views.charts;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.mireren.wifianalyzer.ui.views.LineView;

public final class LineChartTouchListener implements OnChartGestureListener {
    public LineChartTouchListener(LineView view) {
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
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    public final LineView view;
}
