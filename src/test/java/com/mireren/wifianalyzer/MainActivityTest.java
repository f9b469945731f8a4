/*
 * Starts MainActivity over RADIO, four networks the other screen tests reuse, and checks the first
 * screen. It covers the title, tab bar, connection fields, side list, the bar and line charts
 * built from the scan, and the touches that select networks or switch to tab 2. The io scheduler
 * is a TestScheduler, so a scan runs only when scan() triggers due work or the test advances the
 * clock. touch sends down and up events at a point inside a view with the looper advanced in
 * between, so a long hold is a long press and a short one a tap.
 */
package com.mireren.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.MPPointD;
import com.mireren.wifianalyzer.ui.views.BarView;
import com.mireren.wifianalyzer.ui.views.LineView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * JUnit makes a new instance per test, so io and activity are fresh each time; the qualifiers fix
 * the device configuration the screens are drawn in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN_QUALIFIERS)
public class MainActivityTest {
    /**
     * Each line: name, BSSID, capabilities, frequency in MHz, signal in dBm, channel width in MHz,
     * and an optional connected flag.
     */
    static final String RADIO = "Office, 00:1A:2B:3C:4D:01, [WPA2-PSK-CCMP][ESS], 2437, -45, 20, connected\n"
            + "Guest, 00:1A:2B:3C:4D:02, [ESS], 2412, -67, 20\n"
            + "Lab, 3C:52:82:10:20:30, [WPA2-PSK-CCMP][ESS], 2462, -78, 40\n"
            + "Office-5G, 00:1A:2B:3C:4D:11, [WPA2-PSK-CCMP][ESS], 5180, -55, 80\n";

    /** The scan loop's and the background work's scheduler, run by the test. */
    private final TestScheduler io = new TestScheduler();
    private MainActivity activity;

    @Before
    public void startWithRadio() throws Exception {
        // Set before the activity is built so its scan loop runs on the test scheduler.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        RadioFile.load(RuntimeEnvironment.getApplication(), new StringReader(RADIO));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        scan();
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /** Lets the scan loop's due ticks run, then the main thread show what they posted. */
    private void scan() {
        // triggerActions runs only work due at the current virtual time; it never moves the clock.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * x and y are offsets inside the view, turned into window coordinates for dispatch.
     */
    private void touch(View view, float x, float y, long heldMillis) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        // idleFor advances the looper's clock, which SystemClock follows, so the up event comes
        // heldMillis after the down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(heldMillis));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsTitleTabsTab1AndTheSideListFromTheRadio() {
        assertEquals("WiFi Analyzer", text(R.id.title_name_word));
        assertEquals(0, activity.binding.tabBar.getCheckIndex());
        // The tab bar's index and the navigation destination must agree on tab 1.
        assertEquals(R.id.navigation_first, activity.navController.getCurrentDestination().getId());
        assertEquals("Connected: Office", text(R.id.connectId));
        View connection = activity.findViewById(R.id.combineText);
        assertEquals("192.168.1.100", ((TextView) connection.findViewById(R.id.value1)).getText().toString());
        assertEquals("192.168.1.1", ((TextView) connection.findViewById(R.id.value5)).getText().toString());

        // 2.4 GHz is shown first: its three networks, strongest first, then the connect/disconnect row.
        RecyclerView list = activity.binding.pdfRecyclerView;
        // Three 2.4 GHz rows plus the connect/disconnect row; Office-5G is not listed.
        assertEquals(4, list.getChildCount());
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString().split("\n")[0]);
        }
        assertEquals(Arrays.asList("Office", "Guest", "Lab"), rows);
    }

    @Test
    public void chartsGetBarsAtTheirChannelsAndOneLinePerBssid() {
        MainViewModel model = activity.mMainModel;
        BarData bars = ((BarView) activity.findViewById(R.id.barView_first)).getBarChart().getData();
        assertSame(model.chartData.getValue(), bars);
        // Strongest first: Office (channel 6, 20 MHz = 4 channels), Guest (1), Lab (11, 40 MHz).
        int[][] expected = {{6, 4, 45}, {1, 4, 23}, {11, 8, 12}};
        for (int i = 0; i < expected.length; i++) {
            BarDataSet set = bars.getDataSetByIndex(i);
            assertEquals(expected[i][1], set.getEntryCount());
            // The midpoint of the first and last entry's x, rounded, indexes model.channels to
            // give the bar's channel.
            float centre = (set.getEntryForIndex(0).getX() + set.getEntryForIndex(set.getEntryCount() - 1).getX()) / 2;
            assertEquals(expected[i][0], (int) model.channels.get(Math.round(centre)));
            assertEquals(expected[i][2], set.getEntryForIndex(0).getY(), 0f);
        }

        // Advancing a second runs the next scan tick, adding one point to each line at x 1.
        io.advanceTimeBy(1, TimeUnit.SECONDS);
        scan();
        LineData lines = ((LineView) activity.findViewById(R.id.lineView_first)).getData();
        assertSame(model.lineData.getValue(), lines);
        assertEquals(4, lines.getDataSetCount());
        assertEquals("00:1A:2B:3C:4D:01", lines.getDataSetByIndex(0).getLabel());
        // Two points per line: the start scan at x 0 and this one.
        assertEquals(2, lines.getDataSetByIndex(0).getEntryCount());
        assertEquals(1f, lines.getDataSetByIndex(0).getEntryForIndex(1).getX(), 0f);
        assertEquals(45f, lines.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        assertEquals(0, lines.getDataSetByIndex(1).getEntryCount()); // Office-5G: 5 GHz is not shown
    }

    @Test
    public void longPressOnABarSelectsItsNetworkInTab1() {
        BarLineChartBase<?> chart = ((BarView) activity.findViewById(R.id.barView_first)).getBarChart();
        // Guest's bar (channel 1), low down where no other bar reaches.
        MPPointD at = chart.getTransformer(YAxis.AxisDependency.LEFT)
                .getPixelForValues(activity.mMainModel.channels.indexOf(1), 10f);
        // A 1000 ms hold makes a long press.
        touch(chart, (float) at.x, (float) at.y, 1000);
        scan();
        View details = activity.findViewById(R.id.combineProgress);
        assertEquals("Guest", ((TextView) details.findViewById(R.id.value1)).getText().toString());
        assertEquals("00:1A:2B:3C:4D:02", ((TextView) details.findViewById(R.id.value2)).getText().toString());
        assertEquals("NOPASS", ((TextView) details.findViewById(R.id.value4)).getText().toString());
    }

    @Test
    public void aLongPressOnAnEmptyChannelChartSelectsNothing() throws Exception {
        RadioFile.load(RuntimeEnvironment.getApplication(), new StringReader(""));
        // The next scan sees no networks, so the chart has no bars.
        io.advanceTimeBy(1, TimeUnit.SECONDS);
        scan();
        touch(((BarView) activity.findViewById(R.id.barView_first)).getBarChart(), 100, 100, 1000);
        scan();
        // Nothing is selected; selectedScanResult stays null.
        assertNull(activity.mMainModel.selectedScanResult.getValue());
    }

    @Test
    public void aSideListRowSelectsItsNetworkInTab1AndASecondClickClearsIt() {
        View lab = activity.binding.pdfRecyclerView.getChildAt(2);
        TextView title = activity.findViewById(R.id.combineProgress).findViewById(R.id.value1);
        lab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Lab", title.getText().toString());
        // A second click on the same row clears the selection, leaving an empty title.
        lab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", title.getText().toString());
    }

    @Test
    public void tapOnTheLineChartOpensTab2AndTheTabBarFollows() {
        LineView lineView = activity.findViewById(R.id.lineView_first);
        // A 50 ms hold is a tap.
        touch(lineView.getLineChart(), 100, 100, 50);
        assertEquals(R.id.navigation_second, activity.navController.getCurrentDestination().getId());
        assertEquals(1, activity.binding.tabBar.getCheckIndex());
        LineView full = activity.findViewById(R.id.lineView_second);
        assertSame(activity.mMainModel.lineData.getValue(), full.getData());

        // Touching the first tab goes back, and tab 2's line view leaves the hierarchy.
        touch(activity.findViewById(R.id.first), 10, 10, 50);
        assertEquals(R.id.navigation_first, activity.navController.getCurrentDestination().getId());
        assertEquals(0, activity.binding.tabBar.getCheckIndex());
        assertNull(activity.findViewById(R.id.lineView_second));
    }
}
