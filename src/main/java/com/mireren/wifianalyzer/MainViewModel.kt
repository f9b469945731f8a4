package com.mireren.wifianalyzer

import android.graphics.Color
import android.graphics.Point
import android.net.DhcpInfo
import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import androidx.core.graphics.ColorUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.listeners.lookup.BssidInfoLookup
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import h.h.c.q0.bean.BarBean
import h.h.c.q0.bean.WifiData
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.pow

/**
 * What MainActivity's screens share: the scan loop (ScanResultsConsumer) fills it on every tick,
 * the tabs and the side list observe it, the settings and the filter set it.
 */
class MainViewModel : ViewModel() {
    /** Every scan result of the last tick, strongest first. */
    @JvmField var wifiList: MutableList<ScanResult>? = null

    /** The side list: the results of the chosen band, one per BSSID (or per SSID), filtered. */
    @JvmField val wifiData = MutableLiveData<List<WifiData>?>()

    /** The connection, null while not connected. */
    @JvmField val connectionData = MutableLiveData<WifiInfo?>()
    @JvmField var dhcpInfo: DhcpInfo? = null

    /** The connected network's frequency in MHz, -1 for none. */
    @JvmField var connectedFrequency = -1

    /** The bar of each shown network by BSSID, refilled on each tick. */
    @JvmField val statisticsMap: MutableMap<String, BarBean> = ConcurrentHashMap()
    @JvmField var isUpdating = false
    @JvmField val selectedScanResult = MutableLiveData<ScanResult?>()

    /** The band shown: true for 2.4 GHz, false for 5 GHz. */
    @JvmField val is2Ghz = MutableLiveData(true)
    @JvmField val filterEnabled = MutableLiveData<Boolean>()

    /** BSSID to shown, while filterEnabled is on. */
    @JvmField val filterMap = MutableLiveData<Map<String, Boolean>?>()

    /** Every BSSID seen; its place is its line's index in lineData. */
    @JvmField val mBssidList: MutableList<String> = ArrayList()

    /** Settings: one row per SSID, group rows by SSID, raw capabilities, mark public WiFi. */
    @JvmField var mergeSameSsid = false
    @JvmField var groupSameSsid = false
    @JvmField var showRawCapabilities = false
    @JvmField var ssidDisplayFlag = false
    /** Settings: open WiFi at start, turn it off when the app ends, translucent bars. */
    @JvmField var autoOpenWifi = true
    @JvmField var autoCloseWifi = false
    @JvmField var barColorAlpha = true
    /**
     * The zh_CN locale defaults to CN and every other locale to US; applySettings replaces this
     * with a saved code.
     */
    @JvmField var countryCode = if (Locale.getDefault().toString() == "zh_CN") "CN" else "US"
    @JvmField var connectState = ""

    /** The tab shown, 0 to 4. */
    @JvmField val currentPage = MutableLiveData<Int>()

    /** The 5 GHz channel group the bar chart shows: 0, 1 or 2 (GROUPS). */
    @JvmField var selectedPosition = 0

    /** The networks in each 5 GHz channel group. */
    @JvmField val counts = MutableLiveData<IntArray>()
    @JvmField val chartData = MutableLiveData<BarData>()

    /** The bar chart's channel at each x index, and the channels labelled. */
    @JvmField var channels: List<Int> = emptyList()
    @JvmField var labelledChannels: List<Int> = emptyList()
    @JvmField var label = false
    @JvmField val lineData = MutableLiveData<LineData?>()

    /** Vendor names by the BSSID's first three octets; null until read, which starts the read. */
    @JvmField val propertiesData = MutableLiveData<Map<String, String>?>(null)
    @JvmField val filterMode = MutableLiveData<Int>()
    @JvmField val sortMode = MutableLiveData<Int>()
    @JvmField val channelList: MutableList<Int> = ArrayList()
    @JvmField val signalList: MutableList<Int> = ArrayList()

    /**
     * Counts updateStatistics calls and gives each point its x; with a 2 s interval, x = 10 is
     * about 20 s in.
     */
    private var tick = 0
    private val history = HashMap<String, MutableList<Entry>>()

    fun setConnectState(state: String) {
        connectState = state
    }

    /**
     * Adds each shown network's level (+90, so -90 dBm is 0) at this tick to its line, and posts
     * one line per BSSID in mBssidList.
     */
    fun updateStatistics() {
        val x = (tick++).toFloat()
        // Level + 90, so -65 dBm plots as 25. A BSSID missing from this tick adds no point, so its
        // line skips that x.
        statisticsMap.forEach { (bssid, bean) -> history.getOrPut(bssid) { ArrayList() }.add(Entry(x, bean.level + 90f)) }
        lineData.postValue(LineData(mBssidList.map { bssid ->
            LineDataSet(ArrayList(history[bssid].orEmpty()), bssid).apply {
                color = BssidInfoLookup.instance.lookup(bssid)
                setDrawCircles(false)
            }
        }))
    }

    /**
     * Posts the networks per 5 GHz group, and the bar chart of the band (for 5 GHz the chosen
     * group): x counts channels (5 MHz each) over the band's channels padded by half the widest
     * bar, each network a bar at its channel as wide as its channel width and level + 90 high.
     */
    fun updateChannels() {
        // Strongest first; the bar datasets keep this order.
        val beans = statisticsMap.values.sortedByDescending { it.level }
        // A group counts by channel range, so channel 40 falls in group 0 (36..64) and 165 in
        // group 2.
        counts.postValue(IntArray(GROUPS.size) { g -> beans.count { it.channel in GROUPS[g].first..GROUPS[g].last } })
        // Any is2Ghz value but false, null included, means 2.4 GHz; selectedPosition is clamped,
        // so an out-of-range value shows group 0 or 2.
        val labels = if (is2Ghz.value != false) (1..14).toList() else GROUPS[selectedPosition.coerceIn(0, 2)].toList()
        // At least 2 channels; a barWidth of 8 (40 MHz at 5 MHz per channel) gives a pad of 4.
        val pad = maxOf(2, beans.maxOfOrNull { (it.barWidth / 2).toInt() } ?: 2)
        // Every integer channel, not only the labelled ones: 2.4 GHz with a pad of 2 gives -1..16,
        // which is 18 slots.
        val xs = (labels.first() - pad..labels.last() + pad).toList()
        val sets = beans.mapNotNull { bean ->
            val x = xs.indexOf(bean.channel)
            // A network whose channel is not in xs (the other band or another group) gets no bar.
            if (x < 0) null else BarDataSet((0 until bean.barWidth.toInt()).map {
                // barWidth unit bars centred on x: barWidth 4 at x = 10 gives bars at 8.5, 9.5,
                // 10.5 and 11.5, each level + 90 high.
                BarEntry(x - bean.barWidth / 2 + 0.5f + it, bean.level + 90f)
            }, bean.name).apply { color = if (barColorAlpha) ColorUtils.setAlphaComponent(bean.color, 0x80) else bean.color }
        }
        // Two empty bars at the ends keep the whole channel range on the axis.
        val ends = BarDataSet(listOf(BarEntry(0f, 0f), BarEntry(xs.size - 1f, 0f)), "").apply { color = Color.TRANSPARENT }
        channels = xs
        labelledChannels = labels
        // A width of 1 makes one network's unit bars touch edge to edge.
        chartData.postValue(BarData(sets + ends).apply { barWidth = 1f })
    }

    /**
     * Selects the network whose bar covers x (an index into channels) and is the lowest one that
     * reaches y (level + 90); nothing changes when no bar does.
     */
    fun selectPoint(point: Point) {
        val bssid = statisticsMap.entries.filter { (_, bean) ->
            val x = channels.indexOf(bean.channel)
            // The same layout as updateChannels: barWidth 4 at x = 10 covers point.x 8 to 11.
            x >= 0 && abs(point.x + 0.5f - x) < bean.barWidth / 2 && bean.level + 90 >= point.y
        }.minByOrNull { it.value.level }?.key ?: return
        // A BSSID gone from the last scan selects nothing.
        wifiList?.find { it.BSSID == bssid }?.let { selectedScanResult.postValue(it) }
    }

    /**
     * The vendor, found by the BSSID's first three octets ("00:1A:2B") in propertiesData.
     */
    fun primaryText(result: ScanResult): String =
        propertiesData.value?.get(result.BSSID.take(8).uppercase())
            ?: MyApplication.context.getString(R.string.unknown_vendor)

    /**
     * The distance to the access point, estimated from its level and frequency by free-space path
     * loss, e.g. "3.2 m".
     */
    fun secondaryText(result: ScanResult): String = String.format(
        Locale.US, "%.1f m", 10.0.pow((27.55 - 20 * log10(result.frequency.toDouble()) + abs(result.level)) / 20)
    )

    companion object {
        /** The 5 GHz channel groups the bar chart shows one at a time. */
        @JvmField
        val GROUPS = listOf(36..64 step 4, 100..144 step 4, 149..165 step 4)
    }
}
