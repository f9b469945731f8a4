/*
 * Prints the raw float with String.valueOf, so 3 shows as "3.0". The constructor is
 * package-private, so code outside the package uses the shared INSTANCE.
 */
package app.views.charts;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public final class DefaultAxisFormatter implements IAxisValueFormatter {

    @Override
    public final String getFormattedValue(float value, AxisBase axis) {
        return String.valueOf(value);
    }

    DefaultAxisFormatter() {
    }

    public static final DefaultAxisFormatter INSTANCE = new DefaultAxisFormatter();

}
