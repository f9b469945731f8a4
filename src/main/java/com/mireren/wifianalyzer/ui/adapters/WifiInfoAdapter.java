/*
 * Lists scanned Wi-Fi networks from a list of WifiData. Each row shows a signal icon, a colored
 * security label and a connection state, and the row whose BSSID equals the view model's selected
 * scan result is marked. The MainViewModel, obtained lazily through WifiInfoViewModelLazy, holds
 * the shared state: selectedScanResult drives highlighting, connectionData and connectState drive
 * the state text, and ssidDisplayFlag feeds the label. The constructor clears the selection and
 * registers ScanResultObserver, with the activity as lifecycle owner, before any row is bound.
 * Click and long-click handling goes to listener objects built with this adapter and the row
 * position.
 */
package com.mireren.wifianalyzer.ui.adapters;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.SpanUtils;
import com.mireren.wifianalyzer.MainViewModel;
import com.mireren.wifianalyzer.R;

import app.ui.lazy.ScanResultObserver;
import app.ui.lazy.WifiInfoClickListener;
import app.ui.lazy.WifiInfoViewModelLazy;
import app.ui.lazy.WifiLongClickListener;
import app.wifi.chart.WifiUtils;
import kotlin.LazyKt;

import h.h.c.q0.bean.WifiData;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class WifiInfoAdapter extends DelegateAdapter.Adapter {
    public final FragmentActivity activity;
    public final LayoutHelper layoutHelper;
    public final VirtualLayoutManager.LayoutParams layoutParams;

    public ArrayList<WifiData> wifiList;
    public final Lazy viewModelLazy;
    /**
     * Set during bind to the last position whose BSSID matched the selection. It starts at -1 and
     * is not cleared when no row matches.
     */
    public int selectedPosition;

    /**
     * Resetting selectedScanResult to null means no row starts highlighted; this first
     * getViewModel call also resolves the lazy. A non-zero (flags & 8) picks the default params;
     * otherwise layoutParams must be non-null. The list is stored by reference, not copied.
     */
    public WifiInfoAdapter(FragmentActivity fragmentActivity, LayoutHelper layoutHelper, ArrayList list, VirtualLayoutManager.LayoutParams layoutParams, int flags) {
        // bit 8 of the mask selects the default layout params
        VirtualLayoutManager.LayoutParams params = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params = (flags & 8) != 0 ? params : layoutParams;
        Intrinsics.checkNotNullParameter(fragmentActivity, "mContext");
        Intrinsics.checkNotNullParameter(layoutHelper, "mLayoutHelper");
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(params, "mLayoutParams");
        this.activity = fragmentActivity;
        this.layoutHelper = layoutHelper;
        this.layoutParams = params;
        this.selectedPosition = -1;
        this.viewModelLazy = LazyKt.lazy(new WifiInfoViewModelLazy(this));
        getViewModel().selectedScanResult.setValue(null);
        getViewModel().selectedScanResult.observe(fragmentActivity, ScanResultObserver.INSTANCE);
        list.size();
        this.wifiList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new AdapterViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_wifiinfo, parent, false));
    }



    @Override
    public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int offset) {
        AdapterViewHolder adapterViewHolder = (AdapterViewHolder) holder;
        if (adapterViewHolder != null) {
            adapterViewHolder.itemView.setOnClickListener(new WifiInfoClickListener(this, position));

            // Rows without a scanResult stop after the click listener, so their background, icon
            // and text stay as the recycled view had them.
            WifiData wifiInfoData = this.wifiList.get(position);
            ScanResult scanResult = wifiInfoData.scanResult;
            if (scanResult != null) {
                adapterViewHolder.itemView.setOnLongClickListener(new WifiLongClickListener(scanResult, wifiInfoData, adapterViewHolder, this, position));
                String rowBssid = scanResult.BSSID;

                // highlight the entry whose BSSID matches the selected scan result
                if (!Intrinsics.areEqual(rowBssid, getViewModel().selectedScanResult.getValue() == null ? null : getViewModel().selectedScanResult.getValue().BSSID)) {
                    adapterViewHolder.itemView.setBackgroundResource(R.drawable.border_bg);
                } else {
                    selectedPosition = position;
                    adapterViewHolder.itemView.setBackgroundResource(R.drawable.border_bg_selected);

                }




                ImageView imageView = adapterViewHolder.itemView.findViewById(R.id.imageView);
                if (imageView != null) {
                    imageView.setImageResource(WifiUtils.getSignalIcon(scanResult));
                }
                TextView textView = adapterViewHolder.itemView.findViewById(R.id.textView);
                if (textView != null) {
                    String scanBssid = scanResult.BSSID;
                    // A network counts as connected when its BSSID equals the current connection's
                    // BSSID. Then the view model's connectState is shown; otherwise the
                    // unconnected string is shown.
                    WifiInfo connection = getViewModel().connectionData.getValue();
                    String connectedBssid = connection == null ? null : connection.getBSSID();
                    String state = Intrinsics.areEqual(scanBssid, connectedBssid) ? getViewModel().connectState : activity.getString(R.string.unconnected);

                    SpanUtils spanUtils = new SpanUtils();
                    String ssid = scanResult.SSID;
                    Intrinsics.checkNotNullExpressionValue(ssid, "this.SSID");
                    String capabilities = scanResult.capabilities;
                    Intrinsics.checkNotNullExpressionValue(capabilities, "this.capabilities");
                    Integer color = wifiInfoData.color;
                    Intrinsics.checkNotNull(color);
                    // The foreground color set right after appendLine applies to the security
                    // label line, and the state appended after it keeps the default color. The
                    // row's color must be non-null, or checkNotNull throws.
                    textView.setText(spanUtils.appendLine(WifiUtils.getSecurityLabel(ssid, capabilities, getViewModel().ssidDisplayFlag)).setForegroundColor(color).append(state).create());
                    return;
                }
                return;
            }

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdapterViewHolder adapterViewHolder = (AdapterViewHolder) holder;
        Intrinsics.checkNotNullParameter(adapterViewHolder, "holder");
        View view = adapterViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "holder.itemView");
        // Each row gets its own copy of the shared params.
        view.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return wifiList.size();
    }

    /**
     * The first call resolves the lazy; every later call returns the same MainViewModel.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelLazy.getValue();
    }
}
