/*
 * Reads two system properties through a root shell and shows them on the head view's two ethernet
 * icons. It is meant to run off the main thread: it sleeps, runs both shell reads, then posts the
 * icon changes to the first icon's view so they run on the UI thread. Each icon shows established
 * when its property output contains a "1" anywhere, else error.
 */
package app.headview;

import android.util.Log;

import androidx.core.content.ContextCompat;

import app.shell.NetworkUtils;

import com.mireren.androidxcommon.HeadView;
import com.mireren.wifianalyzer.R;

public class EthernetUpdater implements Runnable {
    public final HeadView headView;

    public EthernetUpdater(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void run() {
        Log.e("HeadView", "customUpdateNetWork: ");
        try {
            // Waits half a second before reading; an interrupt only prints the stack trace and the
            // read goes ahead.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Both default to "0", so a failed shell call shows error. If the first read succeeds and
        // the second throws, only p1 keeps its default.
        String p0 = "0", p1 = "0";
        try {
            NetworkUtils networkUtils = NetworkUtils.Holder.INSTANCE;
            p0 = networkUtils.execRootCommand("getprop wlt.ethernet.p0");
            p1 = networkUtils.execRootCommand("getprop wlt.ethernet.p1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("HeadView", "customUpdateNetWork: " + p0 + "   " + p1);

        String finalP0 = p0;
        String finalP1 = p1;
        // Posting to the view moves the drawable changes onto the UI thread, because this method
        // runs on a background thread.
        headView.connectNetImage.post(new Runnable() {
            @Override
            public void run() {
                if (finalP0.contains("1")) {
                    headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(
                            headView.context, R.drawable.stat_sys_ethernet_established1));
                } else {
                    headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(
                            headView.context, R.drawable.stat_sys_ethernet_error1));
                }

                if (finalP1.contains("1")) {
                    headView.connectNetImage2.setImageDrawable(ContextCompat.getDrawable(
                            headView.context, R.drawable.stat_sys_ethernet_established2));
                } else {
                    headView.connectNetImage2.setImageDrawable(ContextCompat.getDrawable(
                            headView.context, R.drawable.stat_sys_ethernet_error2));
                }
            }
        });
    }
}
