// Stand-in for MPAndroidChart's DataSet (com.github.mikephil.charting.data.DataSet), written for this
// project: MPAndroidChart is not served by any registry here. It also carries the few members the
// project uses from the library's BaseDataSet.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled series of entries drawn in one colour.
 */
public abstract class DataSet<T extends Entry> {
    protected final List<T> mValues;
    protected final String mLabel;
    /**
     * The library's default data set colour is Color.rgb(140, 234, 255).
     */
    protected int mColor = Color.rgb(70, 130, 200);
    protected int mValueTextColor = Color.BLACK;
    protected boolean mDrawValues = true;
    protected boolean mHighlightEnabled = true;
    protected float mFormLineWidth = 1f;

    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;

    /**
     * A null list is taken as empty.
     */
    public DataSet(List<T> values, String label) {
        this.mValues = values != null ? values : new ArrayList<T>();
        this.mLabel = label;
        calcMinMax();
    }

    /**
     * Recomputes the x and y bounds from the entries; all four are 0 when there is none.
     */
    public void calcMinMax() {
        if (mValues.isEmpty()) {
            // The library leaves an empty set at plus and minus Float.MAX_VALUE, with the minimum
            // above the maximum, not 0.
            mXMin = mXMax = mYMin = mYMax = 0f;
            return;
        }
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (T entry : mValues) {
            mXMin = Math.min(mXMin, entry.getX());
            mXMax = Math.max(mXMax, entry.getX());
            mYMin = Math.min(mYMin, entry.getY());
            mYMax = Math.max(mYMax, entry.getY());
        }
    }

    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    public void setHighlightEnabled(boolean enabled) {
        mHighlightEnabled = enabled;
    }

    public void setFormLineWidth(float formLineWidth) {
        mFormLineWidth = formLineWidth;
    }

    public int getEntryCount() {
        return mValues.size();
    }

    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    public float getXMin() {
        return mXMin;
    }

    public float getXMax() {
        return mXMax;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }
}
