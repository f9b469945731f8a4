/*
 * Drives the channel-rating tab end to end under Robolectric, with a fixed list of five networks
 * and a saved country code. open() must run first: it routes the io scheduler to a test clock,
 * saves the country and loads the radio list before the activity exists, so the first scan sees
 * them. scan() then alternates that clock and the main looper so the background results reach the
 * views. column(), text() and stars() read the results back from the rating rows and the views.
 * The last test queries the country channel table directly, without an activity.
 */
package com.mireren.wifianalyzer.ui.fourth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mireren.wifianalyzer.AppRunner;
import com.mireren.wifianalyzer.MainActivity;
import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.RadioFile;
import com.mireren.wifianalyzer.ui.band.WiFiBand;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.headview.PrefsUtils;
import app.wifi.ui.chart.group.ChannelInfo;
import h.h.c.q0.bean.OverLapData;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Tab 4 (channel rating) as the app runs it: the radio's networks, the scan loop, the tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN_QUALIFIERS)
public class FourthFragmentTest {
    // Two networks on channel 6, one each on 1 and 11, one on 5 GHz; Home (channel 1) connected.
    static final String RADIO = "Home, 00:11:22:33:44:01, [WPA2-PSK-CCMP][ESS], 2412, -70, 20, connected\n"
            + "Busy, 00:11:22:55:66:02, [WPA2-PSK-CCMP][ESS], 2437, -50, 20\n"
            + "Busy2, 00:11:22:77:88:03, [ESS], 2437, -60, 20\n"
            + "Far, 00:11:22:99:AA:04, [ESS], 2462, -70, 20\n"
            + "Five, 00:11:22:BB:CC:05, [ESS], 5180, -55, 20\n";

    /** The scan loop's and the rating's scheduler, run by the test. */
    private final TestScheduler io = new TestScheduler();
    private MainActivity activity;

    /** Starts the app with the country saved in the settings, opens tab 4 and lets a scan run. */
    private FourthFragment open(String countryCode) throws Exception {
        // The handler must be in place before buildActivity, or the scan subscriptions made on
        // start would run on a real io thread instead of this clock.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        PrefsUtils.putSharedString(RuntimeEnvironment.getApplication(), "countryCode", countryCode);
        RadioFile.load(RuntimeEnvironment.getApplication(), new StringReader(RADIO));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This click navigates to tab 4; the clock has not moved, so scan() only runs work due at
        // time zero.
        activity.findViewById(R.id.fourth).performClick();
        scan();
        return (FourthFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void resetSchedulers() {
        // RxJavaPlugins holds the handler statically, so without a reset one test's clock would
        // carry into the next.
        RxJavaPlugins.reset();
    }

    /** Runs what is due in the background (a scan, then the rating) and shows what it posted. */
    private void scan() {
        // triggerActions never advances the clock; it only runs what is due now. Repeating lets
        // work queued by the previous round's main-thread callbacks run as well, without starting
        // a later periodic scan.
        for (int i = 0; i < 3; i++) {
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The selector picks the field: 0 is the channel, 1 the access points, 2 the overlap, and any
     * other value the rate. For example, column(tab, 3) lists the rates.
     */
    private List<Integer> column(FourthFragment tab, int what) {
        List<Integer> values = new ArrayList<>();
        for (OverLapData row : tab.getRatingItems()) {
            values.add(what == 0 ? row.channel : what == 1 ? row.accessPoint : what == 2 ? row.overLap : row.rate);
        }
        return values;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The stars follow the rate on a five-star scale, rate / 20: 84 % gives 4.2 and 66 % gives
     * 3.3.
     */
    private float stars() {
        return ((RatingBar) activity.findViewById(R.id.mRatingBar)).getRating();
    }

    @Test
    public void ratesEachUsChannelLowerWhereItIsCrowdedAndRecommendsTheTopThree() throws Exception {
        FourthFragment tab = open("US");
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11), column(tab, 0));
        // The rates mirror each other around channel 6, which holds the most networks and rates
        // lowest. Channels 1 and 11 each carry one network and rate highest.
        assertEquals(Arrays.asList(84, 81, 77, 73, 69, 66, 69, 73, 77, 81, 84), column(tab, 3));
        assertEquals(Arrays.asList(1, 0, 0, 0, 0, 2, 0, 0, 0, 0, 1), column(tab, 1));
        // Overlapping: networks whose 20 MHz reach the channel, less those on it.
        assertEquals(Arrays.asList(0, 1, 1, 2, 2, 0, 2, 2, 1, 1, 0), column(tab, 2));
        // The three highest rates, best first. Channels 1 and 11 tie at 84 and appear in channel
        // order, and 2 comes before the equal 10.
        assertEquals("Recommended channels\n1,11,2\n", text(activity.getWindow().getDecorView(), R.id.ratingRecommendValue));
        // The connected network's channel (1): 84 % is 4.2 stars.
        assertEquals("Home\n00:11:22:33:44:01\nCurrent channel: 1", text(activity.getWindow().getDecorView(), R.id.ratingSelectValue));
        assertEquals(4.2f, stars(), 0.01f);

        // The rows on screen: the sticky head, then channel 6's.
        RecyclerView list = activity.findViewById(R.id.recyclerViewFourth);
        // The head row takes index 0, so channel n's row sits at index n.
        View six = list.getChildAt(6);
        assertEquals("6", text(six, R.id.ssidmac));
        assertEquals("2 APs", text(six, R.id.accessPoint));
        assertEquals("66 %", text(six, R.id.rate));
    }

    @Test
    public void theCountryLimitsTheRows() throws Exception {
        // CN adds channels 12 and 13, the least crowded here; channel 14 is Japan's only.
        FourthFragment tab = open("CN");
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13), column(tab, 0));
        // Channels 12 and 13 are the last two rows.
        assertEquals(Arrays.asList(87, 90), column(tab, 3).subList(11, 13));
        // 13 (90) and 12 (87) beat channel 1 (84), so they lead the recommendation.
        assertEquals("Recommended channels\n13,12,1\n", text(activity.getWindow().getDecorView(), R.id.ratingRecommendValue));
    }

    @Test
    public void selectingANetworkMovesTheStarsToItsChannel() throws Exception {
        open("US");
        RecyclerView side = activity.findViewById(R.id.pdfRecyclerView);
        // The loop clicks the row whose text starts with Busy2's name, which selects that network.
        for (int i = 0; i < side.getChildCount() - 1; i++) { // the last row: connect, disconnect
            if (text(side.getChildAt(i), R.id.textView).startsWith("Busy2\n")) {
                side.getChildAt(i).performClick();
            }
        }
        // Advancing one second makes the next periodic scan due. scan() then runs it, and the
        // rating follows the selection.
        io.advanceTimeBy(1, TimeUnit.SECONDS); // and the next scan
        scan();
        assertEquals("Busy2\n00:11:22:77:88:03\nCurrent channel: 6", text(activity.getWindow().getDecorView(), R.id.ratingSelectValue));
        assertEquals(3.3f, stars(), 0.01f); // channel 6: 66 %
    }

    @Test
    public void theBandSwitchRatesTheFiveGhzChannels() throws Exception {
        FourthFragment tab = open("CN");
        activity.findViewById(R.id.ghz_switch).performClick(); // the 2.4G/5G band switch
        io.advanceTimeBy(1, TimeUnit.SECONDS);
        scan();
        // CN's 5 GHz channels, which 5 GHz networks never lower.
        assertEquals(Arrays.asList(36, 40, 44, 48, 52, 56, 60, 64, 149, 153, 157, 161, 165), column(tab, 0));
        // Only channel 36 (5180 MHz) carries a network, the one named Five.
        assertEquals(Arrays.asList(1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0), column(tab, 1));
        // All 13 rows rate 100 %.
        assertEquals(13, column(tab, 3).stream().filter(rate -> rate == 100).count());
        // All rates are equal, so the first three channels in table order are recommended.
        assertEquals("Recommended channels\n36,40,44\n", text(activity.getWindow().getDecorView(), R.id.ratingRecommendValue));
    }

    @Test
    public void channelListsComeFromTheCountryTableWithUsForAnUnknownCode() {
        List<Integer> numbers = new ArrayList<>();
        List<Integer> frequencies = new ArrayList<>();
        // A lower-case code is accepted here and gives the 14-channel list.
        for (ChannelInfo channel : WiFiBand.GHZ2.getWiFiChannels().forCountry("jp")) {
            numbers.add(channel.number);
            frequencies.add(channel.frequency);
        }
        assertEquals(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14), numbers);
        // Channel 13 is at 2472 MHz, while channel 14 breaks the 5 MHz step at 2484 MHz.
        assertEquals(Arrays.asList(2412, 2472, 2484), Arrays.asList(frequencies.get(0), frequencies.get(12), frequencies.get(13)));
        // The unknown code ZZ falls back to the US list of 11 channels.
        assertEquals(11, WiFiBand.GHZ2.getWiFiChannels().forCountry("ZZ").size());
        // A null code also gives the US list, here the 25 channels of 5 GHz.
        List<ChannelInfo> us5 = WiFiBand.GHZ5.getWiFiChannels().forCountry(null);
        assertEquals(25, us5.size());
        assertEquals(5180, us5.get(0).frequency);
        assertEquals(5825, us5.get(24).frequency);
    }
}
