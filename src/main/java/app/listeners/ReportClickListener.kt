/*
 * Shows the shared loading dialog and, once it calls onShown, runs the report export: after a 200
 * ms timer, ChartExporter runs on the io scheduler, ReportBitmapMapper on the main thread, then
 * ReportPdfWriter back on io, with errors going to ReportErrorHandler.
 */
package app.listeners

import android.view.View
import com.mireren.wifianalyzer.ReportActivity
import com.mireren.wifianalyzer.ui.dialogs.LoadingDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ReportClickListener(private val activity: ReportActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val dialog = LoadingDialog.instance
        // Skips show() when the single dialog instance is already added.
        if (!dialog.isAdded) {
            dialog.show(activity.supportFragmentManager, "LoadingDialog")
        }

        dialog.onShown = {
            val scheduler = Schedulers.io()
            Observable.timer(200, TimeUnit.MILLISECONDS)
                .observeOn(scheduler)
                .doOnNext(ChartExporter(activity))
                .observeOn(AndroidSchedulers.mainThread())
                .map(ReportBitmapMapper(activity))
                .observeOn(scheduler)
                .subscribe(ReportPdfWriter(activity), ReportErrorHandler(activity))
        }
    }
}
