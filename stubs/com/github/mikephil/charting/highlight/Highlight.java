// Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting.highlight.Highlight), written
// for this project: MPAndroidChart is not served by any registry here.
package com.github.mikephil.charting.highlight;

/**
 * Names one entry of a chart: its x and y value and the index of its data set.
 */
public class Highlight {
    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.mX = x;
        this.mY = y;
        this.mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    @Override
    public String toString() {
        // The library's text also ends with the stack index.
        return "Highlight, x: " + mX + ", y: " + mY + ", dataSetIndex: " + mDataSetIndex;
    }
}
