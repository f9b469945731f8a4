/*
 * Click listener that leaves the report screen with the activity's resultCanceled code. setResult
 * must come before finish, since a result set after finish is not delivered to the caller.
 */
package app.listeners;

import android.view.View;

import com.mireren.wifianalyzer.ReportActivity;

public final class ReportCloseListener implements View.OnClickListener {
    public final ReportActivity activity;

    public ReportCloseListener(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.setResult(this.activity.resultCanceled);
        this.activity.finish();
    }
}
