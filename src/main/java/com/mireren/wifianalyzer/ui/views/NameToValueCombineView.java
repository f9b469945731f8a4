/*
 * Fills a table of labelled facts about the current Wi-Fi link: IP address, DHCP server, subnet
 * mask, receive speed, gateway, connection type, DNS server and MAC address. The constructor reads
 * theme attributes once to choose which rows are visible, set the row names and apply one text
 * color. updateNetworkInfo is then called repeatedly. Its receive speed depends on a byte count
 * and timestamp held in the shared NetworkUtils singleton, so each call measures traffic since the
 * previous call from any caller. Children are reached through an id cache built on first use.
 */
package com.mireren.wifianalyzer.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.net.DhcpInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.mireren.wifianalyzer.R;

import app.shell.NetworkUtils;
import app.listeners.ThemeAttrIds;
import app.wifi.chart.WifiUtils;

import java.net.NetworkInterface;
import java.util.HashMap;
import java.util.Locale;

public final class NameToValueCombineView extends ConstraintLayout {

    public final String TAG = NameToValueCombineView.class.getSimpleName();
    public HashMap<Integer, View> viewCache;


    public NameToValueCombineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.combine_onebyone, this, true);

        // Attribute indexes: 0 chooses the variant, 1 to 9 are the row names and 10 is the text
        // color, which defaults to white.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, ThemeAttrIds.combineViewAttrs, 0, 0);

        // Attribute 0 selects the variant: MAC row hidden and row 9 shown on API 23 and above;
        // otherwise the progress row is hidden.
        if (attributes.getBoolean(0, false)) {
            TextView value8View = (TextView) findCachedView(R.id.value8);
            value8View.setVisibility(View.GONE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TextView name9View = (TextView) findCachedView(R.id.name9);
                name9View.setVisibility(View.VISIBLE);
                TextView value9View = (TextView) findCachedView(R.id.value9);
                value9View.setVisibility(View.VISIBLE);

            }
        } else {
            // The cast requires the child with the progress id to be a NameToProgressView.
            ViewGroup progressView = (NameToProgressView) findCachedView(R.id.progress);
            progressView.setVisibility(View.GONE);
        }
        int textColor = attributes.getColor(10, ContextCompat.getColor(context, R.color.colorWhite));
        ((TextView) findCachedView(R.id.name1)).setText(attributes.getString(1));
        ((TextView) findCachedView(R.id.name2)).setText(attributes.getString(2));
        ((TextView) findCachedView(R.id.name3)).setText(attributes.getString(3));
        ((TextView) findCachedView(R.id.name4)).setText(attributes.getString(4));
        ((TextView) findCachedView(R.id.name5)).setText(attributes.getString(5));
        ((TextView) findCachedView(R.id.name6)).setText(attributes.getString(6));
        ((TextView) findCachedView(R.id.name7)).setText(attributes.getString(7));
        ((TextView) findCachedView(R.id.name8)).setText(attributes.getString(8));
        ((TextView) findCachedView(R.id.name9)).setText(attributes.getString(9));

        ((TextView) findCachedView(R.id.name1)).setTextColor(textColor);
        ((TextView) findCachedView(R.id.name2)).setTextColor(textColor);
        ((TextView) findCachedView(R.id.name3)).setTextColor(textColor);
        ((TextView) findCachedView(R.id.name4)).setTextColor(textColor);
        ((TextView) findCachedView(R.id.name5)).setTextColor(textColor);
        ((TextView) findCachedView(R.id.name6)).setTextColor(textColor);
        ((TextView) findCachedView(R.id.name7)).setTextColor(textColor);
        ((TextView) findCachedView(R.id.name8)).setTextColor(textColor);
        ((TextView) findCachedView(R.id.value1)).setTextColor(textColor);
        ((TextView) findCachedView(R.id.value2)).setTextColor(textColor);
        ((TextView) findCachedView(R.id.value3)).setTextColor(textColor);
        ((TextView) findCachedView(R.id.value4)).setTextColor(textColor);
        ((TextView) findCachedView(R.id.value5)).setTextColor(textColor);
        ((TextView) findCachedView(R.id.value6)).setTextColor(textColor);
        ((TextView) findCachedView(R.id.value7)).setTextColor(textColor);
        ((TextView) findCachedView(R.id.value8)).setTextColor(textColor);
        ((TextView) findCachedView(R.id.value9)).setTextColor(textColor);


        // Recycled only after every name string and the color have been read.
        attributes.recycle();
    }


    public final String getTAG() {
        return this.TAG;
    }

    public NameToValueCombineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Needs a non-null wifiInfo. A null dhcpInfo skips the gateway, DNS, server and mask rows,
     * which keep their previous text.
     */
    public final void updateNetworkInfo(WifiInfo wifiInfo, DhcpInfo dhcpInfo, String type) {
        ((TextView) findCachedView(R.id.value1)).setText(NetworkUtils.intToIpAddress(wifiInfo.getIpAddress()));

        // Receive speed in kb/s since the previous call
        TextView speedView = (TextView) findCachedView(R.id.value4);
        NetworkUtils networkUtils = NetworkUtils.Holder.INSTANCE;
        long totalRxBytes = TrafficStats.getTotalRxBytes();
        // A zero baseline means there is no earlier sample. The baseline is then set to the
        // current count, so this call reports a difference of 0 bytes.
        if (networkUtils.lastRxBytes == 0L) {
            networkUtils.lastRxBytes = totalRxBytes;
            networkUtils.lastTimeStamp = System.currentTimeMillis();
        }
        long received = totalRxBytes - networkUtils.lastRxBytes;
        networkUtils.lastRxBytes = totalRxBytes;
        double receivedBytes = received;
        // On that first call the difference is 0, so the result is 0, or 0/0 = NaN when no
        // millisecond has passed; NaN is shown as 0.0 kb/s.
        double elapsed = System.currentTimeMillis() - networkUtils.lastTimeStamp;
        // Bytes to kb per second: 51200 bytes over 500 ms gives 51200/1024*1000/500 = 100.0 kb/s.
        // The baseline is shared through the NetworkUtils singleton.
        float speed = (float) (receivedBytes / 1024.0 * 1000.0 / elapsed);
        // The timestamp is taken again after the calculation, and this starts the next interval.
        networkUtils.lastTimeStamp = System.currentTimeMillis();
        speedView.setText(Float.isNaN(speed) ? "0.0 kb/s" : String.format(Locale.getDefault(), "%.1f kb/s", Float.valueOf(speed)));

        TextView typeView = (TextView) findCachedView(R.id.value6);
        typeView.setText(type);

        // MAC address of the interface that holds the device's IP address
        String macAddress = null;
        TextView macView = (TextView) findCachedView(R.id.value8);
        try {
            StringBuffer buffer = new StringBuffer();
            // A missing interface or hardware address throws inside this try. macAddress then
            // stays null and the row shows empty text.
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(WifiUtils.getIpAddress());

            byte[] address = networkInterface.getHardwareAddress();
            int length = address.length;

            for (int i = 0; i < length; ++i) {
                byte b = address[i];
                if (i != 0) {
                    buffer.append(':');
                }

                // Masking with 255 turns the signed byte into 0 to 255: -1 becomes ff, and 10
                // becomes a, which is padded to 0a, giving pairs such as 0a:ff.
                String s = Integer.toHexString(b & 255);

                buffer.append(s.length() == 1 ? "0" + s : s);
            }

            macAddress = buffer.toString();
        } catch (Exception e) {
        }

        macView.setText(macAddress);

        // Each of these four values goes through the same int-to-text helpers from NetworkUtils.
        if (dhcpInfo != null) {
            ((TextView) findCachedView(R.id.value5)).setText(NetworkUtils.intToIpAddress(dhcpInfo.gateway));

            TextView textView = (TextView) findCachedView(R.id.value7);
            textView.setText(NetworkUtils.intToIpAddress(dhcpInfo.dns1));
            textView = (TextView) findCachedView(R.id.value2);
            textView.setText(NetworkUtils.intToIpAddress(dhcpInfo.serverAddress));
            textView = (TextView) findCachedView(R.id.value3);
            textView.setText(NetworkUtils.getSubnetMask(dhcpInfo));
        }

    }


    /**
     * Stores each lookup result under its id. A cached null is searched for again on the next
     * call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view;
        view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);

        }

        return view;
    }

}
