/*
 * Starts MainActivity over the main test's radio data and drives the settings, filter and colour
 * dialogs through their buttons, then checks saved preferences, the view model, the palette and
 * the side list. The io scheduler is a TestScheduler, so scans happen only when the test moves its
 * clock. The main looper is idled after each click or tick so the work they post lands before any
 * assertion. Rows of the side list, filter list and list dialogs are matched by the first line or
 * start of their text; sub-dialogs of settings are found by fragment tag.
 */
package com.mireren.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.BarDataSet;
import com.mireren.wifianalyzer.ui.dialogs.ColorDialog;
import com.mireren.wifianalyzer.ui.dialogs.FilterDialog;
import com.mireren.wifianalyzer.ui.dialogs.WifiSettingsDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.headview.PrefsUtils;
import app.listeners.lookup.BssidInfoLookup;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The settings, filter and colour dialogs, opened from the main screen's buttons and side list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN_QUALIFIERS)
public class DialogsTest {
    private final TestScheduler io = new TestScheduler();
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // Set before the activity is built so the scan loop it starts at setup uses the test
        // scheduler; resetSchedulers undoes it so later tests get the real ones.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // Loaded first so the first scan already sees the radio's four networks.
        RadioFile.load(RuntimeEnvironment.getApplication(), new StringReader(MainActivityTest.RADIO));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        scan();
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private void scan() {
        // One second of virtual time runs the ticks due in it; idling then delivers their results
        // to the views.
        io.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> sideList() {
        RecyclerView list = activity.binding.pdfRecyclerView;
        List<String> rows = new ArrayList<>();
        // The last child is the connect/disconnect row, not a network, so it is left out; each
        // text must contain a newline, or substring gets -1 and throws.
        for (int i = 0; i < list.getChildCount() - 1; i++) {
            String text = ((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString();
            rows.add(text.substring(0, text.indexOf('\n')));
        }
        return rows;
    }

    /** The filter dialog's rows: name and whether checked, "Office+". */
    private List<String> filterRows() {
        // Reads only the children the RecyclerView has laid out, so rows past the visible area
        // would be missing.
        RecyclerView list = FilterDialog.instance.requireView().findViewById(R.id.filter_recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.filter_name)).getText().toString();
            boolean checked = ((CheckBox) list.getChildAt(i).findViewById(R.id.filter_checkbox)).isChecked();
            rows.add(name.substring(0, name.indexOf('\n')) + (checked ? "+" : "-"));
        }
        return rows;
    }

    private View openFilter() {
        click(activity.getWindow().getDecorView(), R.id.imageView);
        return FilterDialog.instance.requireView();
    }

    /** The settings dialog, opened with the settings button. */
    private Dialog openSettings() {
        click(activity.getWindow().getDecorView(), R.id.secondImageView);
        return WifiSettingsDialog.getInstance().getDialog();
    }

    /** Opens a sub-dialog of the settings dialog, whose fragment has this tag. */
    private Dialog open(Dialog settings, int button, String tag) {
        click(settings.getWindow().getDecorView(), button);
        // Tags are matched as the app registers them; a missing fragment gives null and getDialog
        // then throws.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Taps the row of a list dialog that starts with this text. */
    private void choose(Dialog dialog, String row) {
        ListView list = ((android.app.AlertDialog) dialog).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // The first row whose text starts with the prefix wins, so a short prefix can hit a
            // longer entry listed earlier.
            if (list.getItemAtPosition(i).toString().startsWith(row)) {
                // A null view is accepted; the list's item-click listener still runs for position
                // i.
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + row);
    }

    @Test
    public void settingsSavedAndReadBackChangeTheScanIntervalAndTheList() throws Exception {
        Dialog settings = openSettings();
        // Picks 3 seconds as the scan interval.
        choose(open(settings, R.id.interval, "RangeDialog"), "3");
        ((CompoundButton) settings.findViewById(R.id.wifiMark)).toggle();
        Dialog country = open(settings, R.id.country, "country");
        choose(country, "JP");
        // button1 is the dialog's positive button; it confirms JP.
        click(country.getWindow().getDecorView(), android.R.id.button1);
        // filter_use in the settings dialog saves the choices and closes it, as the isAdded check
        // shows.
        click(settings.getWindow().getDecorView(), R.id.filter_use);
        assertFalse(WifiSettingsDialog.getInstance().isAdded());
        assertEquals(3, PrefsUtils.getSharedInt(activity, "interval", 1));
        assertEquals("JP", activity.mMainModel.countryCode);
        assertTrue(activity.mMainModel.ssidDisplayFlag);
        // triggerActions runs the work already due, such as what saving queued, without moving the
        // clock.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Guest (public WiFi)", sideList().get(1));

        // The scan loop now reads the radio every 3 seconds.
        RadioFile.load(activity, new StringReader(MainActivityTest.RADIO + "Cafe, 60:45:CB:77:88:99, [ESS], 2422, -50, 20\n"));
        // Two seconds is short of the new 3-second period, so the list still holds the old three
        // networks.
        io.advanceTimeBy(2, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, sideList().size());
        scan();
        // The next second completes the period; Cafe at -50 dBm sorts after Office at -45 and
        // before Guest at -67.
        assertEquals("Cafe (public WiFi)", sideList().get(1));

        // The channel dialog lists the saved country's channels.
        Dialog channels = open(openSettings(), R.id.channel, "chanell");
        String text = ((TextView) channels.findViewById(android.R.id.message)).getText().toString();
        // The message starts with the saved country's code and name, then its channels per band.
        assertTrue(text, text.startsWith("JP - Japan\n2.4GHz:1,2,3,4,5,6,7,8,9,10,11,12,13,14\n5GHz:36,40,"));
        click(channels.getWindow().getDecorView(), android.R.id.button1);
        click(WifiSettingsDialog.getInstance().getDialog().getWindow().getDecorView(), R.id.closeButton);
    }

    @Test
    public void thePaletteEditedInTheColourDialogIsSavedAndColoursTheNetworks() {
        Dialog settings = openSettings();
        click(settings.getWindow().getDecorView(), R.id.color);
        View colours = ColorDialog.INSTANCE.requireView();
        ((RecyclerView) colours.findViewById(R.id.color_recyclerView)).getChildAt(0).performClick();
        click(colours, R.id.color_del);
        click(colours, R.id.color_add);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) picker.findViewById(R.id.color_value)).setText("#00FF00");
        // findViewById on a view matches the view itself, so this clicks the positive button and
        // idles.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE), android.R.id.button1);
        click(colours, R.id.color_sure);
        assertFalse(ColorDialog.INSTANCE.isAdded());

        List<Integer> palette = new ArrayList<>();
        for (String colour : BssidInfoLookup.DEFAULT_COLORS.split(",")) {
            palette.add(Integer.parseInt(colour));
        }
        palette.remove(0);
        // The picked green is appended after the built-in colours that remain.
        palette.add(0xFF00FF00);
        assertEquals(palette, BssidInfoLookup.INSTANCE.palette());
        scan();
        // The first network's colour must come from the edited palette.
        assertTrue(palette.contains(activity.wifiList.get(0).color));
        click(settings.getWindow().getDecorView(), R.id.closeButton);
    }

    @Test
    public void aFilterAppliedRemovesTheOtherNetworksAndSelectAllBringsThemBack() {
        View dialog = openFilter();
        assertEquals(Arrays.asList("Office+", "Office-5G+", "Guest+", "Lab+"), filterRows());
        // Reverse flips every checkbox, so all four become unchecked.
        click(dialog, R.id.filter_reverse);
        assertEquals(Arrays.asList("Office-", "Office-5G-", "Guest-", "Lab-"), filterRows());
        ((RecyclerView) dialog.findViewById(R.id.filter_recyclerView)).getChildAt(2).performClick();
        click(dialog, R.id.filter_use);
        assertFalse(FilterDialog.instance.isAdded());
        scan();
        // Only Guest is left; Office-5G was never in the side list, which shows the 2.4 GHz band
        // here.
        assertEquals(Arrays.asList("Guest"), sideList());

        // Reopened, the dialog shows the filter applied; select all ends it.
        dialog = openFilter();
        assertEquals(Arrays.asList("Office-", "Office-5G-", "Guest+", "Lab-"), filterRows());
        // Select all turns the filter off and drops its map instead of checking every row.
        click(dialog, R.id.filter_reset);
        assertFalse(activity.mMainModel.filterEnabled.getValue());
        assertNull(activity.mMainModel.filterMap.getValue());
        scan();
        assertEquals(Arrays.asList("Office", "Guest", "Lab"), sideList());
    }

    private int barColour(String name) {
        for (BarDataSet set : activity.mMainModel.chartData.getValue().getDataSets()) {
            if (set.getLabel().equals(name)) {
                return set.getColor();
            }
        }
        throw new AssertionError("no bar " + name);
    }

    @Test
    public void aColourPickedForANetworkReachesItsBar() {
        // A long press on Guest's row in the side list.
        int[] at = new int[2];
        // Child 1 of the side list is Guest, second strongest on 2.4 GHz.
        activity.binding.pdfRecyclerView.getChildAt(1).getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 20, at[1] + 20, 0));
        // A second of looper time passes the long-press timeout before the up event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + 20, at[1] + 20, 0));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, 3, 3);
        scan();
        // Position 3 in the picker is read back as palette index 3, so the picker lists colours in
        // palette order.
        int colour = BssidInfoLookup.INSTANCE.palette().get(3);
        // The bars are translucent (the barColorAlpha setting's default).
        assertEquals(colour & 0xFFFFFF | 0x80000000, barColour("Guest"));
        assertEquals(colour, (int) activity.wifiList.get(1).color);
    }

    @Test
    public void anEmptyFilterHidesEveryNetwork() {
        View dialog = openFilter();
        // Reverse leaves every row unchecked, and applying that empty selection hides all
        // networks.
        click(dialog, R.id.filter_reverse);
        click(dialog, R.id.filter_use);
        scan();
        assertEquals(new ArrayList<String>(), sideList());
    }

    @Test
    public void thePaletteIsTheSavedColoursThatAreNumbersElseTheBuiltInOne() {
        PrefsUtils.putSharedString(activity, "Color", "1,x,2");
        // Entries that are not numbers are skipped: 1,x,2 gives [1, 2].
        assertEquals(Arrays.asList(1, 2), BssidInfoLookup.INSTANCE.palette());
        PrefsUtils.putSharedString(activity, "Color", "");
        // A saved value with no numbers falls back to the built-in palette of ten.
        assertEquals(10, BssidInfoLookup.INSTANCE.palette().size());
    }

    @Test
    public void networksGetThePaletteColoursInTheOrderFirstSeenAndAPickedOneWins() {
        BssidInfoLookup store = BssidInfoLookup.INSTANCE;
        PrefsUtils.putSharedString(activity, "Color", "1,2,3");
        int first = store.lookup("AA:00:00:00:00:01");
        // A new BSSID takes the next palette value, wrapping: if the first got 3, 3 % 3 + 1 gives
        // 1.
        assertEquals(first % 3 + 1, store.lookup("AA:00:00:00:00:02"));
        assertEquals(first, store.lookup("AA:00:00:00:00:01"));
        store.colorMap.put("AA:00:00:00:00:01", 2);
        // A colorMap entry holds a palette index that overrides the assigned colour: index 2 of
        // 1,2,3 is 3.
        assertEquals(3, store.lookup("AA:00:00:00:00:01"));
    }
}
