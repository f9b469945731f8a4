// Stand-in for MPAndroidChart's Transformer (com.github.mikephil.charting.utils.Transformer), written
// for this project: MPAndroidChart is not served by any registry here.
package com.github.mikephil.charting.utils;

/**
 * Converts between chart values and pixels for one y axis. The chart tells it which x window is
 * visible and which y range the axis spans; the content rectangle comes from the ViewPortHandler.
 */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXChartMin;
    private float mDeltaX = 1f;
    private float mYChartMin;
    private float mDeltaY = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /**
     * Sets the visible x window (its left value and width) and the y range (its height and
     * bottom value). A zero or negative width or height is taken as 1.
     */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXChartMin = xChartMin;
        // The library takes the range as given; where it is zero, its scale becomes 0 rather than
        // using 1.
        mDeltaX = deltaX > 0 ? deltaX : 1f;
        mYChartMin = yChartMin;
        mDeltaY = deltaY > 0 ? deltaY : 1f;
    }

    /**
     * The pixel position of a chart value.
     */
    public MPPointD getPixelForValues(float x, float y) {
        double px = mViewPortHandler.contentLeft()
                + (x - mXChartMin) / (double) mDeltaX * mViewPortHandler.contentWidth();
        double py = mViewPortHandler.contentBottom()
                - (y - mYChartMin) / (double) mDeltaY * mViewPortHandler.contentHeight();
        return MPPointD.getInstance(px, py);
    }

    /**
     * Fills outputPoint with the chart value (x and y) under the pixel (x, y). With an empty
     * content rectangle the value is the window's lower corner.
     */
    public void getValuesByTouchPoint(float x, float y, MPPointD outputPoint) {
        float width = mViewPortHandler.contentWidth();
        float height = mViewPortHandler.contentHeight();
        outputPoint.x = width > 0
                ? mXChartMin + (x - mViewPortHandler.contentLeft()) / (double) width * mDeltaX
                : mXChartMin;
        outputPoint.y = height > 0
                ? mYChartMin + (mViewPortHandler.contentBottom() - y) / (double) height * mDeltaY
                : mYChartMin;
    }
}
