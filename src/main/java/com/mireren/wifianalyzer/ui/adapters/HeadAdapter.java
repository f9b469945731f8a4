/*
 * A one-item vlayout delegate adapter for a report header: it shows the current Wi-Fi connection
 * above an editable form with five fields, project, client, address, contact and note. The
 * connection comes from MainViewModel.connectionData, reached lazily through getViewModel. When
 * that value is null, both the connection label and the combined info view are hidden. On each
 * bind the form is filled from headData, and one HeadTextWatcher is then attached to all five
 * fields together with the adapter. headData is a single mutable instance kept for the adapter's
 * lifetime, so its values are what the fields show after a rebind.
 */
package com.mireren.wifianalyzer.ui.adapters;

import android.net.wifi.WifiInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.wifianalyzer.MainViewModel;
import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.ui.views.NameToValueCombineView;

import app.strings.StringUtils;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import app.ui.lazy.HeadTextWatcher;
import app.ui.lazy.HeadViewModelLazy;
import app.ui.lazy.KeyboardHideListener;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HeadAdapter extends DelegateAdapter.Adapter<AdapterViewHolder> {


    public final FragmentActivity context;
    public final LayoutHelper layoutHelper;
    public final VirtualLayoutManager.LayoutParams layoutParams;
    /**
     * Resolved through HeadViewModelLazy on the first getViewModel call.
     */
    public  final Lazy viewModelLazy;

    /**
     * Created once in the constructor; flags 31 makes all five fields empty strings.
     */
    public final  HeadData headData;

    public HeadAdapter(@NotNull FragmentActivity context, LayoutHelper layoutHelper  , VirtualLayoutManager.LayoutParams layoutParams, int flags) {
        // This adapter tests bit 4, not bit 8 as the other adapters do, before choosing
        // full-width, wrap-height params; without it the passed params are kept.
        if ((flags & 4) != 0) {
            layoutParams = new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        this.context = context;
        this.layoutHelper = layoutHelper;

        this.layoutParams =  layoutParams;

        viewModelLazy = LazyKt.lazy(new HeadViewModelLazy(this));
        // 31 is 1+2+4+8+16, so every bit is set and all five fields become "", whatever arguments
        // are passed.
        headData = new HeadData(null, null, null, null, null, 31);
    }

    @Override
    public int getItemCount() {
        // There is always exactly one header item.
        return 1;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * The cast assumes the lazy delegate yields a MainViewModel; the value is resolved once and
     * reused.
     */
    public final MainViewModel getViewModel(){
        return (MainViewModel)this.viewModelLazy.getValue();
    }

    @NotNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_head, parent, false);
        return new AdapterViewHolder(view);
    }


    /**
     * All binding happens in onBindViewHolder; this offset variant does nothing.
     */
    @Override
    public void onBindViewHolderWithOffset(@NotNull AdapterViewHolder holder, int position, int offsetTotal) {
    }

    @Override
    public void onBindViewHolder(@NotNull AdapterViewHolder holder, int position) {
        View view = holder.itemView;
        view.setLayoutParams(new VirtualLayoutManager.LayoutParams(this.layoutParams));
        NameToValueCombineView combineView = (NameToValueCombineView)holder.itemView.findViewById(R.id.head_combineText);
        TextView textView = (TextView)holder.itemView.findViewById(R.id.connectId);

        // The LiveData value is read here and again below, which is why the second read is
        // null-checked again.
        if(getViewModel().connectionData.getValue() == null){
            textView.setVisibility(View.GONE);
            combineView.setVisibility(View.GONE);
        }else {
            WifiInfo wifiInfo =  getViewModel().connectionData.getValue();

            if(wifiInfo != null ){
                String connected = context.getString(R.string.connected_);
                String ssid = wifiInfo.getSSID();
                // Quotes are stripped from the SSID: "\"Home\"" becomes Home, appended after the
                // connected_ string and a space.
                String text = connected + " " + StringsKt.replace(ssid, "\"", "", false);
                textView.setText(text);


                // dhcpInfo and connectState are read straight from view model fields, not from
                // LiveData.
                combineView.updateNetworkInfo(wifiInfo, getViewModel().dhcpInfo,getViewModel().connectState);
            }
        }

        // Tapping the header goes through KeyboardHideListener, which receives this adapter.
        holder.itemView.setOnClickListener(new KeyboardHideListener(this));

        TextView project = (TextView)holder.itemView.findViewById(R.id.head_project);
        TextView client = (TextView)holder.itemView.findViewById(R.id.head_client);
        TextView address = (TextView)holder.itemView.findViewById(R.id.head_address);
        TextView contact = (TextView)holder.itemView.findViewById(R.id.head_contact);
        TextView note = (TextView)holder.itemView.findViewById(R.id.head_note);

        // The texts come from headData; on the first bind they are all empty strings.
        project.setText(this.headData.project);
        client.setText(this.headData.client);
        address.setText(this.headData.address);
        contact.setText(this.headData.contact);
        note.setText(this.headData.note);


        // The texts are set before this watcher is attached, so filling the fields does not
        // trigger it. It receives all five views and the adapter.
        HeadTextWatcher watcher = new HeadTextWatcher(project, client, address, contact, note, this);
        project.addTextChangedListener(watcher);
        client.addTextChangedListener(watcher);
        address.addTextChangedListener(watcher);
        contact.addTextChangedListener(watcher);
        note.addTextChangedListener(watcher);
    }
    /**
     * A value holder for the five header form fields, with equality and hashing over all five.
     */
    public static final class HeadData {
        public String project;
        public String client;
        public String address;
        public String contact;
        public String note;

        // flags 中对应位为1的字段取空字符串，其余为 null
        public HeadData(String project, String client, String address, String contact, String note, int flags) {
            // The five String arguments are always overwritten: a set bit gives "" and a clear bit
            // gives null. For example, flags 5 (1+4) gives project="" and address="", and the
            // other three null.
            if ((flags & 1) != 0) {
                project = "";
            } else {
                project = null;
            }

            if ((flags & 2) != 0) {
                client = "";
            } else {
                client = null;
            }

            if ((flags & 4) != 0) {
                address = "";
            } else {
                address = null;
            }

            if ((flags & 8) != 0) {
                contact = "";
            } else {
                contact = null;
            }

            if ((flags & 16) != 0) {
                note = "";
            } else {
                note = null;
            }

            this.project = project;
            this.client = client;
            this.address = address;
            this.contact = contact;
            this.note = note;
        }

        /**
         * The same as passing flags 31: all five fields start as empty strings.
         */
        public HeadData() {
            this(null, null, null, null, null, 31);
        }
        @NotNull
        @Override
        public String toString() {
            // Builds the form HeadData(project=…, client=…, address=…, contact=…, note=…), with
            // the note and closing parenthesis added by appendTwoAndToString.
            return StringUtils.appendTwoAndToString(StringUtils.newBuilder("HeadData(project=").append(this.project).append(", client=").append(this.client).append(", address=").append(this.address).append(", contact=").append(this.contact).append(", note="),note ,")");
        }


        @Override
        public int hashCode() {
            // A null field adds 0, and each step multiplies by 31; an all-empty instance hashes to
            // 0 because "".hashCode() is 0.
            int result = this.project != null ? this.project.hashCode() : 0;
            result = result * 31 + (this.client != null ? this.client.hashCode() : 0);
            result = result * 31 + (this.address != null ? this.address.hashCode() : 0);
            result = result * 31 + (this.contact != null ? this.contact.hashCode() : 0);
            result = result * 31 + (this.note != null ? this.note.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            // The same instance is always equal; otherwise every field must match, null-safe,
            // which keeps equals consistent with hashCode.
            if (this != o) {
                if (o instanceof HeadData) {
                    HeadData other = (HeadData)o;
                    if (Intrinsics.areEqual(this.project, other.project) && Intrinsics.areEqual(this.client, other.client) && Intrinsics.areEqual(this.address, other.address) && Intrinsics.areEqual(this.contact, other.contact) && Intrinsics.areEqual(this.note, other.note)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

}
