package app.wifi.chart;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ChartState {
    public static final ChartState INSTANCE = new ChartState();

    /**
     * The same shared instance under the name its readers use.
     */
    public static final ChartState EMPTY=INSTANCE;

    public LineData lineData;

    public List<Integer> visibleIndexes = new ArrayList<>();
    public List<Integer> selectedIndexes = new ArrayList<>();
    public Map<String, String> labels;
    /**
     * Starts null; nothing here sets it.
     */
    public BarData barData;
    /**
     * The x labels and the labels shown for barData (BarView.setChartData's xlist and realXlist).
     */
    public List<Integer> barLabels = new ArrayList<>();
    public List<Integer> barColors = new ArrayList<>();
    /**
     * Boxed Boolean, so it can be set to null, and unboxing it then throws.
     */
    public Boolean visible=true;

}
