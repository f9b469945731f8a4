/*
 * Builds the title bar at the top of a screen. It inflates a title layout into a given
 * RelativeLayout, wires click listeners from app.headview that receive this object, and then
 * chooses one of two setups. On Android 7 or newer, when the wlt.statusbar.version property reads
 * android7.1, the status icons are hidden and the bar is sized against the status bar, with an
 * optional transparent exit overlay. Otherwise it shows battery, SD card and network icons and
 * registers broadcast receivers that keep them current; unregisterReceivers later releases those.
 * Shell getprop queries run only below Android 7.
 */
package com.mireren.androidxcommon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mireren.wifianalyzer.R;

import app.headview.TitleTextClickListener;
import app.headview.BatteryReceiver;
import app.headview.TitleImageClickListener;
import app.headview.EthernetOneListener;
import app.headview.EthernetTwoListener;
import app.headview.EthernetUpdater;
import app.headview.NetworkReceiver;
import app.headview.PaddingUpdater;
import app.headview.StatusBarExitOverlayClickListener;
import app.headview.ExitClickListener;
import app.headview.A6ExitOverlayClickListener;

import app.shell.DeviceUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

public class HeadView {
    public Context context;
    public ImageView exitButton;
    public ImageView sdcardImage;
    public TextView titleText;
    public ImageView batteryImage;
    public View rootView;
    /**
     * Field initializers run before the constructor body, so tag is already set for the
     * constructor's first log call.
     */
    public String tag = HeadView.class.getSimpleName();
    public ImageView titleImage;
    public BroadcastReceiver batteryReceiver;
    public IntentFilter batteryFilter;

    // 网络
    public SDCARDBroadcast sdcardReceiver;
    public BroadcastReceiver networkReceiver;
    public ImageView connectNetImage;
    public ImageView connectNetImage2;
    /**
     * connectivityManager and networkInfo are set only in the icon setup branch; networkInfo is a
     * snapshot taken at construction and is not refreshed by this class.
     */
    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;
    public WifiInfo wifiInfo;
    public WifiManager wifiManager;
    /**
     * Registered only when ethernetConnected is true and Wi-Fi is not the active connected
     * network.
     */
    public NetworkChangeReceiver ethernetReceiver;
    /**
     * Becomes true only if the getprop wlt.ethernet.pn query prints exactly 2; because shell
     * commands are skipped from Android 7 on, it stays false there.
     */
    public boolean ethernetConnected = false;

    public int mode;

    public ReadyCallback readyCallback = null;

    public interface ReadyCallback {
        void onReady();
    }

    /**
     * The given view is cast to RelativeLayout unconditionally, so it must be one; the title
     * layout is appended as its last child.
     */
    public HeadView(Context context, View view, ReadyCallback readyCallback) {
        Log.e(tag, "HeadView: ");
        this.context = context;
        this.readyCallback = readyCallback;
        RelativeLayout layout = (RelativeLayout) view;
        View rootView = LayoutInflater.from(context)
                .inflate(R.layout.titleview, null);
        layout.addView(rootView);
        this.rootView = rootView;
        // Runs synchronously before any view lookups, so ethernetConnected is settled before the
        // icon branch reads it.
        runShellCommand("getprop wlt.ethernet.pn", new OutputListener() {
            @Override
            public void onOutputLine(String line) {
                if ("2".equals(line)) {
                    ethernetConnected = true;
                }
            }
        });

        // The exit view is cast to ImageButton, so the layout must declare exitBtn as one.
        exitButton = (ImageButton) rootView.findViewById(R.id.exitBtn);
        sdcardImage = rootView.findViewById(R.id.sdcard_image);
        titleText = rootView.findViewById(R.id.title_name_word);
        batteryImage = rootView.findViewById(R.id.battery_image);
        titleImage = rootView.findViewById(R.id.title_image);
        connectNetImage = rootView.findViewById(R.id.connect_net);
        titleImage.setOnClickListener(new TitleImageClickListener(this));
        titleText.setOnClickListener(new TitleTextClickListener(this));
        exitButton.setOnClickListener(new ExitClickListener(this));
        // A missing wlt.statusbar.version property counts as android7.1, because that is the
        // default passed in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && Objects.equals(DeviceUtils.INSTANCE.getSystemProperty("wlt.statusbar.version", "android7.1"), "android7.1")) {
            // 有状态栏
            if (exitButton != null) {
                exitButton.setImageResource(R.drawable.newexitimg);
            }
            if (Build.BRAND.contains("A6")) {
                // a6
                View toView = rootView.findViewById(R.id.toView);
                if (toView == null) {
                    // Leaves the constructor early and skips the rest of this setup; the shared
                    // click listeners above are already attached.
                    return;
                }
                Resources resources = context.getResources();
                DisplayMetrics dm = resources.getDisplayMetrics();
                int width = dm.widthPixels;

                // Sizes are raw pixels: a display 1280 pixels wide gets a 30 by 35 exit area, any
                // other width gets 40 by 45, and btnheight also becomes the whole bar's height.
                int marginR = 10;
                int btnwidth = 40;
                int btnheight = 45;
                if (width == 1280) {
                    btnwidth = 30;
                    btnheight = 35;
                }
                sdcardImage.setVisibility(View.GONE);
                batteryImage.setVisibility(View.GONE);
                connectNetImage.setVisibility(View.GONE);
                rootView.findViewById(R.id.now_time).setVisibility(View.GONE);

                // Left padding is 10 pixels at width 1280 and 20 otherwise; right padding is
                // marginR, 10, in both cases.
                if (width == 1280) {
                    rootView.findViewById(R.id.toView).setPadding(10, 0, marginR, 0);
                } else {
                    rootView.findViewById(R.id.toView).setPadding(20, 0, marginR, 0);
                }

                titleText.setTextColor(Color.WHITE);
                titleImage.setVisibility(View.GONE);
                titleText.setTextSize(16);
                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp2.addRule(RelativeLayout.ALIGN_TOP);
                titleText.setLayoutParams(lp2);
                // The layout params class has to match the parent's type; here the parent is the
                // RelativeLayout the bar was added to.
                if (rootView.getParent() instanceof RelativeLayout) {
                    rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            btnheight));
                } else {
                    rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            btnheight));
                }
                // k2需要放在右上角
                String topProperty = DeviceUtils.INSTANCE.getSystemProperty("wlt.statusbar.align.top", "false");
                // Only the exact string true enables the overlay; any other value, including the
                // default false, leaves the exit button where the layout put it.
                if (Objects.equals(topProperty, "true")) {
                    Log.e("", "setHideSomething: k2");
                    RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(btnwidth, btnwidth);
                    lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    lp1.topMargin = 5;
                    exitButton.setLayoutParams(lp1);
                    // A 150 by 50 transparent view at the top right of toView widens the exit
                    // touch area; as the last child of toView it sits above earlier children and
                    // gets touches in its area first.
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(150, 50);
                    lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    lp.topMargin = 0;
                    View clickView = new View(context);
                    clickView.setLayoutParams(lp);
                    clickView.setBackgroundColor(Color.TRANSPARENT);
                    RelativeLayout rl = rootView.findViewById(R.id.toView);
                    rl.addView(clickView);
                    clickView.setOnClickListener(new A6ExitOverlayClickListener(this));
                }
            } else {
                this.sdcardImage.setVisibility(View.GONE);
                this.batteryImage.setVisibility(View.GONE);
                this.connectNetImage.setVisibility(View.GONE);
                rootView.findViewById(R.id.now_time).setVisibility(View.GONE);

                // PaddingUpdater runs on its own thread, concurrently with the rest of this
                // constructor.
                new Thread(new PaddingUpdater(this)).start();

                titleText.setTextColor(Color.WHITE);
                titleImage.setVisibility(View.GONE);
                Resources res = context.getResources();
                // Looks up the platform's status bar height resource by name and reads it in
                // pixels.
                int rId = res.getIdentifier(
                        "status_bar_height",
                        "dimen",
                        "android"
                );
                int statusBarHeight = res.getDimensionPixelSize(rId);
                Log.v("dbw", "Status height:" + statusBarHeight);

                // k2需要放在右上角
                String topProperty = DeviceUtils.INSTANCE.getSystemProperty("wlt.statusbar.align.top", "false");
                if (Objects.equals(topProperty, "true")) {
                    Log.e("tag", "setHideSomething: k2");
                    RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(38, 40);
                    lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    lp1.topMargin = 5;
                    exitButton.setLayoutParams(lp1);

                    // The overlay is 150 pixels wide and one status bar tall, pushed down by the
                    // status bar height less 10; with a 24-pixel status bar it is 150 by 24 at a
                    // top margin of 14.
                    RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(150, statusBarHeight);
                    lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    lp2.topMargin = statusBarHeight - 10;
                    View clickView = new View(context);
                    clickView.setLayoutParams(lp2);
                    clickView.setBackgroundColor(Color.TRANSPARENT);
                    RelativeLayout toView = rootView.findViewById(R.id.toView);
                    titleText.setTextSize(16);
                    // toView is resized to full width and exactly one status bar in height, so the
                    // overlay and title sit inside a strip the size of the status bar.
                    ViewGroup.LayoutParams toViewParams = toView.getLayoutParams();
                    toViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    toViewParams.height = statusBarHeight;
                    toView.setLayoutParams(toViewParams);
                    toView.addView(clickView);
                    clickView.setOnClickListener(new StatusBarExitOverlayClickListener(this));
                }
            }
        } else {
            // Reached below Android 7, or when the status bar version property is anything other
            // than android7.1.
            IntentFilter filter;
            batteryReceiver = new BatteryReceiver(this);
            batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state
            // at once and the icon is filled without waiting for a change.
            context.registerReceiver(batteryReceiver, batteryFilter);
            File sdcard = null;
            try {
                // Only the two brand prefixes checked here get a mount point; for any other brand
                // sdcard stays null, the call below throws, the catch swallows it and no SD icon
                // is set.
                if (Build.BRAND.startsWith("Wlt-K2")) {
                    sdcard = new File("/mnt/external_sd/");// K2
                } else if (Build.BRAND.startsWith("Wlt-A6")) {
                    sdcard = new File("/mnt/extsd/");// A6
                }

                // A mount point that reports zero total space is treated as having no card.
                if (sdcard.getTotalSpace() > 0) {
                    sdcardImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.sdcard_in));
                } else {
                    sdcardImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.not_sdcard));
                }
            } catch (Exception e) {
            }

            Log.e("headview", "initNetWork: ");
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any available active network, of any type, shows the established ethernet icon.
            networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable()) {
                connectNetImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_ethernet_established));
            } else {
                connectNetImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_ethernet_error));
            }

            networkReceiver = new NetworkReceiver(this);
            IntentFilter filter1 = new IntentFilter();
            // Connectivity changes and Wi-Fi signal changes both go to NetworkReceiver.
            filter1.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            filter1.addAction("android.net.wifi.RSSI_CHANGED");
            context.registerReceiver(networkReceiver, filter1);

            sdcardReceiver = new SDCARDBroadcast();
            filter = new IntentFilter();
            filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
            filter.addAction(Intent.ACTION_MEDIA_EJECT);
            filter.addAction(Intent.ACTION_MEDIA_REMOVED);
            filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
            filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            // Media broadcasts carry file: URIs, so without this data scheme the filter would
            // match none of them.
            filter.addDataScheme("file");
            context.registerReceiver(sdcardReceiver, filter);

            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            // The second port icon starts hidden and is shown only for a qualifying ethernet setup
            // below Android 7.
            connectNetImage2 = rootView.findViewById(R.id.connect_net2);
            if (connectNetImage2 != null) {
                connectNetImage2.setVisibility(View.GONE);
            }
            // getNetworkType returns TYPE_WIFI only for a connected Wi-Fi network, so no network
            // or a disconnected one still passes this check.
            if (getNetworkType() != ConnectivityManager.TYPE_WIFI && ethernetConnected) {
                ethernetReceiver = new NetworkChangeReceiver();
                IntentFilter filter2 = new IntentFilter();
                filter2.addAction("com.mireren.network.ethernet.changed");
                filter2.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                context.registerReceiver(ethernetReceiver, filter2);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    connectNetImage2.setVisibility(View.VISIBLE);
                // Each port's state comes from its own property and is handled by a separate
                // listener that receives this object.
                runShellCommand("getprop wlt.ethernet.p0", new EthernetOneListener(this));
                runShellCommand("getprop wlt.ethernet.p1", new EthernetTwoListener(this));
            }
        }
    }

    /**
     * Maps the active network to TYPE_WIFI or TYPE_ETHERNET; any other type, no active network or
     * one that is not connected gives -1.
     */
    public int getNetworkType() {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        int netType = -1;
        if (connManager != null) {
            NetworkInfo activeNetwork = connManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                int type = activeNetwork.getType();
                switch (type) {
                    case ConnectivityManager.TYPE_WIFI:
                        netType = ConnectivityManager.TYPE_WIFI;
                        break;
                    case ConnectivityManager.TYPE_ETHERNET:
                        netType = ConnectivityManager.TYPE_ETHERNET;
                        break;
                    default:
                        break;
                }
            } else {
                System.out.println("网络错误");
            }
        }
        return netType;
    }

    /**
     * Passes each output line of a shell command to the listener on the calling thread, all of
     * standard output first and then standard error. From Android 7 on it returns at once and the
     * listener is never called.
     */
    public final void runShellCommand(String command, OutputListener listener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return;
        }
        String cmd = command;
        String line;
        Runtime runtime = Runtime.getRuntime();
        try {
            // The command goes to a spawned process, su except on builds of type user, where a
            // different fixed program is started; if the start fails the exception is printed and
            // the listener sees nothing.
            Process proc = runtime.exec(Build.TYPE.equals("user") ? "deadbeef" : "su");
            DataOutputStream os = new DataOutputStream(proc.getOutputStream());
            // The trailing exit makes the shell end after the one command, so both read loops
            // reach end of stream.
            os.writeBytes(cmd + "\n");
            os.writeBytes("exit" + "\n");
            os.flush();
            InputStream inputstream = proc.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(inputstream));
            while ((line = br.readLine()) != null) {
                listener.onOutputLine(line);
            }
            InputStream errorsteam = proc.getErrorStream();
            br = new BufferedReader(new InputStreamReader(errorsteam));
            while ((line = br.readLine()) != null) {
                listener.onOutputLine(line);
            }
            proc.destroy();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Keeps the two ethernet port icons current; registered only in the icon setup branch when
     * ethernetConnected is set.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent.getAction().equals("com.mireren.network.ethernet.changed")) {
                String state0 = intent.getStringExtra("status0");
                String state1 = intent.getStringExtra("status1");
                Log.e("NetWork2Broadcast", "onReceive: ++");
                // The value 1 marks a port as up; any other value, or a missing extra, shows its
                // error icon. status0 drives connectNetImage and status1 drives connectNetImage2.
                if ("1".equals(state0)) {
                    connectNetImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_ethernet_established1));
                } else {
                    connectNetImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_ethernet_error1));
                }
                if ("1".equals(state1)) {
                    connectNetImage2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_ethernet_established2));
                } else {
                    connectNetImage2.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.stat_sys_ethernet_error2));
                }
            } else if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                // On a general connectivity change the icons are refreshed by EthernetUpdater on a
                // new thread.
                new Thread(new EthernetUpdater(HeadView.this)).start();
            }
        }
    }

    /**
     * Releases every receiver this object registered. Each field is nulled afterwards, so a second
     * call is harmless; in the status bar setup, where none are registered, it only logs.
     */
    public void unregisterReceivers() {
        if (sdcardReceiver != null) {
            context.unregisterReceiver(sdcardReceiver);
            sdcardReceiver = null;
        }
        if (batteryReceiver != null) {
            context.unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        if (networkReceiver != null) {
            context.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
        if (ethernetReceiver != null) {
            context.unregisterReceiver(ethernetReceiver);
            ethernetReceiver = null;
        }
        Log.d("BroadcastReceiver", "unRegister");
    }

    /**
     * Updates the SD card icon from media broadcasts; only removal, bad removal and eject show the
     * no-card icon.
     */
    public class SDCARDBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context mcontext, Intent intent) {
            try {
                // Any exception, such as one from a null action, is swallowed and the icon is left
                // as it was.
                String action = intent.getAction();
                if (action.equals(Intent.ACTION_MEDIA_REMOVED) || action.equals(Intent.ACTION_MEDIA_BAD_REMOVAL)) {
                    sdcardImage.setImageDrawable(ContextCompat.getDrawable(mcontext, R.drawable.not_sdcard));
                }
                if (action.equals(Intent.ACTION_MEDIA_EJECT) && !action.equals(Intent.ACTION_MEDIA_REMOVED)) {
                    sdcardImage.setImageDrawable(ContextCompat.getDrawable(mcontext, R.drawable.not_sdcard));
                }
                // Mounted and unmounted both map to the card-present icon.
                if (action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
                    sdcardImage.setImageDrawable(ContextCompat.getDrawable(mcontext, R.drawable.sdcard_in));
                }
                if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
                    sdcardImage.setImageDrawable(ContextCompat.getDrawable(mcontext, R.drawable.sdcard_in));
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Receives each output line from runShellCommand, synchronously on the thread that ran the
     * command.
     */
    public interface OutputListener {
        void onOutputLine(String line);
    }

}
