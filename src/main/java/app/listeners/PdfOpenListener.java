/*
 * Starts PdfActivity after copying the main view model's current state into the shared ChartState
 * singleton. This covers filter and sort modes, channel and signal lists, band, vendor map, chart
 * data and the model itself. The Intent carries no extras, so this state reaches the next screen
 * only through that singleton.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.mireren.wifianalyzer.MainActivity;
import com.mireren.wifianalyzer.PdfActivity;

import app.wifi.chart.ChartState;

import java.util.List;
import java.util.Map;

public final class PdfOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public PdfOpenListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // copy the current view model state for the PDF screen
        ChartState state = ChartState.INSTANCE;
        state.filterMode = this.activity.getViewModel().filterMode.getValue();
        state.sortMode = this.activity.getViewModel().sortMode.getValue();
        // The channel and signal lists are assigned by reference, not copied, so later changes to
        // them in the view model show through ChartState.
        List<Integer> channels = this.activity.getViewModel().channelList;
        state.channelList = channels;
        List<Integer> signals = this.activity.getViewModel().signalList;
        state.signalList = signals;
        Boolean is2Ghz = this.activity.getViewModel().is2Ghz.getValue();
        // A null band value falls back to true.
        state.is2Ghz = is2Ghz != null ? is2Ghz.booleanValue() : true;
        Map<String, String> vendors = this.activity.getViewModel().propertiesData.getValue();
        // A null vendor map leaves whatever vendorMap ChartState already held, rather than
        // clearing it.
        if (vendors != null) {
            state.vendorMap = vendors;
        }
        // The charts as the main screen shows them, and its model, for the report.
        state.lineData = this.activity.getViewModel().lineData.getValue();
        state.barData = this.activity.getViewModel().chartData.getValue();
        state.barLabels = this.activity.getViewModel().channels;
        state.barColors = this.activity.getViewModel().labelledChannels;
        state.mainModel = this.activity.getViewModel();
        Intent intent = new Intent(this.activity, PdfActivity.class);
        this.activity.startActivity(intent);
    }
}
