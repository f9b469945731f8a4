/*
 * RxJava error consumer for ReportActivity work: it prints the stack trace, then finishes the
 * activity with resultCanceled, so the caller sees a failure as a cancel.
 */
package app.listeners;

import com.mireren.wifianalyzer.ReportActivity;

public final class ReportErrorHandler implements io.reactivex.functions.Consumer<Throwable> {
    public final ReportActivity activity;

    public ReportErrorHandler(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    @Override
    public final void accept(Throwable throwable) {
        throwable.printStackTrace();
        this.activity.setResult(this.activity.resultCanceled);
        this.activity.finish();
    }
}
