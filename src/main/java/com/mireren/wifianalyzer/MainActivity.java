package com.mireren.wifianalyzer;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.mireren.androidxcommon.HeadView;
import com.mireren.wifianalyzer.databinding.MainActivityBinding;
import com.mireren.wifianalyzer.ui.adapters.WifiInfoAdapter;
import com.mireren.wifianalyzer.ui.adapters.WifiInfoTailAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.headview.PrefsUtils;
import app.listeners.ErrorLogConsumer;
import app.listeners.NavTabSyncListener;
import app.listeners.ScanResultsConsumer;
import app.listeners.TabNavigator;
import app.listeners.WifiInfoObserver;
import h.h.c.q0.bean.WifiData;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The main screen: the title bar, the tab bar over the five tabs, the side list of networks, and
 * the scan loop that reads the radio into MainViewModel every "interval" seconds.
 */
public class MainActivity extends BaseActivity {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mMainModel = ViewModelProviders.of(this).get(MainViewModel.class);
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        headView = new HeadView(this, binding.relativeLayout, null);

        navController = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
        navController.addOnDestinationChangedListener(new NavTabSyncListener(this));
        binding.tabBar.setCallBack(new TabNavigator(this, navController));

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        binding.pdfRecyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        binding.pdfRecyclerView.setAdapter(delegateAdapter);
        wifiInfoAdapter = new WifiInfoAdapter(this, new LinearLayoutHelper(), wifiList, null, 8);
        wifiInfoTailAdapter = new WifiInfoTailAdapter(this, new SingleLayoutHelper(), null, 4);
        delegateAdapter.setAdapters(Arrays.asList(wifiInfoAdapter, wifiInfoTailAdapter));
        mMainModel.wifiData.observe(this, new WifiInfoObserver(this, wifiInfoAdapter));

        applySettings(mMainModel, this);
        refresh(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        headView.unregisterReceivers();
    }

    public MainViewModel getViewModel() {
        return mMainModel;
    }

    /**
     * Copies the saved settings into MainViewModel: the country whose channels tab 4 rates.
     */
    public void applySettings(MainViewModel model, Context context) {
        model.countryCode = PrefsUtils.getSharedString(context, "countryCode", model.countryCode);
    }

    public static MainActivityBinding getBinding(MainActivity activity) {
        return activity.binding;
    }

    /**
     * (Re)starts the scan loop at the "interval" setting, in seconds; the first scan is at once.
     */
    public static void refresh(MainActivity activity) {
        if (activity.disposable != null) {
            activity.disposable.dispose();
        }
        int interval = PrefsUtils.getSharedInt(activity, "interval", 1);
        activity.disposable = Observable.interval(0, interval, TimeUnit.SECONDS, Schedulers.io())
                .subscribe(new ScanResultsConsumer(activity), ErrorLogConsumer.INSTANCE);
    }

    /**
     * Copies the radio's connection, DHCP info and connected frequency into MainViewModel.
     */
    public static void refreshWifiInfo(MainActivity activity) {
        WifiInfo info = activity.wifiManager.getConnectionInfo();
        activity.mMainModel.dhcpInfo = activity.wifiManager.getDhcpInfo();
        activity.mMainModel.connectedFrequency = info.getFrequency();
        // A networkId of -1 means not connected, as in the scan loop.
        activity.mMainModel.connectionData.postValue(info.getNetworkId() == -1 ? null : info);
    }
}
