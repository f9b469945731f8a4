/*
 * Labels a chart entry with the name stored at its data-set index, so names needs one element per
 * data set.
 */
package app.views.charts;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public final class EntryLabelFormatter implements IValueFormatter {

    public List<String> names;

    public EntryLabelFormatter(List<String> names) {
        this.names = names;
    }

    @Override
    public String getFormattedValue(float value, Entry e, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Only an exact zero hides the label; any other value, even 0.001, shows the data set's
        // name instead of the number.
        if (value != 0) {
            return names.get(dataSetIndex);
        } else {
            return "";
        }
    }

}
