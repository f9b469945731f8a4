/*
 * Shows the current Wi-Fi connection's addresses, a summary of the selected or connected network,
 * and a list of access points that refreshes on a timer. Both text panels are driven by LiveData
 * in the activity-scoped MainViewModel, and each observer repaints from connectionData,
 * selectedScanResult and dhcpInfo. The list uses a vlayout DelegateAdapter holding one
 * AccessAdapter built over accessPoints. An Rx interval passes each tick through ScanListMapper
 * and hands the result to ScanListUpdater on the main thread. The subscription is created in
 * onViewCreated and disposed in onDestroy, while binding lives only between onCreateView and
 * onDestroyView.
 */
package com.mireren.wifianalyzer.ui.fifth

import android.net.wifi.ScanResult
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import app.shell.NetworkUtils
import app.ui.lazy.PageActionListener
import app.wifi.fifth.ScanListMapper
import app.wifi.fifth.ScanListUpdater
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.blankj.utilcode.util.SpanUtils
import com.mireren.wifianalyzer.MainViewModel
import com.mireren.wifianalyzer.R
import com.mireren.wifianalyzer.databinding.FragmentFifthBinding
import com.mireren.wifianalyzer.ui.adapters.AccessAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.LinkedList
import java.util.concurrent.TimeUnit

class FifthFragment : androidx.fragment.app.Fragment(), PageActionListener {
  /**
   * The access point list backing AccessAdapter; the adapter is built over this same list object.
   */
  val accessPoints: MutableList<ScanResult> = ArrayList()
  val logTag = FifthFragment::class.java.simpleName
  var binding: FragmentFifthBinding? = null
  /**
   * Scoped to the activity, so page, connection and selection state are shared with the activity's
   * other screens; first use needs an attached activity.
   */
  val mainViewModel by lazy {
    ViewModelProviders.of(activity!!).get(MainViewModel::class.java)
  }
  override fun <T : RecyclerView.ViewHolder?> onPageAction(
    position: Int,
    adapter: DelegateAdapter.Adapter<T>
  ) {

  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val fifthViewModel = ViewModelProviders.of(this).get(FifthViewModel::class.java)
    // Marks this screen as page 4 in the shared model each time its view is created.
    mainViewModel.currentPage.value = 4
    var view = inflater.inflate(R.layout.fragment_fifth, container, false)
    binding = FragmentFifthBinding.bind(view)
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // When nothing is selected, shows the connection summary. Otherwise it shows the selected
    // network: its SSID with quotes stripped (""Home"" becomes Home), "connected" if its BSSID
    // equals the current connection's bssid, and then the BSSID.
    mainViewModel.selectedScanResult.observe(viewLifecycleOwner, Observer {
      binding!!.mSelectValue.run {
        if (it == null) {
          text = buildConnectionSummary(this@FifthFragment)
        } else {
            text = SpanUtils()
              .appendLine(it.SSID.replace("\"", ""))
              .appendLine(getString(if (it.BSSID == mainViewModel.connectionData.value?.bssid) R.string.connected else R.string
                .unconnected))
              .appendLine(it.BSSID).create()
        }

      }
    })
    mainViewModel.connectionData.observe(viewLifecycleOwner, Observer {
      binding!!.mAccessValue.run {
        if (it == null) {
          text = getString(R.string.unconnected)
        } else {
          // A non-null connection requires mainViewModel.dhcpInfo to be set, because its DNS and
          // server fields are read with !!. Integer addresses are turned into text by
          // NetworkUtils.
          var builder = SpanUtils().appendLine("${getString(R.string.ip_address1)}" +
            " ${NetworkUtils.intToIpAddress(it.ipAddress)}").
            appendLine("${getString(R.string.subnet_mask)}" +
          " ${NetworkUtils.getSubnetMask(mainViewModel.dhcpInfo)}").
            appendLine("DNS 1: ${NetworkUtils.intToIpAddress(mainViewModel.dhcpInfo!!.dns1)}").appendLine(
            "DNS 2: " +
          "${NetworkUtils.intToIpAddress(mainViewModel.dhcpInfo!!.dns2)}").append("${getString(R.string.dhcpServer)}"
            + " ${NetworkUtils.intToIpAddress(mainViewModel.dhcpInfo!!.serverAddress)}").create()

          text = builder
        }
      }
      // Repaints the selection text too, because its connected or unconnected label depends on the
      // current connection's bssid.
      binding!!.mSelectValue.run {
        var builder = if (mainViewModel.selectedScanResult.value == null) {
          buildConnectionSummary(this@FifthFragment)
        } else {
          mainViewModel.selectedScanResult.value?.run {
            SpanUtils()
              .appendLine(this.SSID.replace("\"", ""))
              .appendLine(getString(if (BSSID == mainViewModel.connectionData.value?.bssid) R.string.connected else R
                .string.unconnected))
              .appendLine(this.BSSID).create()
          }
        }
        text = builder
      }
    })
    // A single vertical linear section that holds only the access point adapter.
    var layoutManager = VirtualLayoutManager(context!!)
    binding!!.recyclerViewFifth.layoutManager = layoutManager
    var delegateAdapter = DelegateAdapter(layoutManager, false)
    binding!!.recyclerViewFifth.adapter = delegateAdapter
    var adapters = LinkedList<DelegateAdapter.Adapter<*>>()
    var layoutHelper = LinearLayoutHelper(0)
    //创建业务代码对应的 DelegateAdapter.Adapter
    var accessAdapter = AccessAdapter(activity!!,
      layoutHelper, accessPoints)
    adapters.add(accessAdapter)
    delegateAdapter.setAdapters(adapters)
    // 每 10 秒刷新一次接入点列表
    disposable = Observable.interval(0, 10, TimeUnit.SECONDS, Schedulers.single())
      .map(ScanListMapper(this))
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(ScanListUpdater(this, accessAdapter))
  }

  companion object {
    @JvmStatic
    fun buildConnectionSummary(fragment: FifthFragment): CharSequence? {
      return when(fragment.mainViewModel.connectionData.value) {
        null -> {
          fragment.getString(R.string.unconnected)
        }
        else -> {
         fragment.mainViewModel.connectionData.value?.run {
            var builder = SpanUtils()
            builder.appendLine(this@run.ssid.replace("\"", "")).appendLine(fragment.getString(R
              .string.connected)).appendLine(bssid).create()
          }
        }
      }
    }


  }

  /**
   * Set in onViewCreated and disposed in onDestroy, which stops the refresh timer.
   */
  var disposable: Disposable? = null

  override fun onDestroy() {
    super.onDestroy()
    disposable?.dispose()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropped along with the view; the observers that dereference it are bound to
    // viewLifecycleOwner.
    binding = null
  }
}
