package com.mireren.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.BarDataSet;
import com.mireren.wifianalyzer.ui.dialogs.FilterDialog;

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
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        RadioFile.load(RuntimeEnvironment.getApplication(), new StringReader(MainActivityTest.RADIO));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        scan();
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private void scan() {
        io.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(android.view.View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> sideList() {
        RecyclerView list = activity.binding.pdfRecyclerView;
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount() - 1; i++) {
            String text = ((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString();
            rows.add(text.substring(0, text.indexOf('\n')));
        }
        return rows;
    }

    /** The filter dialog's rows: name and whether checked, "Office+". */
    private List<String> filterRows() {
        RecyclerView list = FilterDialog.instance.requireView().findViewById(R.id.filter_recyclerView);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.filter_name)).getText().toString();
            boolean checked = ((CheckBox) list.getChildAt(i).findViewById(R.id.filter_checkbox)).isChecked();
            rows.add(name.substring(0, name.indexOf('\n')) + (checked ? "+" : "-"));
        }
        return rows;
    }

    private android.view.View openFilter() {
        click(activity.getWindow().getDecorView(), R.id.imageView);
        return FilterDialog.instance.requireView();
    }

    @Test
    public void aFilterAppliedRemovesTheOtherNetworksAndSelectAllBringsThemBack() {
        android.view.View dialog = openFilter();
        assertEquals(Arrays.asList("Office+", "Office-5G+", "Guest+", "Lab+"), filterRows());
        click(dialog, R.id.filter_reverse);
        assertEquals(Arrays.asList("Office-", "Office-5G-", "Guest-", "Lab-"), filterRows());
        ((RecyclerView) dialog.findViewById(R.id.filter_recyclerView)).getChildAt(2).performClick();
        click(dialog, R.id.filter_use);
        assertFalse(FilterDialog.instance.isAdded());
        scan();
        assertEquals(Arrays.asList("Guest"), sideList());

        // Reopened, the dialog shows the filter applied; select all ends it.
        dialog = openFilter();
        assertEquals(Arrays.asList("Office-", "Office-5G-", "Guest+", "Lab-"), filterRows());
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
        assertTrue(activity.binding.pdfRecyclerView.getChildAt(1).performLongClick());
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, 3, 3);
        scan();
        int colour = BssidInfoLookup.INSTANCE.palette().get(3);
        // The bars are translucent (the barColorAlpha setting's default).
        assertEquals(colour & 0xFFFFFF | 0x80000000, barColour("Guest"));
        assertEquals(colour, (int) activity.wifiList.get(1).color);
    }
}
