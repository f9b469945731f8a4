// Stand-in for MPAndroidChart's OnChartGestureListener
// (com.github.mikephil.charting.listener.OnChartGestureListener), written for this project:
// MPAndroidChart is not served by any registry here.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

/**
 * Told about the touch gestures made on a chart.
 */
public interface OnChartGestureListener {

    /**
     * A finger went down on the chart.
     */
    void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    /**
     * The last finger went up (or the touch was cancelled); the gesture is the one last seen.
     */
    void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void onChartLongPressed(MotionEvent me);

    void onChartDoubleTapped(MotionEvent me);

    void onChartSingleTapped(MotionEvent me);

    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    void onChartScale(MotionEvent me, float scaleX, float scaleY);

    void onChartTranslate(MotionEvent me, float dX, float dY);
}
