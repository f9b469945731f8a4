package app.wifi.chart;

import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ChartState {
    public static final ChartState INSTANCE = new ChartState();

    /**
     * Null constant; reading a field through it throws NullPointerException.
     */
    public static final ChartState EMPTY=null;

    public LineData lineData;

    public List<Integer> visibleIndexes = new ArrayList<>();
    public List<Integer> selectedIndexes = new ArrayList<>();
    public Map<String, String> labels;
    /**
     * Starts null; nothing here sets it.
     */
    public h.e.a.a.d.a highlight;
    /**
     * Boxed Boolean, so it can be set to null, and unboxing it then throws.
     */
    public Boolean visible=true;

}
