/*
 * Attribute id arrays for four styleable attribute sets. A TypedArray from obtainStyledAttributes
 * with one of these arrays is indexed by position in that array. For example, index 2 of
 * chartAttrs reads chartTextColor, and index 0 of buttonSelectAttrs reads showSelectText.
 */
package app.listeners;

import com.mireren.wifianalyzer.R;

public final class ThemeAttrIds {
    public static final int[] chartAttrs = {R.attr.chartBackground, R.attr.chartHideTitle, R.attr.chartTextColor, R.attr.chartTitle};
    public static final int[] rangeAttrs = {R.attr.currentValue, R.attr.isRange, R.attr.maxValue, R.attr.minValue, R.attr.name, R.attr.perPosition, R.attr.poi2G, R.attr.poi5G, R.attr.stepValue, R.attr.unit};
    public static final int[] combineViewAttrs = {R.attr.isProgress, R.attr.name1, R.attr.name2, R.attr.name3, R.attr.name4, R.attr.name5, R.attr.name6, R.attr.name7, R.attr.name8, R.attr.name9, R.attr.valueColor};
    public static final int[] buttonSelectAttrs = {R.attr.showSelectText};
}
