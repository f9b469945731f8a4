/*
 * Binds one ScanResult to each row of a vlayout DelegateAdapter list, taking display settings,
 * text helpers and the full wifiList from a lazily obtained view model. With SSID grouping on, a
 * top-level row whose SSID appears more than once becomes a collapsible group. That row builds a
 * nested AccessAdapter over every result sharing the SSID inside its own RecyclerView and hands
 * its views to ExpandClickListener to toggle. Nested adapters are created with nested = true, so
 * their rows never group, which keeps the nesting to one level.
 */
package com.mireren.wifianalyzer.ui.adapters

import android.net.wifi.ScanResult
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.mireren.wifianalyzer.MainViewModel
import com.mireren.wifianalyzer.R

import app.wifi.chart.WifiUtils
import app.ui.lazy.AccessViewModelLazy
import app.ui.lazy.ExpandClickListener
import app.common.wifi.ext.channelWidth
import app.shell.getScanChannel

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

import java.util.LinkedList
import java.util.Locale

import kotlin.jvm.internal.Ref

/**
 * WIFI列表Adapter
 */
class AccessAdapter(
	val mContext: FragmentActivity,
	val mLayoutHelper: LayoutHelper,
	list: List<ScanResult>,
	val nested: Boolean = false,
	val mLayoutParams: VirtualLayoutManager.LayoutParams = VirtualLayoutManager.LayoutParams(
		ViewGroup.LayoutParams.MATCH_PARENT,
		ViewGroup.LayoutParams.WRAP_CONTENT
	),
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
	val tag = AccessAdapter::class.java.simpleName
	/** 延迟获取MainViewModel */
	val viewModel by lazy(AccessViewModelLazy(this))
	/**
	 * Assigning a new list does not notify the RecyclerView; item count and binding read this
	 * field directly.
	 */
	var scanResults: List<ScanResult> = list

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val viewHolder = holder as AdapterViewHolder
		// Each row gets a fresh copy of mLayoutParams, so the rows never share one params
		// instance.
		viewHolder.itemView.setLayoutParams(VirtualLayoutManager.LayoutParams(mLayoutParams))

		val accId = viewHolder.itemView.findViewById<TextView>(R.id.acc_id)
		val accDistance = viewHolder.itemView.findViewById<TextView>(R.id.acc_distance)
		val accLevelBar = viewHolder.itemView.findViewById<ProgressBar>(R.id.acc_levelBar)
		val accDbm = viewHolder.itemView.findViewById<TextView>(R.id.acc_dbm)
		val wifiView = viewHolder.itemView.findViewById<ImageView>(R.id.acc_wifiView)
		val accChannel = viewHolder.itemView.findViewById<TextView>(R.id.acc_channel)
		val accEncrypt = viewHolder.itemView.findViewById<TextView>(R.id.acc_encrypt)
		val arrow = viewHolder.itemView.findViewById<ImageView>(R.id.arrow)
		val accRecyclerView = viewHolder.itemView.findViewById<RecyclerView>(R.id.acc_recyclerView)

		// A BooleanRef lets ExpandClickListener flip the expanded flag in place; it starts false
		// on each bind, matching the collapsed state the view is reset to below.
		val state = Ref.BooleanRef().apply { element = false }

		// Views are recycled, so the child list is hidden (its arrow pointing right) on every bind
		// and only shown by the click listener.
		accRecyclerView.visibility = View.GONE
		arrow.setImageResource(R.drawable.arrow_right)
		val scanResult = scanResults[position]

		//判断是否有多个同类型的AP信号
		val expand = !nested && viewModel.groupSameSsid && ((viewModel.wifiList?.count { it.SSID == scanResult.SSID }
			?: 1) > 1)
		
		// expand is true only for top-level rows with grouping on and more than one wifiList entry
		// with this SSID; a null wifiList counts as 1. For example, three results named the same
		// give a count of 3, so the row becomes a group.
		arrow.visibility = if (expand) View.VISIBLE else View.GONE

		// Rows that are not groups get a null click listener, so a recycled view cannot keep a
		// previous group's listener.
		if (expand) {
			scanResult.also { result ->

				val list = viewModel.wifiList?.filter { it.SSID == result.SSID }
					?.let { it.toMutableList() } ?: ArrayList<ScanResult>()

				// 展开列表的适配器
				val mLayoutManager = VirtualLayoutManager(mContext)
				accRecyclerView.layoutManager = mLayoutManager
				val subAdapter = DelegateAdapter(mLayoutManager, false)
				accRecyclerView.adapter = subAdapter
				val adapters = LinkedList<DelegateAdapter.Adapter<*>>()
				val linearLayoutHelper = LinearLayoutHelper(0)
				//有x个相同
				adapters.add(AccessAdapter(mContext, linearLayoutHelper, list, true))
				// The child adapter is built with nested = true over every result with this SSID;
				// a null wifiList leaves it empty.
				subAdapter.setAdapters(adapters)

				// The listener receives the row's views, this adapter and the position, so it can
				// update the row when toggled.
				viewHolder.itemView.setOnClickListener(
					ExpandClickListener(
						list,
						arrow,
						accRecyclerView,
						state,
						accDbm,
						accEncrypt,
						wifiView,
						accLevelBar,
						accDistance,
						accId,
						accChannel,
						this,
						viewHolder,
						position
					)
				)
			}

		} else viewHolder.itemView.setOnClickListener(null)
		// dbm
		accDbm.text = "${scanResult.level} dBm"

		// 加密方式
		var capabilities: String? = scanResult.capabilities
		// Unless raw capabilities are wanted, the string is reduced to tags. For example,
		// "[WPA2-PSK-CCMP][ESS]" uppercases to contain "WPA" and gives "[WPA]", a string with both
		// WPA and WEP gives "[WPA][WEP]", and "[ESS]" or null gives "NOPASS".
		capabilities = if (!viewModel.showRawCapabilities) {
			val strBuilder = StringBuilder()
			if (capabilities != null) {
				val cap = capabilities.uppercase(Locale.getDefault())
				if (cap.contains("WPA")) {
					strBuilder.append("[WPA]")
				}
				if (cap.contains("WEP")) {
					strBuilder.append("[WEP]")
				}
			}
			strBuilder.toString().ifEmpty { "NOPASS" }
		} else {
			capabilities
		}
		accEncrypt.text = capabilities

		// 信号强度图标
		wifiView.setImageResource(WifiUtils.getSignalIcon(scanResult))
		// 信号强度进度条
		accLevelBar.progress = scanResult.level + 90

		// Group rows get an empty first line in place of the secondary text, followed by the
		// primary text. Just above, the level bar is set to level + 90, so -60 dBm shows as 30.
		accDistance.text = SpanUtils()
			.appendLine(if (!expand) viewModel.secondaryText(scanResult) else "")
			.append(viewModel.primaryText(scanResult)).create().toString()

		// A group row shows "(...)" where other rows show the BSSID, since the results in a group
		// have different BSSIDs.
		accId.text = "${
			WifiUtils.getSecurityLabel(
				scanResult.SSID,
				scanResult.capabilities,
				viewModel.ssidDisplayFlag
			)
		} ${(if (!expand) "${scanResult.BSSID}" else "(...)")}"
		
		// The colour is set right after the channel is appended, so it styles that span. Group
		// rows show "..." for both channel and frequency, and channel width is added only on API
		// 23 and above for rows that are not groups.
		accChannel.text = SpanUtils().apply {
			append(mContext.getString(R.string.channel))
			appendLine(if (expand) "..." else getScanChannel(scanResult))
			setForegroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
			appendLine(if (!expand) "${scanResult.frequency} MHz" else "...")
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (!expand) {
					append(scanResult.channelWidth())
				}
			}
		}.create()

	}

	override fun onBindViewHolderWithOffset(holder: RecyclerView.ViewHolder, position: Int, offsetTotal: Int) {
		val adapterViewHolder = holder as AdapterViewHolder
	}

	/**
	 * Returns the helper passed in, which for nested child adapters is the zero-spacing
	 * LinearLayoutHelper.
	 */
	override fun onCreateLayoutHelper() = mLayoutHelper

	/**
	 * attachToRoot is false because RecyclerView attaches the item view itself.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return AdapterViewHolder(
			LayoutInflater.from(mContext)
				.inflate(R.layout.item_accesspoint, parent, false)
		)
	}

	override fun getItemCount() = scanResults.size
}
