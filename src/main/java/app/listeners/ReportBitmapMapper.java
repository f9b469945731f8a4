package app.listeners;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mireren.wifianalyzer.ReportActivity;

import app.shell.DeviceUtils;

public final class ReportBitmapMapper implements io.reactivex.functions.Function {
    public final ReportActivity activity;

    public ReportBitmapMapper(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    /**
     * Ignores its input and returns a capture of the report list using the activity's shot
     * parameters.
     */
    @Override
    public final Object apply(Object obj) {
        Bitmap bitmap;
        DeviceUtils instance = DeviceUtils.INSTANCE;
        View findViewById = this.activity.findViewById(com.mireren.wifianalyzer.R.id.report_recyclerView);
        bitmap = instance.captureRecyclerView((RecyclerView) findViewById, this.activity.shotParams);
        return bitmap;
    }
}
