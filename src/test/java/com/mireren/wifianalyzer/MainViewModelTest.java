/*
 * Exercises MainViewModel directly, with no activity: 5 GHz channel grouping, touch selection on
 * the bar chart, the band filter, and how a ScanResult's channels are derived. Tests fill
 * statisticsMap with BarBean bars and wifiList with shadow ScanResults, call updateChannels or
 * selectPoint, then idle the main looper so the values those calls post arrive before the asserts.
 */
package com.mireren.wifianalyzer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.net.wifi.ScanResult;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowScanResult;

import java.util.ArrayList;
import java.util.Arrays;

import app.wifi.chart.WifiUtilsKt;
import h.h.c.q0.bean.BarBean;
import unnamed.ScanResultPredicate;

@RunWith(RobolectricTestRunner.class)
public class MainViewModelTest {
    /**
     * JUnit builds a new instance for each test method, so every test starts from a fresh model.
     */
    private final MainViewModel model = new MainViewModel();

    /**
     * Every result is named net, with [ESS] at -50; only BSSID, frequency, width and centre
     * frequency vary.
     */
    private static ScanResult result(String bssid, int frequency, int width, int centre) {
        ScanResult result = ShadowScanResult.newInstance("net", bssid, "[ESS]", -50, frequency);
        result.channelWidth = width;
        result.centerFreq0 = centre;
        return result;
    }

    /** A network's bar: 20 MHz wide (4 channels), at the channel and level given. */
    private void bar(String bssid, int channel, int level) {
        model.statisticsMap.put(bssid, new BarBean(bssid, channel, 0, level, 4f));
    }

    private String selectAt(int x, int y) {
        // The chosen result is posted, so the looper must idle before it is read; null means
        // nothing is selected.
        model.selectPoint(new Point(x, y));
        shadowOf(Looper.getMainLooper()).idle();
        ScanResult selected = model.selectedScanResult.getValue();
        return selected == null ? null : selected.BSSID;
    }

    @Test
    public void fiveGhzGroupsAreCountedAndTheChosenGroupIsCharted() {
        model.is2Ghz.setValue(false);
        bar("a", 36, -50);
        bar("b", 44, -60);
        bar("c", 100, -70);
        bar("d", 149, -55);
        bar("e", 161, -65);
        // Position 2 picks the third 5 GHz group, the one holding d at 149 and e at 161.
        model.selectedPosition = 2;
        model.updateChannels();
        shadowOf(Looper.getMainLooper()).idle();
        // Counts per group: a and b in the first, c in the second, d and e in the third, giving
        // {2, 1, 2}.
        assertArrayEquals(new int[]{2, 1, 2}, model.counts.getValue());
        assertEquals(Arrays.asList(149, 153, 157, 161, 165), model.labelledChannels);
        // The charted channels run two past each end of the labels, 147 to 167 for labels 149 to
        // 165.
        assertEquals(147, (int) model.channels.get(0));
        assertEquals(167, (int) model.channels.get(model.channels.size() - 1));
        // d and e, then the empty bars that hold the axis' ends
        assertEquals(3, model.chartData.getValue().getDataSetCount());
    }

    @Test
    public void selectPointTakesTheLowestBarThatReachesTheTouch() {
        model.wifiList = new ArrayList<>(Arrays.asList(result("strong", 2437, 0, 2437),
                result("weak", 2437, 0, 2437), result("far", 2462, 0, 2462)));
        bar("strong", 6, -40);
        bar("weak", 6, -70);
        bar("far", 11, -50);
        model.updateChannels();
        // x is channel 6's index in channels, so touch x values are chart positions, not channel
        // numbers.
        int x = model.channels.indexOf(6);
        // Both channel 6 bars reach height 10, and the chosen one is weak, the bar with the lower
        // level.
        assertEquals("weak", selectAt(x, 10));
        assertEquals("strong", selectAt(x + 1, 30));
        // Above every bar, or beside them: the selection stays.
        assertEquals("strong", selectAt(x, 60));
        assertEquals("strong", selectAt(x - 3, 5));
        // far is found at its own channel's index.
        assertEquals("far", selectAt(model.channels.indexOf(11), 5));
    }

    @Test
    public void bandFilterKeepsTheChosenBandAndRemembersEveryBssid() {
        // invoke checks one result against the band currently in is2Ghz.
        ScanResultPredicate band = new ScanResultPredicate(0, model, null);
        ScanResult low = result("low", 2412, 0, 2412);
        ScanResult high = result("high", 5180, 0, 5180);
        assertTrue(band.invoke(low));
        assertFalse(band.invoke(high));
        model.is2Ghz.setValue(false);
        assertFalse(band.invoke(low));
        assertTrue(band.invoke(high));
        // Each BSSID passed through the filter is recorded once in call order, pass or fail: low
        // and high were each checked twice but appear once.
        assertEquals(Arrays.asList("low", "high"), model.mBssidList);
    }

    @Test
    public void aNetworksChannelsStartWithItsPrimaryOne() {
        // The primary channel comes first, then the rest of the bonded span: 2437 MHz is channel 6
        // and a 40 MHz width centred at 2447 adds 10; 5200 is channel 40 and an 80 MHz span
        // centred at 5210 covers 36 to 48, so 40 leads; 2484 is channel 14 alone.
        assertEquals(Arrays.asList(6, 10), WifiUtilsKt.getChannelsOf(result("x", 2437, ScanResult.CHANNEL_WIDTH_40MHZ, 2447)));
        assertEquals(Arrays.asList(40, 36, 44, 48), WifiUtilsKt.getChannelsOf(result("x", 5200, ScanResult.CHANNEL_WIDTH_80MHZ, 5210)));
        assertEquals(Arrays.asList(14), WifiUtilsKt.getChannelsOf(result("x", 2484, ScanResult.CHANNEL_WIDTH_20MHZ, 2484)));
    }
}
