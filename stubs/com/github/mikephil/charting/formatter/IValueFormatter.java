// Stand-in for MPAndroidChart's IValueFormatter (com.github.mikephil.charting.formatter.IValueFormatter),
// written for this project: MPAndroidChart is not served by any registry here.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Turns an entry's value into the text drawn beside it.
 */
public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
