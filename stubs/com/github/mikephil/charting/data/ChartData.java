// Stand-in for MPAndroidChart's ChartData (com.github.mikephil.charting.data.ChartData), written for
// this project: MPAndroidChart is not served by any registry here. Only what the project uses.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets one chart shows, with their combined x and y bounds.
 */
public class ChartData<T extends DataSet<? extends Entry>> {
    protected final List<T> mDataSets;
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;

    public ChartData() {
        this.mDataSets = new ArrayList<>();
    }

    /**
     * Copies the list; a null list is taken as empty.
     */
    public ChartData(List<T> dataSets) {
        // The library keeps the caller's list itself, so later changes to that list reach it; this
        // copy does not see them.
        this.mDataSets = dataSets != null ? new ArrayList<>(dataSets) : new ArrayList<T>();
        calcMinMax();
    }

    /**
     * Call after entries were added to a data set, so the bounds follow.
     */
    public void notifyDataChanged() {
        calcMinMax();
    }

    /**
     * Bounds over every data set that has entries; all 0 when there is none.
     */
    protected void calcMinMax() {
        boolean any = false;
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) {
                continue;
            }
            any = true;
            xMin = Math.min(xMin, set.getXMin());
            xMax = Math.max(xMax, set.getXMax());
            yMin = Math.min(yMin, set.getYMin());
            yMax = Math.max(yMax, set.getYMax());
        }
        if (!any) {
            // With no entries the library leaves its bounds at plus and minus Float.MAX_VALUE,
            // with the minimum above the maximum.
            xMin = xMax = yMin = yMax = 0f;
        }
        mXMin = xMin;
        mXMax = xMax;
        mYMin = yMin;
        mYMax = yMax;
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

    /**
     * Number of entries over all data sets.
     */
    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        if (index < 0 || index >= mDataSets.size()) {
            return null;
        }
        return mDataSets.get(index);
    }

    public void addDataSet(T dataSet) {
        if (dataSet == null) {
            return;
        }
        mDataSets.add(dataSet);
        calcMinMax();
    }

    /**
     * The entry a highlight points at: in its data set, the entry at its x value, preferring the
     * one with its y value too. Null when there is none.
     */
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight == null) {
            return null;
        }
        T set = getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        Entry found = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            // Only an exact x match counts here; the library takes the entry with the closest x,
            // giving null only for an empty set.
            if (entry.getX() != highlight.getX()) {
                continue;
            }
            if (entry.getY() == highlight.getY()) {
                return entry;
            }
            if (found == null) {
                found = entry;
            }
        }
        return found;
    }
}
