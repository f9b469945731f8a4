/*
 * Labels an axis value by truncating it to an int and subtracting a fixed offset, so an axis that
 * starts at zero can show shifted numbers.
 */
package app.views.charts;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public final class AxisValueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Truncation happens before the subtraction: with offset 90, the value 35.8 becomes 35 -
        // 90 = -55.
        final int offsetValue = (int) value - offset;
        return String.valueOf(offsetValue);
    }

    public final int offset;

    public AxisValueFormatter(int offset) {
        this.offset = offset;
    }

    // bit 0 of mask selects the default offset of 90
    public AxisValueFormatter(int offset, int mask) {
        if ((mask & 1) != 0) {
            offset = 90;
        }
        this.offset = offset;
    }

}
