/*
 * Returns the same stored text for every point and ignores the value, entry and data set, so every
 * label in a data set reads alike.
 */
package app.views.charts;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class FixedTextFormatter implements IValueFormatter {

    public FixedTextFormatter(String text) {
        this.text = text;
    }

    @Override
    public final String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return text;
    }

    public final String text;
}
