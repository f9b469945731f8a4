/*
 * Drives the main screen under Robolectric against radio text loaded before each test. It checks
 * the band and WLAN switches, WiFi state broadcasts, connecting with a key and disconnecting, the
 * title popup, the card icon and the vendor lookup. Background work runs on one TestScheduler
 * installed as RxJava's io scheduler, so none of it runs until scan() advances time and drains the
 * main looper. start() builds the activity and runs one such pass, and connect() chains a row
 * click, the Connect button, the password dialog and another pass, so each test calls start()
 * before touching activity.
 */
package com.mireren.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mireren.wifianalyzer.utils.WifiAutoConnectManager;
import com.mireren.wifianalyzer.utils.WifiAutoConnectManager.WifiCipherType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowWifiManager;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The main screen's controls: band and WLAN switches, WiFi broadcasts, connect and disconnect,
 * the title bar and the vendor names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRunner.SCREEN_QUALIFIERS, shadows = RadioFile.Radio.class)
public class MainControlsTest {
    /**
     * Work scheduled on io waits here until advanceTimeBy is called, so the scan loop steps only
     * when a test asks it to.
     */
    private final TestScheduler io = new TestScheduler();
    private WifiManager wifiManager;
    private MainActivity activity;

    @Before
    public void loadRadio() throws Exception {
        // Installed before any activity is built, so whatever the activity subscribes on io lands
        // on the test scheduler rather than a real thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The shared radio text from MainActivityTest gets one more row appended, so these tests
        // see those networks plus Cafe.
        RadioFile.load(RuntimeEnvironment.getApplication(), new StringReader(MainActivityTest.RADIO
                + "Cafe, 60:45:CB:77:88:99, [WPA-PSK-TKIP][ESS], 5745, -72, 20\n"));
    }

    @After
    public void resetSchedulers() {
        // Removes the hook so later test classes get RxJava's real schedulers again.
        RxJavaPlugins.reset();
    }

    private void start() {
        // setup() takes the activity through create, start and resume before scan() runs the first
        // pass.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        scan();
    }

    /** Runs the due background work (scan loop, connecting, asset), then the main thread. */
    private void scan() {
        // One second of virtual time fires whatever is due on io; the looper idle that follows
        // lets the results posted to the main thread reach the views.
        io.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> sideList() {
        RecyclerView list = activity.binding.pdfRecyclerView;
        List<String> rows = new ArrayList<>();
        // The loop stops one short of the child count, so the last child is left out; each other
        // row reads as the network name, a newline, then its connect state.
        for (int i = 0; i < list.getChildCount() - 1; i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText().toString());
        }
        return rows;
    }

    /** Selects the side list's row, taps Connect and confirms the password dialog with this key. */
    private void connect(int row, String key) {
        // Selecting the row first makes it the network that Connect acts on.
        activity.binding.pdfRecyclerView.getChildAt(row).performClick();
        activity.findViewById(R.id.Connect).performClick();
        // The dialog fragment tagged password can only be found once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("password")).getDialog();
        ((TextView) dialog.findViewById(R.id.et_req_text)).setText(key);
        // The positive button submits the key, and the closing scan() runs the connect work it
        // queued on io.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        scan();
    }

    @Test
    public void bandSwitchShowsThe5GhzNetworksInTheChartsAndTheSideList() {
        start();
        // The switch sets is2Ghz to false, and the next pass rebuilds the side list and the chart
        // from the other band's networks.
        activity.findViewById(R.id.ghz_switch).performClick();
        scan();
        assertFalse(activity.mMainModel.is2Ghz.getValue());
        assertEquals(Arrays.asList("Office-5G\nNot connected", "Cafe\nNot connected"), sideList());
        // The first 5 GHz group, 36-64: Office-5G's 80 MHz bar at channel 36.
        assertEquals(Arrays.asList(36, 40, 44, 48, 52, 56, 60, 64), activity.mMainModel.labelledChannels);
        // Data set 0 is the first network's bar, so Office-5G leads the chart.
        assertEquals("Office-5G", activity.mMainModel.chartData.getValue().getDataSetByIndex(0).getLabel());
    }

    @Test
    public void wlanSwitchTurnsTheRadioOn() {
        // The radio is off before start, so the WLAN switch begins closed.
        wifiManager.setWifiEnabled(false);
        // Not opened at start (the settings' "autoOpenWifi", on by default).
        app.headview.PrefsUtils.putSharedBoolean(RuntimeEnvironment.getApplication(), "autoOpenWifi", false);
        start();
        assertFalse(activity.binding.wifiSwitch.open);
        // No scan is needed: the click enables the radio and opens the switch view before it
        // returns.
        activity.findViewById(R.id.wlanSwitch).performClick();
        assertTrue(wifiManager.isWifiEnabled());
        assertTrue(activity.binding.wifiSwitch.open);
    }

    @Test
    public void wifiBroadcastsSetTheConnectStateOfTheConnectedRow() {
        start();
        assertEquals("Office\nConnected", sideList().get(0));
        // A DISCONNECTING state for network type 1, the WiFi type, marked available but not
        // connected.
        NetworkInfo disconnecting = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTING, 1, 0, true, false);
        activity.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, disconnecting));
        // The broadcast alone does not redraw; the pass lets the connected row show the new state.
        scan();
        assertEquals("Office\nDisconnecting…", sideList().get(0));
    }

    @Test
    public void connectWithAPasswordAddsTheEnabledNetworkAndDisconnectDropsIt() {
        start();
        connect(2, "secret123"); // Lab
        ShadowWifiManager radio = shadowOf(wifiManager);
        // The configured list starts empty, so index 0 is the configuration this connect added.
        WifiConfiguration lab = wifiManager.getConfiguredNetworks().get(0);
        // SSID and key are stored inside double quotes, the form WifiConfiguration uses for text
        // values.
        assertEquals("\"Lab\"", lab.SSID);
        assertEquals("\"secret123\"", lab.preSharedKey);
        assertTrue(lab.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
        // The network is both enabled on the shadow radio and the current connection, so
        // connecting joins it as well as saving it.
        assertTrue(radio.isNetworkEnabled(lab.networkId));
        assertEquals("\"Lab\"", wifiManager.getConnectionInfo().getSSID());
        assertTrue(sideList().contains("Lab\nConnected"));

        // After Disconnect the connection's network id is -1, and after the pass every row of the
        // default band shows Not connected.
        activity.findViewById(R.id.Disconnect).performClick();
        scan();
        assertEquals(-1, wifiManager.getConnectionInfo().getNetworkId());
        assertEquals(Arrays.asList("Office\nNot connected", "Guest\nNot connected", "Lab\nNot connected"), sideList());
    }

    @Test
    public void titleTapOpensTheManualPopup() {
        start();
        // The popup is shown only after the looper runs the click's posted work.
        activity.findViewById(R.id.title_name_word).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.manualPopup.popupWindow.isShowing());
        // The manual pages are not on this machine's /mnt/sdcard: the popup says so.
        ViewGroup page = (ViewGroup) ((ViewGroup) activity.manualPopup.popupWindow.getContentView()).getChildAt(0);
        // The page's first child is the TextView that carries the message.
        assertEquals("The current specification version is too low, please first upgrade to the latest version!",
                ((TextView) page.getChildAt(0)).getText().toString());
        // The popup's own exit button dismisses it at once, with no idle needed.
        activity.manualPopup.exitButton.performClick();
        assertFalse(activity.manualPopup.popupWindow.isShowing());
    }

    @Test
    public void withoutAStatusBarTheTitleBarShowsACardPulledOutAsGone() {
        // The property is overridden before start, so the activity reads none when it builds its
        // title bar.
        ShadowSystemProperties.override("wlt.statusbar.version", "none");
        start();
        // Three media broadcasts in order: mounted, unmounted, then bad removal; the icon checked
        // afterwards is the one left by the last.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard")));
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///sdcard")));
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BAD_REMOVAL, Uri.parse("file:///sdcard")));
        shadowOf(Looper.getMainLooper()).idle();
        // getCreatedFromResId reports which drawable resource the image view was given.
        assertEquals(R.drawable.not_sdcard, shadowOf(activity.headView.sdcardImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aNetworksVendorIsFoundByItsOuiInTheAsset() {
        start();
        // A second pass gives the vendor lookup on io time to finish and post its map.
        scan();
        // The vendor map is keyed by the first three octets of a BSSID, upper case with colons,
        // and wifiData rows carry the same name as company.
        assertEquals("Ayecom Technology Co., Ltd.", activity.mMainModel.propertiesData.getValue().get("00:1A:2B"));
        assertEquals("Ayecom Technology Co., Ltd.", activity.mMainModel.wifiData.getValue().get(0).company);
        assertEquals("Hewlett Packard", activity.mMainModel.wifiData.getValue().get(2).company);
    }

    @Test
    public void cipherComesFromCapabilitiesAndAKeyedNetworkNeedsAKey() {
        // getCipherType is a static parse of the capabilities string: a WPA entry gives WPA, WEP
        // gives WEP, and neither gives no password.
        assertEquals(WifiCipherType.WIFICIPHER_WPA, WifiAutoConnectManager.getCipherType("[WPA2-PSK-CCMP][ESS]"));
        assertEquals(WifiCipherType.WIFICIPHER_WEP, WifiAutoConnectManager.getCipherType("[WEP][ESS]"));
        assertEquals(WifiCipherType.WIFICIPHER_NOPASS, WifiAutoConnectManager.getCipherType("[ESS]"));

        start();
        // An empty key for a WPA network adds no configuration at all.
        connect(2, ""); // Lab, WPA
        assertTrue(wifiManager.getConfiguredNetworks().isEmpty());
        // An open network connects with an empty key and is configured with key management NONE.
        connect(1, ""); // Guest, open
        WifiConfiguration guest = wifiManager.getConfiguredNetworks().get(0);
        assertEquals("\"Guest\"", guest.SSID);
        assertTrue(guest.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
        assertEquals("\"Guest\"", wifiManager.getConnectionInfo().getSSID());
    }
}
