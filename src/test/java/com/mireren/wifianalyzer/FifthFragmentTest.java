/*
 * Opens tab 5, the access point list, over radio data and checks each row's name, distance,
 * signal, channel and security. It also checks the folding of equal names into rows that expand on
 * tap, raw capabilities, and the header showing the connection or a selected network. The io,
 * single and computation schedulers all map to one TestScheduler, so the scan loop and the tab's
 * own work advance only inside run, which idles the main looper before and after moving the clock.
 */
package com.mireren.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Tab 5, the access point list, opened from the tab bar over the radio's access points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN_QUALIFIERS)
public class FifthFragmentTest {
    /** The main test's radio and a second access point named Office. */
    private static final String RADIO = MainActivityTest.RADIO
            + "Office, 00:1A:2B:3C:4D:21, [WPA2-PSK-CCMP][ESS], 5500, -63, 40\n";

    /** The scan loop's and tab 5's schedulers (io, single, computation), run by the test. */
    private final TestScheduler scheduler = new TestScheduler();
    private MainActivity activity;

    private void openTab5(String radio) throws Exception {
        // Hooks go in before the activity is built so the work it starts at setup uses the test
        // scheduler.
        RxJavaPlugins.setIoSchedulerHandler(s -> scheduler);
        RxJavaPlugins.setSingleSchedulerHandler(s -> scheduler);
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        RadioFile.load(RuntimeEnvironment.getApplication(), new StringReader(radio));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // run(0) executes only work due now, then lets the views update.
        run(0);
        activity.findViewById(R.id.fifth).performClick();
        run(0);
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /** Lets the app's background work run for the given seconds, then the main thread show it. */
    private void run(int seconds) {
        // The first idle lets main-thread posts schedule their work before the clock moves.
        shadowOf(Looper.getMainLooper()).idle();
        scheduler.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.acc_id));
        }
        return names;
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView_fifth);
    }

    private View row(String name) {
        // A name not shown gives index -1, and getChildAt then returns null.
        return list().getChildAt(names(list()).indexOf(name));
    }

    @Test
    public void theListShowsEachAccessPointWithItsDistanceChannelAndSecurity() throws Exception {
        openTab5(RADIO);
        // Zero-based: 4 is the fifth tab.
        assertEquals(4, (int) activity.mMainModel.currentPage.getValue());
        // Strongest first, both bands.
        assertEquals(Arrays.asList("Office 00:1A:2B:3C:4D:01", "Office-5G 00:1A:2B:3C:4D:11",
                "Office 00:1A:2B:3C:4D:21", "Guest 00:1A:2B:3C:4D:02", "Lab 3C:52:82:10:20:30"), names(list()));

        View guest = row("Guest 00:1A:2B:3C:4D:02");
        // Free-space path loss: 10^((27.55 - 20 log10(2412) + 67) / 20) m.
        assertEquals("22.1 m", text(guest, R.id.acc_distance).split("\n")[0]);
        assertEquals("-67 dBm", text(guest, R.id.acc_dbm));
        // Level 23 for -67 dBm, like the bar heights in the main test (45 for -45, 12 for -78),
        // fits 90 plus the signal.
        assertEquals(23, ((ProgressBar) guest.findViewById(R.id.acc_levelBar)).getProgress());
        assertEquals("Channel 1\n2412 MHz\n20 MHz", text(guest, R.id.acc_channel));
        // Capabilities with no security flag, here [ESS], are shown as NOPASS; the arrow stays
        // hidden for a single network.
        assertEquals("NOPASS", text(guest, R.id.acc_encrypt));
        assertEquals(View.GONE, guest.findViewById(R.id.arrow).getVisibility());

        // A 40 MHz network also spans its secondary channel.
        View lab = row("Lab 3C:52:82:10:20:30");
        // Lab's primary is 11 at 2462 MHz and its secondary 7, four channels below.
        assertEquals("Channel 11,7\n2462 MHz\n40 MHz", text(lab, R.id.acc_channel));
        // Without the raw setting, Lab's [WPA2-PSK-CCMP][ESS] is summarised as [WPA].
        assertEquals("[WPA]", text(lab, R.id.acc_encrypt));
    }

    @Test
    public void groupingFoldsOneNameIntoARowThatATapExpands() throws Exception {
        openTab5(RADIO);
        // As the settings dialog sets them on save: merge same names (isMergeAP) and Grouping.
        activity.mMainModel.mergeSameSsid = true;
        activity.mMainModel.groupSameSsid = true;
        run(10);
        // The two Office BSSIDs fold into one row, placed where the stronger one (-45 dBm) was.
        assertEquals(Arrays.asList("Office (...)", "Office-5G 00:1A:2B:3C:4D:11",
                "Guest 00:1A:2B:3C:4D:02", "Lab 3C:52:82:10:20:30"), names(list()));
        View office = row("Office (...)");
        assertEquals(View.VISIBLE, office.findViewById(R.id.arrow).getVisibility());
        assertEquals("Channel ...\n...\n", text(office, R.id.acc_channel));
        RecyclerView members = office.findViewById(R.id.acc_recyclerView);
        assertEquals(View.GONE, members.getVisibility());

        office.performClick();
        run(0);
        assertEquals(View.VISIBLE, members.getVisibility());
        assertEquals(Arrays.asList("Office 00:1A:2B:3C:4D:01", "Office 00:1A:2B:3C:4D:21"), names(members));
        // The second member: 5500 MHz is channel 100 ((5500 - 5000) / 5), and at 40 MHz its
        // secondary is 104, above it.
        assertEquals("Channel 100,104\n5500 MHz\n40 MHz", text(members.getChildAt(1), R.id.acc_channel));

        office.performClick();
        run(0);
        // A second tap hides the members again.
        assertEquals(View.GONE, members.getVisibility());

        // Grouping off: the rows, the folded one's view among them, are single networks a tap leaves alone.
        activity.mMainModel.groupSameSsid = false;
        // Ten seconds of scans rebuild the rows without grouping.
        run(10);
        for (int i = 0; i < list().getChildCount(); i++) {
            assertFalse(names(list()).get(i), list().getChildAt(i).hasOnClickListeners());
        }
    }

    @Test
    public void detailedPassShowsTheRawCapabilities() throws Exception {
        openTab5(RADIO);
        // Shown raw, the encrypt text is the capability string as read.
        activity.mMainModel.showRawCapabilities = true; // the detailedPass setting
        run(10);
        assertEquals("[ESS]", text(row("Guest 00:1A:2B:3C:4D:02"), R.id.acc_encrypt));
        assertEquals("[WPA2-PSK-CCMP][ESS]", text(row("Lab 3C:52:82:10:20:30"), R.id.acc_encrypt));
    }

    @Test
    public void theHeadShowsTheConnectionUntilANetworkIsSelected() throws Exception {
        openTab5(RADIO);
        TextView selected = activity.findViewById(R.id.mSelectValue);
        assertEquals("Office\nConnected\n00:1A:2B:3C:4D:01\n", selected.getText().toString());
        String access = ((TextView) activity.findViewById(R.id.mAccessValue)).getText().toString();
        assertTrue(access, access.startsWith("IP address: 192.168.1.100\n"));
        assertTrue(access, access.contains("\nDNS 1: 192.168.1.1\n"));
        assertTrue(access, access.endsWith("\nDHCP server: 192.168.1.1"));

        // Guest, in the side list.
        activity.binding.pdfRecyclerView.getChildAt(1).performClick();
        run(0);
        assertEquals("Guest\nNot connected\n00:1A:2B:3C:4D:02\n", selected.getText().toString());
    }

    @Test
    public void withNoAccessPointsTheListIsEmptyAndTheHeadSaysNotConnected() throws Exception {
        // Empty radio data leaves no access points.
        openTab5("");
        run(10);
        assertEquals(0, list().getChildCount());
        assertEquals("Not connected", ((TextView) activity.findViewById(R.id.mSelectValue)).getText().toString());
        assertEquals("Not connected", ((TextView) activity.findViewById(R.id.mAccessValue)).getText().toString());
    }
}
