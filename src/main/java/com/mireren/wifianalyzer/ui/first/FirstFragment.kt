/*
 * Shows the scan result selected in the shared MainViewModel, the current connection, a channel
 * bar chart and a line chart. onCreateView inflates the layout and builds the binding by hand,
 * failing fast if any required view is absent. onActivityCreated runs after that and registers
 * observers that push view-model data into those views. It also adds listeners that write
 * selections back to the view model or navigate to other screens. Observers are tied to
 * viewLifecycleOwner, and binding is cleared in onDestroyView, so the two follow the same view
 * lifetime.
 */
package com.mireren.wifianalyzer.ui.first

import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController

import com.mireren.wifianalyzer.MainViewModel
import com.mireren.wifianalyzer.R
import com.mireren.wifianalyzer.databinding.FragmentFirstBinding
import com.mireren.wifianalyzer.ui.views.BarView
import com.mireren.wifianalyzer.ui.views.ButtonSelect
import com.mireren.wifianalyzer.ui.views.LineView
import com.mireren.wifianalyzer.ui.views.NameToProgressView
import com.mireren.wifianalyzer.ui.views.NameToValueCombineView

import app.headview.PrefsUtils
import app.common.wifi.ext.channelWidth
import app.common.wifi.ext.signalInfo
import app.common.wifi.ext.wifiTitle
import app.views.charts.ChartClickListener

class FirstFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! in the observers and
     * listeners depends on running inside that window.
     */
    private var binding: FragmentFirstBinding? = null

    /**
     * Scoped to this fragment and created only on first access.
     */
    private val firstViewModel by lazy {
        ViewModelProviders.of(this).get(FirstViewModel::class.java)
    }
    /**
     * Scoped to the hosting activity, so its LiveData and fields are shared with the activity's
     * other fragments; activity!! throws if this is first read while detached.
     */
    val mainViewModel by lazy {
        ViewModelProviders.of(activity!!).get(MainViewModel::class.java)
    }

    companion object {
        /**
         * Page index this fragment reports into the shared currentPage.
         */
        const val INITIAL_POSITION = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Announces this page as current each time the activity is created, before any observers
        // are attached.
        mainViewModel.currentPage.value = INITIAL_POSITION
        mainViewModel.run {
            // Fills the combineProgress block from the selected scan result; a null result clears
            // it.
            selectedScanResult.observe(viewLifecycleOwner) {
                it.let { result ->
                    val combineProgress = binding!!.combineProgress
                    // Connection data is read once per selection event, so a later connection
                    // change alone does not refresh the speed and standard fields.
                    val wifiInfo = connectionData.value
                    val rawCapabilities = mainViewModel.showRawCapabilities
                    val markPublic = mainViewModel.ssidDisplayFlag
                    val title = combineProgress.findCachedView(R.id.value1) as TextView
                    when (result) {
                        null -> {
                            // Clears every text field except value8, and hides the progress bar
                            // with INVISIBLE so the layout keeps its space.
                            title.text = ""
                            (combineProgress.findCachedView(R.id.value2) as TextView).text = ""
                            (combineProgress.findCachedView(R.id.value3) as TextView).text = ""
                            (combineProgress.findCachedView(R.id.value4) as TextView).text = ""
                            (combineProgress.findCachedView(R.id.value5) as TextView).text = ""
                            (combineProgress.findCachedView(R.id.value6) as TextView).text = ""
                            (combineProgress.findCachedView(R.id.value7) as TextView).text = ""
                            (combineProgress.findCachedView(R.id.value9) as TextView).text = ""
                            combineProgress.findCachedView(R.id.progress).visibility = View.INVISIBLE
                        }
                        else -> {
                            title.apply {
                                text = result.SSID.wifiTitle(result.capabilities, markPublic)
                            }
                            val value2 = combineProgress.findCachedView(R.id.value2) as TextView
                            value2.text = result.BSSID

                            val value3 = combineProgress.findCachedView(R.id.value3) as TextView
                            value3.text = result.frequency.toString()

                            val value4 = combineProgress.findCachedView(R.id.value4) as TextView
                            // When rawCapabilities is off, capabilities collapse to a short
                            // label. "[WPA-PSK-CCMP][ESS]" becomes "[WPA]", a string with both
                            // markers becomes "[WPA][WEP]", and one with neither becomes "NOPASS".
                            value4.text = (if (rawCapabilities) result.capabilities else {
                                val check =
                                    result.capabilities.contains("WPA", ignoreCase = true)
                                val isWpa = if (check) "[WPA]" else null
                                val check2 = result.capabilities.contains("WEP", true)
                                val isWep = if (check2) (isWpa ?: "") + "[WEP]" else isWpa
                                val isNoPass = if (isWep == null) "NOPASS" else isWep
                                isNoPass
                            })

                            val value5 = combineProgress.findCachedView(R.id.value5) as TextView
                            value5.text = result.signalInfo()

                            (combineProgress.findCachedView(R.id.value6) as TextView).text = ""
                            // Connected means the selected access point's BSSID equals the BSSID
                            // of the current connection.
                            val isConnected: Boolean =
                                (result.BSSID == wifiInfo?.bssid)
                            val value6 = combineProgress.findCachedView(R.id.value6) as TextView
                            if (isConnected) {
                                value6.text = "${wifiInfo?.linkSpeed} Mbps"

                                val value7 = combineProgress.findCachedView(R.id.value7) as TextView
                                // Estimate the 802.11 standard from link speed and band
                                value7.text = result.frequency.run {
                                    // Branch order matters because each test assumes the earlier
                                    // ones failed, and 5000 MHz separates the 2.4 GHz and 5 GHz
                                    // bands: 65 Mbps at 2437 MHz is past 54 and at most 72, giving
                                    // "11b/g/n mixed"; 130 Mbps at 5180 MHz fails the 72 test and
                                    // the 2.4 GHz test, giving "11a/n mixed"; anything above 434
                                    // Mbps gives an empty string.
                                    if (wifiInfo!!.linkSpeed <= 11) "11b only"
                                    else if (wifiInfo.linkSpeed <= 54 && this < 5000) "11b/g mixed"
                                    else if (wifiInfo.linkSpeed <= 54) "11a only"
                                    else if (wifiInfo.linkSpeed <= 72) "11b/g/n mixed"
                                    else if (wifiInfo.linkSpeed <= 150 && this < 5000) "11b/g/n mixed"
                                    else if (wifiInfo.linkSpeed <= 150) "11a/n mixed"
                                    else if (wifiInfo.linkSpeed <= 434) "11a/n/ac mixed"
                                    else ""
                                }
                            } else {
                                // When not connected, both speed and standard show the same
                                // unconnected label.
                                value6.text = combineProgress.context.getString(R.string.unconnected)
                                val value7 = combineProgress.findCachedView(R.id.value7) as TextView
                                value7.text = combineProgress.context.getString(R.string.unconnected)
                            }
                            // The channel width is written only on API 23 and above; on older
                            // devices value9 keeps whatever text it already had.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val value9 = combineProgress.findCachedView(R.id.value9) as TextView
                                value9.text = result.channelWidth()
                            }

                            val progress = combineProgress.findCachedView(R.id.progress)
                            // The bar is made visible again after a null result hid it.
                            if (progress.visibility != View.VISIBLE) {
                                combineProgress.findCachedView(R.id.progress)
                                    .visibility = View.VISIBLE
                            }
                            val np = combineProgress.findCachedView(R.id.progress) as NameToProgressView
                            // The raw level from the scan result is passed to the progress view
                            // without conversion.
                            np.setProgressValue(result.level)
                        }
                    }
                }
            }
            // A null connection hides both the connection label and the detail block; otherwise
            // both are shown and refreshed.
            connectionData.observe(viewLifecycleOwner) {
                it.let {
                    if (it == null) {
                        binding!!.combineText.visibility = View.INVISIBLE
                        binding!!.connectId.visibility = View.INVISIBLE
                    } else {
                        binding!!.combineText.visibility = View.VISIBLE
                        binding!!.connectId.visibility = View.VISIBLE
                        // Quote characters are stripped because the SSID from WifiInfo is reported
                        // wrapped in double quotes.
                        binding!!.connectId.text = getString(R.string.connected_) + " " + it.ssid.replace("\"", "")
                        // dhcpInfo and connectState are read from the view model at the moment
                        // this connection event arrives.
                        binding!!.combineText.updateNetworkInfo(it, dhcpInfo, connectState)
                    }
                }
            }
            // After switching the band, the stored selectedPosition is applied again so the bar
            // view keeps the user's choice.
            is2Ghz.observe(viewLifecycleOwner) {
                it.let {
                    binding!!.barView.set2Ghz(it)
                    binding!!.barView.setSelectedPosition(selectedPosition)
                }
            }
            mainViewModel.counts.observe(viewLifecycleOwner) {
                binding!!.barView.setCount(it)
            }
            // Stores the chosen position in the view model; the band observer above reads it back.
            binding!!.barView.setSwitch(object :ButtonSelect.OnSwitchListener{
                override fun onPositionSelected(position: Int) {
                    mainViewModel.selectedPosition = position
                }
            })
            // The channel lists are read at emission time and passed with the chart data, so the
            // chart uses the lists current for each update.
            chartData.observe(viewLifecycleOwner) {
                binding!!.barView.run {
                    setChartData(it, mainViewModel.channels, mainViewModel.labelledChannels)
                }
            }
            // A tap on the bar chart opens the third screen.
            binding!!.barView.setMChartClick(object : ChartClickListener {
                override fun onChartClick() {
                    findNavController().navigate(R.id.action_navigation_first_to_navigation_third)
                }
            })
            // A tap on the line chart opens the second screen.
            binding!!.lineView.setMChartClick(object : ChartClickListener {
                override fun onChartClick() {
                    findNavController().navigate(R.id.action_navigation_first_to_navigation_second)
                }
            })

            binding!!.barView.apply {
                setMTouchListener(object : BarView.OnRangeChangeListener {
                    override fun onRangeChanged(x: Int, y: Int) {
                        // The touched point is passed to selectPoint through
                        // PrefsUtils.runInBackground rather than called directly inside the
                        // listener.
                        PrefsUtils.runInBackground {
                            mainViewModel.selectPoint(Point(x, y))
                        }
                    }
                })
            }
            lineData.observe(viewLifecycleOwner) {
                it?.let {
                    // Data with zero or one entry is ignored, so the chart keeps showing its
                    // previous data.
                    if (it.entryCount > 1) {
                        binding!!.lineView.setData(it)
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        val view = inflater
            .inflate(R.layout.fragment_first, container, false)
        // Holds the ID being looked up next, so the exception names the first view that is
        // missing; for example, if barView is found but combineProgress is not, the message names
        // combineProgress.
        var missingId : Int = R.id.barView_first
        val barView = view.findViewById<BarView>(R.id.barView_first)
        if (barView != null) {
            missingId = R.id.combineProgress
            val combineProgress =
                view.findViewById<NameToValueCombineView>(R.id.combineProgress)
            if (combineProgress != null) {
                missingId = R.id.combineText
                val combineText = view.findViewById<NameToValueCombineView>(R.id.combineText)
                if (combineText != null) {
                    missingId = R.id.connectId
                    val connectId = view.findViewById<AppCompatTextView>(R.id.connectId)
                    if (connectId != null) {
                        missingId = R.id.lineView_first
                        val lineView = view.findViewById<LineView>(R.id.lineView_first)
                        if (lineView != null) {
                            // Casting the root to ConstraintLayout throws if the layout root is a
                            // different type.
                            binding = FragmentFirstBinding(
                                view as ConstraintLayout,
                                barView,
                                combineProgress,
                                combineText,
                                connectId,
                                lineView
                            )
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(missingId)
            )
        )
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the view is gone; the next onCreateView builds a new
        // binding.
        binding = null
    }
}
