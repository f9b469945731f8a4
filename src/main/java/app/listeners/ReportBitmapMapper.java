/*
 * RxJava mapping step that ignores its input. It looks up the report RecyclerView by id on each
 * call and captures it as a Bitmap through DeviceUtils with the activity's shotParams. The result
 * has the type ReportPdfWriter consumes.
 */
package app.listeners;

import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import com.mireren.wifianalyzer.ReportActivity;

import app.shell.DeviceUtils;

public final class ReportBitmapMapper implements io.reactivex.functions.Function<Object, Bitmap> {
    public final ReportActivity activity;

    public ReportBitmapMapper(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public final Bitmap apply(Object obj) {
        RecyclerView reportList = (RecyclerView) this.activity.findViewById(com.mireren.wifianalyzer.R.id.report_recyclerView);
        return DeviceUtils.INSTANCE.captureRecyclerView(reportList, this.activity.shotParams);
    }
}
