// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting.components.Legend), written for
// this project: MPAndroidChart is not served by any registry here.
package com.github.mikephil.charting.components;

/**
 * The chart's legend. Without custom entries the chart shows one entry per labelled data set.
 * The enums hold only the values the project uses; the stand-in draws the legend horizontally,
 * at the bottom left, outside the data.
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        CIRCLE
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    private LegendEntry[] mEntries = new LegendEntry[0];
    private boolean mIsLegendCustom;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;
    private boolean mWordWrapEnabled;

    /**
     * Shows exactly these entries instead of the ones made from the data sets.
     */
    public void setCustom(LegendEntry[] entries) {
        // A null array becomes empty here, where the library's Legend stores it as given.
        mEntries = entries != null ? entries : new LegendEntry[0];
        mIsLegendCustom = true;
    }

    public boolean isLegendCustom() {
        return mIsLegendCustom;
    }

    public LegendEntry[] getEntries() {
        return mEntries;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    /**
     * Entries that do not fit on one line go on to the next line instead of being cut off.
     */
    public void setWordWrapEnabled(boolean enabled) {
        mWordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return mWordWrapEnabled;
    }
}
