/*
 * Shows the report's head as a single row in a vlayout DelegateAdapter, and keeps headData in step
 * with what the user types. The constructor fills headData with only the app name. Each bind hides
 * two parts of the shared item_head layout, copies headData's five fields into their text views,
 * and then attaches one HeadFieldWatcher to all five. The LayoutHelper the caller passes in is the
 * one DelegateAdapter uses to place the row.
 */
package com.mireren.androidxcommon.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.mireren.wifianalyzer.R;
import com.mireren.wifianalyzer.ui.adapters.AdapterViewHolder;

import app.model.HeadData;
import app.pdf.callback.HeadFieldWatcher;

/**
 * The library report's head row: the five editable fields, kept in headData by HeadFieldWatcher.
 */
public final class HeadAdapter extends DelegateAdapter.Adapter<AdapterViewHolder> {
    public final FragmentActivity mContext;
    public final LayoutHelper mLayoutHelper;
    public HeadData headData;

    public HeadAdapter(FragmentActivity context, LayoutHelper layoutHelper, String appName) {
        mContext = context;
        mLayoutHelper = layoutHelper;
        // 62: every field but appName starts empty
        headData = new HeadData(appName, null, null, null, null, null, 62);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_head, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterViewHolder holder, int position) {
        // vlayout lays rows out with its own LayoutParams type; the row fills the width and is as
        // tall as its content.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // the WiFi connection part of the shared layout is the app's, not the library's
        holder.itemView.findViewById(R.id.connectId).setVisibility(View.GONE);
        // Like connectId, the combined text is hidden so that only the five editable fields show.
        holder.itemView.findViewById(R.id.head_combineText).setVisibility(View.GONE);
        TextView project = holder.itemView.findViewById(R.id.head_project);
        TextView client = holder.itemView.findViewById(R.id.head_client);
        TextView address = holder.itemView.findViewById(R.id.head_address);
        TextView contact = holder.itemView.findViewById(R.id.head_contact);
        TextView note = holder.itemView.findViewById(R.id.head_note);
        // The texts are set before any watcher is attached, so filling the fields here does not
        // report back into headData as an edit.
        project.setText(headData.project);
        client.setText(headData.client);
        address.setText(headData.address);
        contact.setText(headData.contact);
        note.setText(headData.note);
        // One watcher serves all five fields and is given every view, so a change in any field can
        // be handled with all five values in reach.
        HeadFieldWatcher watcher = new HeadFieldWatcher(this, project, client, address, contact, note);
        project.addTextChangedListener(watcher);
        client.addTextChangedListener(watcher);
        address.addTextChangedListener(watcher);
        contact.addTextChangedListener(watcher);
        note.addTextChangedListener(watcher);
    }

    @Override
    public int getItemCount() {
        // The head is always exactly one row.
        return 1;
    }
}
