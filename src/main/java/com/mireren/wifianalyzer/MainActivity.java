/*
 * Runs the main screen by wiring the WiFi radio, MainViewModel and the views together. onCreate
 * builds the binding and the view model, links the tab bar and navigation both ways, and sets up
 * the side list as WifiInfoAdapter rows followed by a WifiInfoTailAdapter tail. It then attaches
 * observers, switches and buttons, registers receivers for WiFi and screen events, loads the saved
 * settings, and starts the scan loop last. onDestroy reverses this: it stops the loop, unregisters
 * the receivers and turns WiFi off if the settings say so. The tail reports to onPageAction, which
 * disconnects, or asks for a key and then calls connectWifi.
 */
package com.mireren.wifianalyzer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.mireren.androidxcommon.HeadView;
import com.mireren.wifianalyzer.BroadcastReceivers.ScreenStatusReceiver;
import com.mireren.wifianalyzer.BroadcastReceivers.WifiBroadcastReceiver;
import com.mireren.wifianalyzer.databinding.MainActivityBinding;
import com.mireren.wifianalyzer.ui.adapters.WifiInfoAdapter;
import com.mireren.wifianalyzer.ui.adapters.WifiInfoTailAdapter;
import com.mireren.wifianalyzer.ui.dialogs.PasswordDialog;
import com.mireren.wifianalyzer.utils.WifiAutoConnectManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.headview.PrefsUtils;
import app.listeners.ErrorLogConsumer;
import app.listeners.FilterDialogOpener;
import app.listeners.VendorMapObserver;
import app.listeners.GhzSwitchListener;
import app.listeners.NavTabSyncListener;
import app.listeners.ScanResultsConsumer;
import app.listeners.ScreenStatusListener;
import app.listeners.TabNavigator;
import app.listeners.WifiConnectHandler;
import app.listeners.WifiInfoObserver;
import app.listeners.WifiStateListener;
import app.listeners.WifiSettingsClickListener;
import app.listeners.WifiSwitchListener;
import app.manual.ManualCatalog;
import app.manual.ManualPopup;
import app.ui.lazy.PageActionListener;
import h.h.c.q0.bean.WifiData;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Ref;

/**
 * The main screen: the title bar, the tab bar over the five tabs, the side list of networks, and
 * the scan loop that reads the radio into MainViewModel every "interval" seconds.
 */
public class MainActivity extends BaseActivity implements PageActionListener {
    public String tag = MainActivity.class.getSimpleName();
    public WifiManager wifiManager;
    /**
     * The scan loop.
     */
    public Disposable disposable;
    /**
     * The side list's rows.
     */
    public ArrayList<WifiData> wifiList = new ArrayList<>();
    public MainViewModel mMainModel;
    public MainActivityBinding binding;
    public HeadView headView;
    public NavController navController;
    public WifiInfoAdapter wifiInfoAdapter;
    public WifiInfoTailAdapter wifiInfoTailAdapter;
    /**
     * Made by the first connectWifi.
     */
    public WifiAutoConnectManager wifiAutoConnectManager;
    /**
     * The vendor names by OUI, in src/main/assets.
     */
    public String assetFileName = "oui.txt";
    public WifiBroadcastReceiver wifiBroadcastReceiver;
    public ScreenStatusReceiver screenStatusReceiver;
    public ManualPopup manualPopup = new ManualPopup();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The model is scoped to this activity, so it survives configuration changes and is the
        // same instance any fragment gets by asking for the activity's model.
        mMainModel = ViewModelProviders.of(this).get(MainViewModel.class);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The manual popup is opened at this app's index in ManualCatalog.packageNames; indexOf
        // gives -1 when the package is not listed.
        headView = new HeadView(this, binding.relativeLayout, () -> manualPopup.showPopup(this,
                Arrays.asList(ManualCatalog.packageNames).indexOf(getPackageName())));

        // The fragment at nav_host_fragment must be a NavHostFragment, or this cast throws.
        navController = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
        // Both directions are wired: the listener hears every destination change, and the tab
        // bar's callback is given the NavController to navigate with.
        navController.addOnDestinationChangedListener(new NavTabSyncListener(this));
        binding.tabBar.setCallBack(new TabNavigator(this, navController));
        // The PDF button: the report files and new reports.
        binding.textView.setOnClickListener(new app.listeners.PdfOpenListener(this));

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        binding.pdfRecyclerView.setLayoutManager(layoutManager);
        // With false, vlayout does not share item view types across its sub-adapters.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        binding.pdfRecyclerView.setAdapter(delegateAdapter);
        wifiInfoAdapter = new WifiInfoAdapter(this, new LinearLayoutHelper(), wifiList, null, 8);
        wifiInfoTailAdapter = new WifiInfoTailAdapter(this, new SingleLayoutHelper(), null, 4);
        // The order of this list is the order on screen: network rows first, then the single tail
        // row.
        delegateAdapter.setAdapters(Arrays.asList(wifiInfoAdapter, wifiInfoTailAdapter));
        // The observer is tied to this activity's lifecycle and gets the adapter it should feed.
        mMainModel.wifiData.observe(this, new WifiInfoObserver(this, wifiInfoAdapter));

        // The band switch can be used only when the radio supports 5 GHz; the WLAN switch starts
        // at the radio's current state.
        binding.ghzSwitch.setUsable(wifiManager.is5GHzBandSupported());
        binding.ghzSwitch.setSwitch(new GhzSwitchListener(this));
        binding.wifiSwitch.setOpen(wifiManager.isWifiEnabled());
        binding.wifiSwitch.onChangeListener = new WifiSwitchListener(this);
        // The tail's actions arrive in onPageAction below.
        wifiInfoTailAdapter.listener = this;
        mMainModel.propertiesData.observe(this, new VendorMapObserver(this));
        wifiBroadcastReceiver = new WifiBroadcastReceiver(wifiManager);
        wifiBroadcastReceiver.setListener(new WifiStateListener(this));
        IntentFilter wifiFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        wifiFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        wifiFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Scan results, WiFi on/off, supplicant connection and network state all go to one
        // receiver; it must be unregistered in onDestroy.
        registerReceiver(wifiBroadcastReceiver, wifiFilter);
        screenStatusReceiver = new ScreenStatusReceiver();
        screenStatusReceiver.listener = new ScreenStatusListener(this);
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on and off broadcasts reach only receivers registered at run time, which is why
        // this is done in code.
        registerReceiver(screenStatusReceiver, screenFilter);

        // The filter and settings buttons; the saved settings (WiFi opened at start if so set).
        binding.imageView.setOnClickListener(new FilterDialogOpener(this));
        binding.secondImageView.setOnClickListener(new WifiSettingsClickListener(this));
        // The settings must be loaded before autoOpenWifi is read, or the model's default would
        // decide instead of the saved value.
        applySettings(mMainModel, this);
        if (mMainModel.autoOpenWifi) {
            openWifi();
        }
        // The loop starts only after the receivers, observers and settings are in place; its first
        // tick is immediate.
        refresh(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null when refresh never ran.
        if (disposable != null) {
            disposable.dispose();
        }
        // HeadView registers receivers of its own, and they have to be released with the activity.
        headView.unregisterReceivers();
        unregisterReceiver(wifiBroadcastReceiver);
        unregisterReceiver(screenStatusReceiver);
        // WiFi is turned off only when the saved autoCloseWifi setting is on.
        if (mMainModel.autoCloseWifi) {
            wifiManager.setWifiEnabled(false);
        }
    }

    public MainViewModel getViewModel() {
        return mMainModel;
    }

    /**
     * Copies the saved settings (the settings dialog's) into MainViewModel; refresh reads the scan
     * interval.
     */
    public void applySettings(MainViewModel model, Context context) {
        // Each key falls back to the default given here when it was never saved; for example
        // autoOpenWifi is true until the user clears it.
        model.mergeSameSsid = PrefsUtils.getSharedBoolean(context, "isMergeAP", false);
        model.autoOpenWifi = PrefsUtils.getSharedBoolean(context, "autoOpenWifi", true);
        model.autoCloseWifi = PrefsUtils.getSharedBoolean(context, "autoCloseWifi", false);
        model.ssidDisplayFlag = PrefsUtils.getSharedBoolean(context, "isCoverPublicWifi", false);
        model.barColorAlpha = PrefsUtils.getSharedBoolean(context, "barColorAlpha", true);
        model.showRawCapabilities = PrefsUtils.getSharedBoolean(context, "detailedPass", false);
        model.groupSameSsid = PrefsUtils.getSharedBoolean(context, "Grouping", false);
        // With no saved country, the model keeps its locale default: "CN" for zh_CN, otherwise
        // "US".
        model.countryCode = PrefsUtils.getSharedString(context, "countryCode", model.countryCode);
    }

    public static MainActivityBinding getBinding(MainActivity activity) {
        return activity.binding;
    }

    /**
     * (Re)starts the scan loop at the "interval" setting, in seconds; the first scan is at once.
     */
    public static void refresh(MainActivity activity) {
        // Disposing the old loop first keeps a single loop running, so calling this again after
        // the interval changes restarts at the new rate.
        if (activity.disposable != null) {
            activity.disposable.dispose();
        }
        // With the default of 1, ticks come at 0 s, 1 s, 2 s and so on; with 5, at 0 s, 5 s, 10 s.
        int interval = PrefsUtils.getSharedInt(activity, "interval", 1);
        // Ticks run on the io scheduler, off the main thread. In RxJava an error ends the stream,
        // so after the error consumer runs, no more scans happen until refresh is called again.
        activity.disposable = Observable.interval(0, interval, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(new ScanResultsConsumer(activity), ErrorLogConsumer.INSTANCE);
    }

    /**
     * Copies the radio's connection, DHCP info and connected frequency into MainViewModel.
     */
    public static void refreshWifiInfo(MainActivity activity) {
        WifiInfo info = activity.wifiManager.getConnectionInfo();
        activity.mMainModel.dhcpInfo = activity.wifiManager.getDhcpInfo();
        // The frequency is in MHz, as the model's connectedFrequency expects.
        activity.mMainModel.connectedFrequency = info.getFrequency();
        // A networkId of -1 means not connected, as in the scan loop.
        activity.mMainModel.connectionData.postValue(info.getNetworkId() == -1 ? null : info);
    }

    /**
     * Turns WiFi on and shows the WLAN switch on.
     */
    public void openWifi() {
        wifiManager.setWifiEnabled(true);
        // The switch is set to match the request at once; it does not wait for the radio to report
        // its new state.
        binding.wifiSwitch.setOpen(true);
    }

    /**
     * The side list's tail: +1 asks the key of the network selected in the list and connects to
     * it, -1 disconnects.
     */
    @Override
    public <T extends RecyclerView.ViewHolder> void onPageAction(int offset, DelegateAdapter.Adapter<T> adapter) {
        // Any offset other than -1 goes on to the connect path below.
        if (offset == -1) {
            wifiManager.disconnect();
            return;
        }
        // With no network selected in the list, nothing happens.
        ScanResult selected = mMainModel.selectedScanResult.getValue();
        if (selected == null) {
            return;
        }
        // The cipher type sits in a mutable holder so that it can be passed into the confirm
        // handler together with the activity.
        Ref.ObjectRef<WifiAutoConnectManager.WifiCipherType> cipher = new Ref.ObjectRef<>();
        // The cipher type is read from the network's capabilities string.
        cipher.element = WifiAutoConnectManager.getCipherType(selected.capabilities);
        // The dialog opens with the network's SSID and an empty key.
        PasswordDialog dialog = new PasswordDialog(selected.SSID, "");
        dialog.setOnConfirm(new WifiConnectHandler(this, cipher));
        dialog.show(getSupportFragmentManager(), "password");
    }

    public void connectWifi(String ssid, String password, WifiAutoConnectManager.WifiCipherType type) {
        // The manager is created on first use and then reused for every later connection.
        if (wifiAutoConnectManager == null) {
            wifiAutoConnectManager = new WifiAutoConnectManager(wifiManager);
        }
        wifiAutoConnectManager.connect(ssid, password, type);
    }
}
