package app.wifi.chart;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.mireren.wifianalyzer.MainViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ChartState {
    public static final ChartState INSTANCE = new ChartState();

    public LineData lineData;

    public List<Integer> channelList = new ArrayList<>();
    public List<Integer> signalList = new ArrayList<>();
    public Map<String, String> vendorMap;
    public Integer filterMode;
    public Integer sortMode;
    /**
     * The main screen's model, which the report screen reads (its scan results and connection).
     */
    public MainViewModel mainModel;
    /**
     * Starts null; PdfOpenListener sets it from the main screen's bar chart.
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
    public Boolean is2Ghz=true;

}
