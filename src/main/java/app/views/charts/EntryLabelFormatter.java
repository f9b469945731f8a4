package app.views.charts;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Labels each point with the name at the data set index, or with nothing when the value is zero.
 */
public final class EntryLabelFormatter implements IValueFormatter {

    public List<String> name;

    public EntryLabelFormatter(List<String> names) {
        this.name = names;
    }

    @Override
    public String getFormattedValue(float value, Entry e, int index2, ViewPortHandler viewPortHandler) {
        if (value != (float) 0) {
            // The list must hold an entry for every data set index that has a non-zero value.
            return name.get(index2);
        } else {
            return "";
        }
    }

}
