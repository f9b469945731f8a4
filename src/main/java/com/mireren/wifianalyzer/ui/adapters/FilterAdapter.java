/*
 * A vlayout delegate adapter that lists scanned networks, each with a checkbox, and keeps
 * per-BSSID checked states in checkedStates. The constructor seeds that map from MainViewModel. If
 * filterEnabled is TRUE, the saved filterMap is copied and BSSIDs it lacks are added as unchecked.
 * Otherwise every BSSID in the list is marked checked. Binding shows the SSID in white and the
 * BSSID in a color from BssidInfoLookup, sets the checkbox from the map, and only then attaches
 * the listeners, each of which receives the adapter and the position. The view model is read
 * inside the constructor, so it must be obtainable when the adapter is built.
 */
package com.mireren.wifianalyzer.ui.adapters;

import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.blankj.utilcode.util.SpanUtils;
import com.mireren.wifianalyzer.MainViewModel;
import com.mireren.wifianalyzer.R;

import app.strings.StringUtils;
import app.listeners.lookup.BssidInfoLookup;
import kotlin.LazyKt;
import h.h.c.q0.bean.WifiData;
import app.ui.lazy.CheckBoxToggleListener;
import app.ui.lazy.FilterCheckListener;
import app.ui.lazy.FilterViewModelLazy;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FilterAdapter extends DelegateAdapter.Adapter<AdapterViewHolder> {

    public final String tag= FilterAdapter.class.getSimpleName();

    public final FragmentActivity context;
    public final LayoutHelper layoutHelper;
    public final VirtualLayoutManager.LayoutParams layoutParams;
    /**
     * Resolved through FilterViewModelLazy; the constructor is its first reader.
     */
    public  final Lazy viewModelLazy;


    //  LinkedHashMap保证遍历的顺序和添加的顺序一致。
    public final Map<String,Boolean> checkedStates = new LinkedHashMap<>();

    public List<WifiData> scanResults;     // 由构造函数传入，而不是自己去获取

    public FilterAdapter(@NotNull FragmentActivity context, LayoutHelper layoutHelper ,@NotNull  List<WifiData> list, VirtualLayoutManager.LayoutParams layoutParams, int flags) {
        // Bit 8 selects full-width, wrap-height params; otherwise the passed params are dropped
        // and null is stored.
        if ((flags & 8) != 0) {
            layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = null;
        }

        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutParams = layoutParams;

        // This must run before the filterEnabled check below, which calls getValue on it.
        viewModelLazy = LazyKt.lazy(new FilterViewModelLazy(this));

        scanResults = list;
        // Comparing with Boolean.TRUE treats a null LiveData value the same as false.
        if(Intrinsics.areEqual(((MainViewModel) viewModelLazy.getValue()).filterEnabled.getValue(), Boolean.TRUE)){
            Map<String,Boolean> items = ((MainViewModel) viewModelLazy.getValue()).filterMap.getValue();
            if(items != null ){
                // The whole saved map is copied, so BSSIDs absent from the current scan stay in
                // checkedStates.
                checkedStates.putAll(items);
            }

            // Example: saved {A=true} with a scan of A and B gives {A=true, B=false}; A keeps its
            // saved state.
            for(WifiData item: list){
                // An entry without a ScanResult yields a null key, which LinkedHashMap accepts.
                String bssid =  item.scanResult != null? item.scanResult.BSSID:null;
                // get returns null both for a missing key and for a key stored with a null value,
                // so both cases become false.
                if(checkedStates.get(bssid)== null){
                    // 如果已存记录中，没有这个对象，说明是新加的设备ID,在默认情况下，初始为不选中状态
                    checkedStates.put(bssid,false); //添加新的元素
                }
            }
        }else {

            for(WifiData item: list){
                String bssid = item.scanResult != null? item.scanResult.BSSID:null;
                // With filtering off every BSSID starts checked, and a repeated BSSID simply
                // overwrites the same key.
                checkedStates.put(bssid,true);
            }
        }

    }

    @Override
    public int getItemCount() {
        // One row per WifiData in the list passed to the constructor.
        return scanResults.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NotNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_filter, parent, false);
        return new AdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull AdapterViewHolder holder, int position) {
        View view = holder.itemView;
        view.setLayoutParams(new VirtualLayoutManager.LayoutParams(layoutParams));
    }

    @Override
    public void onBindViewHolderWithOffset(@NotNull AdapterViewHolder holder, int position, int offsetTotal) {
        if (holder instanceof AdapterViewHolder) {
            TextView name = (TextView) holder.itemView.findViewById(R.id.filter_name);
            CheckBox checkBox = (CheckBox) holder.itemView.findViewById(R.id.filter_checkbox);

            // 绑定数据前先移除监听
            checkBox.setOnCheckedChangeListener(null);
            // The BSSID may be null when the entry has no ScanResult.
            String addressBssid = scanResults.get(position).scanResult != null ? scanResults.get(position).scanResult.BSSID:null;

            // Logs the BSSID with its stored state; a missing key prints "null".
            Log.e(tag, StringUtils.newBuilderFromTwo(addressBssid,",  ").append(checkedStates.get(addressBssid)).toString());

            ScanResult item = scanResults.get(position).scanResult;

            // Rows without a ScanResult get no text, checkbox state or listeners, so their
            // checkbox stays without a listener after the clearing above.
            if(item != null){
                BssidInfoLookup lookup = BssidInfoLookup.INSTANCE;
                // Each BSSID is mapped to a color that tints its line of text.
                int color = lookup.lookup(item.BSSID);

                SpanUtils spanUtils =  new SpanUtils();
                // appendLine puts the SSID and the BSSID on separate lines.
                spanUtils.appendLine(item.SSID).setForegroundColor(Color.WHITE);
                spanUtils.appendLine(item.BSSID).setForegroundColor(color);
                name.setText(spanUtils.create());

                // Using areEqual with true means a missing or null state shows as unchecked.
                checkBox.setChecked(Intrinsics.areEqual(checkedStates.get(item.BSSID),true));

                // 把这句放到绑定好数据之后执行。
                checkBox.setOnCheckedChangeListener(new FilterCheckListener(item, name,checkBox,this,holder,position));

                // Tapping anywhere on the row goes through CheckBoxToggleListener, which gets the
                // same views, adapter and position as the checkbox listener.
                holder.itemView.setOnClickListener(new CheckBoxToggleListener(name,checkBox,this,holder,position));
            }
        }
        // Logs the number of tracked BSSIDs, which can exceed the row count when saved entries are
        // kept.
        Log.e(tag,StringUtils.newBuilder("mapsize ").append(checkedStates.size()).toString());

    }
}
