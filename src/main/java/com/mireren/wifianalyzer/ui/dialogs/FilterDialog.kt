/*
 * Shows a filter list of the scanned networks held in the shared MainViewModel, with close,
 * invert, reset and apply buttons. onCreateView inflates the layout, and onActivityCreated fills a
 * vlayout RecyclerView with one FilterAdapter and wires each button to a listener. Three of those
 * listeners also receive the dialog, the layout helper, the adapter list and the DelegateAdapter.
 * The filtering and applying work itself happens in those listeners.
 */
package com.mireren.wifianalyzer.ui.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.listeners.lookup.BssidInfoLookup
import h.h.c.q0.bean.WifiData
import h.h.c.q0.listener.FilterApplyClickListener
import h.h.c.q0.listener.FilterDismissClickListener
import h.h.c.q0.listener.InvertSelectionClickListener
import h.h.c.q0.listener.ScanResultLevelComparator
import h.h.c.q0.listener.SelectAllClickListener
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.DelegateAdapter.Adapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.mireren.wifianalyzer.MainViewModel
import com.mireren.wifianalyzer.R
import com.mireren.wifianalyzer.ui.adapters.FilterAdapter
import java.util.LinkedList

class FilterDialog : BaseDialogFragment() {
    companion object {
        @JvmField
        val instance = FilterDialog()
    }


    /**
     * The model is scoped to the activity, so it is shared with it; looked up on each use, as this
     * one dialog serves each new activity. Throws if the fragment is not attached, because of
     * activity!!.
     */
    val viewModel: MainViewModel get() = ViewModelProviders.of(activity!!)[MainViewModel::class.java]


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.filter_list_dialog, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Clears the window background and makes the dialog as tall as the screen but only as wide
        // as its content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT)

        val layoutManager = VirtualLayoutManager(context!!)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.filter_recyclerView)
        recyclerView.setLayoutManager(layoutManager)
        val delegateAdapter = DelegateAdapter(layoutManager, false)
        recyclerView.setAdapter(delegateAdapter)

        val adapters = LinkedList<Adapter<*>>()

        // A single layout helper is shared by the filter adapter and every button listener, so
        // they all work on the same state.
        val layoutHelper = LinearLayoutHelper(0)
        val scanResults = viewModel.wifiList

        // With no scan list the RecyclerView stays empty and none of the buttons get listeners, so
        // tapping them does nothing.
        if(scanResults != null){

        // One filter entry per scan result, with the value looked up for its BSSID
        val sortedResults = scanResults.sortedWith(ScanResultLevelComparator())
        val wifiDataList = sortedResults.map { scanResult ->
            WifiData(scanResult, "", "", BssidInfoLookup.instance.lookup(scanResult.BSSID))
        }
        // Throws if the fragment is no longer attached to an activity.
        val availableActivity = activity!!
        val filterAdapter = FilterAdapter(availableActivity, layoutHelper, wifiDataList, null, 8)
        adapters.add(filterAdapter)

        val closeButton = requireView().findViewById<TextView>(R.id.filter_close)
        closeButton.setOnClickListener(
            FilterDismissClickListener(this, layoutHelper, adapters, delegateAdapter))
        val reverseButton = requireView().findViewById<TextView>(R.id.filter_reverse)
        reverseButton.setOnClickListener(InvertSelectionClickListener(filterAdapter))
        val resetButton = requireView().findViewById<TextView>(R.id.filter_reset)
        resetButton.setOnClickListener(
            SelectAllClickListener(filterAdapter, this, layoutHelper, adapters, delegateAdapter))
        val applyButton = requireView().findViewById<TextView>(R.id.filter_use)
        applyButton.setOnClickListener(
            FilterApplyClickListener(filterAdapter, this, layoutHelper, adapters, delegateAdapter))

        // Registered only after the filter adapter is in the list, so the DelegateAdapter lays it
        // out; the listeners hold the same list and DelegateAdapter and can change them later.
        delegateAdapter.setAdapters(adapters)

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
