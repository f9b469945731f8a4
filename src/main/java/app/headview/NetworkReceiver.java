/*
 * Updates the head view's network icons from connectivity and Wi-Fi signal broadcasts. A
 * connectivity change reads the current network type from the head view and chooses error, Wi-Fi
 * or ethernet images, taking the head view's ethernetConnected flag into account for the second
 * icon. A signal change, while Wi-Fi is the active type, refreshes the stored connection info and
 * maps its RSSI to one of four Wi-Fi images. The two checks are independent, so each intent is
 * tested against both actions.
 */
package app.headview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mireren.androidxcommon.HeadView;
import com.mireren.wifianalyzer.R;

public class NetworkReceiver extends BroadcastReceiver {
    public final HeadView headView;

    public NetworkReceiver(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            HeadView view = headView;
            Log.e("headview", "updateTitle: " + view.getNetworkType() + view.ethernetConnected);
            int networkType = view.getNetworkType();
            if (networkType == -1) {
                // no connection
                if (view.ethernetConnected) {
                    // Below API 24 the second icon is made visible before it gets the error image;
                    // on newer versions its visibility is left as it was.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        view.connectNetImage2.setVisibility(View.VISIBLE);
                    }
                    view.connectNetImage2.setImageDrawable(ContextCompat.getDrawable(view.context,
                            R.drawable.stat_sys_ethernet_error2));
                    view.connectNetImage.setImageDrawable(ContextCompat.getDrawable(view.context,
                            R.drawable.stat_sys_ethernet_error1));
                    Log.e(view.tag, "updateTitle: -1111111 update");
                } else {
                    view.connectNetImage.setImageDrawable(ContextCompat.getDrawable(view.context,
                            R.drawable.stat_sys_ethernet_error));
                }
            } else if (networkType == ConnectivityManager.TYPE_WIFI) {
                view.connectNetImage.setImageDrawable(ContextCompat.getDrawable(view.context,
                        R.drawable.wifi));
                // With Wi-Fi active, the second ethernet icon is hidden only when the
                // ethernetConnected flag is set.
                if (view.ethernetConnected) {
                    view.connectNetImage2.setVisibility(View.GONE);
                }
            } else if (networkType == ConnectivityManager.TYPE_ETHERNET && !view.ethernetConnected) {
                view.connectNetImage.setImageDrawable(ContextCompat.getDrawable(view.context,
                        R.drawable.stat_sys_ethernet_established));
            }
        }
        if (intent.getAction().equals(WifiManager.RSSI_CHANGED_ACTION) && headView.getNetworkType() == ConnectivityManager.TYPE_WIFI) {
            //信号强度变化
            headView.wifiInfo = headView.wifiManager.getConnectionInfo();
            int rssi = headView.wifiInfo.getRssi();//获取wifi信号强度

            System.out.println("-------------toast=" + rssi);
            // Bands are 20 dBm wide. For example, -55 shows wifi3, -70 shows wifi2 and -90 or
            // below shows wifi1; anything above -50 shows the strongest image.
            if (rssi > -50) {
                headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.wifi));
            } else if (rssi > -70 && rssi <= -50) {
                headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.wifi3));
            } else if (rssi <= -70 && rssi > -90) {
                headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.wifi2));
            } else if (rssi <= -90) {
                headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.wifi1));
            }
        }
    }
}
