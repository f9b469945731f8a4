// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting.data.LineDataSet), written
// for this project: MPAndroidChart is not served by any registry here. It also carries the few
// members the project uses from the library's line/radar base classes.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A series drawn as a polyline, with optional dots on the points and an optional fill below.
 */
public class LineDataSet extends DataSet<Entry> {
    protected boolean mDrawCircles = true;
    protected float mLineWidth = 2f;
    protected boolean mDrawFilled;
    protected Integer mFillColor;
    protected float mHighlightLineWidth = 1f;
    protected Integer mHighLightColor;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    /**
     * Width in dp, kept between 0.2 and 10.
     */
    public void setLineWidth(float width) {
        // Kept in dp here; the library converts the clamped width to pixels, so its getLineWidth
        // returns pixels.
        mLineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    /**
     * The fill colour, or the line colour when none was set.
     */
    public int getFillColor() {
        // The library's fill defaults to its own fixed colour, not to the line colour.
        return mFillColor != null ? mFillColor : getColor();
    }

    public void setHighlightLineWidth(float width) {
        mHighlightLineWidth = width;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }
}
