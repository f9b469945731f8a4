/*
 * Exports the report's line and bar charts as PNG images each time an RxJava stream emits a Long,
 * then rebuilds the activity's chartImagePaths list so it names the two images. Both charts are
 * reached through the activity's chartAdapter and then its line or bar view, with a null check at
 * each step. A missing adapter, view or chart skips only that one save. The emitted value itself
 * is never read, so each emission simply repeats the export.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.github.mikephil.charting.charts.Chart;
import com.mireren.wifianalyzer.ReportActivity;
import com.mireren.wifianalyzer.ui.adapters.ChartAdapter;
import com.mireren.wifianalyzer.ui.views.BarView;
import com.mireren.wifianalyzer.ui.views.LineView;

import java.io.File;
import java.util.List;

public final class ChartExporter implements io.reactivex.functions.Consumer<Long> {
    public final ReportActivity activity;

    public ChartExporter(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    // saves both charts as PNG files and records their paths
    @Override
    public final void accept(Long tick) {
        // Read from the activity on every call rather than kept in a field; a null here skips the
        // line chart save.
        ChartAdapter chartAdapter = this.activity.chartAdapter;
        if (chartAdapter != null) {
            LineView lineView = chartAdapter.lineView;
            if (lineView != null) {
                Chart chart = lineView.getLineChart();
                if (chart != null) {
                    chart.saveToGallery("lineview", this.activity.getFilesDir().getAbsolutePath(), "", Bitmap.CompressFormat.PNG, 40);
                }
            }
        }
        // Read again for the bar chart, so the bar save is guarded on its own and does not depend
        // on the line chart branch.
        chartAdapter = this.activity.chartAdapter;
        if (chartAdapter != null) {
            BarView barView = chartAdapter.barView;
            if (barView != null) {
                Chart chart2 = barView.getBarChart();
                if (chart2 != null) {
                    chart2.saveToGallery("barview", this.activity.getFilesDir().getAbsolutePath(), "", Bitmap.CompressFormat.PNG, 40);
                }
            }
        }
        // Clearing first leaves the list with exactly two entries after each call, line image
        // first: for example <filesDir>/lineview.png, then <filesDir>/barview.png. Both paths are
        // added even when a save above was skipped.
        this.activity.chartImagePaths.clear();
        List imagePaths = this.activity.chartImagePaths;
        File filesDir = this.activity.getFilesDir();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(filesDir.getAbsolutePath());
        stringBuilder.append(File.separator);
        stringBuilder.append("lineview.png");
        imagePaths.add(stringBuilder.toString());
        List barImagePaths = this.activity.chartImagePaths;
        filesDir = this.activity.getFilesDir();
        stringBuilder = new StringBuilder();
        stringBuilder.append(filesDir.getAbsolutePath());
        stringBuilder.append(File.separator);
        stringBuilder.append("barview.png");
        barImagePaths.add(stringBuilder.toString());
    }
}
