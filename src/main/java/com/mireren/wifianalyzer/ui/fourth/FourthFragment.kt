/*
 * Shows a channel rating page: the network picked from the scan list, or else the connected one,
 * is summarised with its channel, given a star score, and shown above a recommended channel and a
 * list of per-channel ratings. LiveData from the shared activity model and this page's own model
 * feed the text, the stars and the list, and each observer is bound to the view lifecycle. New
 * scan data triggers a rating pass that runs off the main thread through separate emitter and
 * calculator objects. The stars come from channelScores, which updateRatingFromScan reads by
 * channel number whenever the selection changes.
 */
package com.mireren.wifianalyzer.ui.fourth

import android.graphics.Color
import android.net.wifi.WifiInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.mireren.wifianalyzer.MainViewModel
import com.mireren.wifianalyzer.R
import com.mireren.wifianalyzer.databinding.FragmentFourthBinding
import com.mireren.wifianalyzer.ui.adapters.RatingAdapter
import com.mireren.wifianalyzer.ui.adapters.RatingHeadAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.StickyLayoutHelper
import app.shell.getChannelNumbers
import app.shell.getScanChannel
import app.shell.NetworkUtils
import app.ui.lazy.PageActionListener
import h.h.c.q0.bean.OverLapData
import app.wifi.fourth.ChannelRatingCalculator
import app.wifi.fourth.ChannelRatingEmitter
import app.wifi.fourth.ErrorLogConsumer
import app.wifi.fourth.NoOpUnitConsumer
import app.wifi.fourth.RatingListObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.LinkedList

class FourthFragment : Fragment(), PageActionListener {

    val logTag: String by lazy { javaClass.simpleName }

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if it is read outside
     * that span.
     */
    private var _binding: FragmentFourthBinding? = null
    val binding get() = _binding!!

    //用于管理评分列表数据
    val ratingItems = arrayListOf(OverLapData())

    //各信道的评分数据
    @JvmField
    var channelScores: IntArray? = null

    //用于和此fragment进行数据交互的viewModel
    lateinit var mFourthModel: FourthViewModel

    /**
     * Scoped to the activity, so every fragment under it shares the same selection and scan data.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(activity!!).get(MainViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentFourthBinding.inflate(inflater, container, false).also {
        this._binding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mFourthModel = ViewModelProviders.of(this).get(FourthViewModel::class.java)
        mainViewModel.currentPage.value = 3
        // With nothing selected from the scan list, the summary follows changes in the connection.
        mainViewModel.connectionData.observe(viewLifecycleOwner) { mInfo: WifiInfo? ->
            // A network picked from the scan list keeps its summary, as it keeps the stars.
            if (mainViewModel.selectedScanResult.value == null) binding.ratingSelectValue.text = buildWifiSummary()
        }
        //用户切换wifi信息信息监听
        mainViewModel.selectedScanResult.observe(viewLifecycleOwner) { mScan ->
            binding.ratingSelectValue.text = if (mScan == null) {
                buildWifiSummary()
            } else {
                // Quotes are stripped from the SSID before display.
                SpanUtils().appendLine(mScan.SSID.replace("\"", ""))
                    .appendLine(mScan.BSSID)
                    .append("${getString(R.string.current_channel)} ${getScanChannel(mScan)}")
                    .create()
            }
            // A change of selection changes which channel is rated, so the stars are recomputed
            // from the stored scores.
            updateRatingFromScan()
        }
        mFourthModel.text.observe(viewLifecycleOwner) { s ->
            binding.ratingRecommendValue.text = if (s == null) {
                SpanUtils()
                    .appendLine(getString(R.string.recommend_channel))
                    .appendLine(getString(R.string.channel_rating_best_none))
            } else {
                SpanUtils()
                    .appendLine(getString(R.string.recommend_channel))
                    .appendLine(s)
            }
                .setForegroundColor(Color.GREEN)
                .create()
        }
        //wifi列表更新后重新计算信道评分
        mainViewModel.wifiData.observe(viewLifecycleOwner) { nullableList ->
            nullableList?.apply {
                // Null lists are skipped; any non-null list, even an empty one, starts a new
                // rating pass.
                refreshChannelRating()
            }
        }
        mFourthModel.progress.observe(viewLifecycleOwner) { aFloat ->
            if (aFloat != null) binding.mRatingBar.rating = aFloat
        }
        val layoutManager = VirtualLayoutManager(context!!)
        binding.recyclerViewFourth.layoutManager = layoutManager
        val adapter = DelegateAdapter(layoutManager, false)
        binding.recyclerViewFourth.adapter = adapter
        val adapterList: MutableList<DelegateAdapter.Adapter<*>> = LinkedList()
        // The head adapter uses this sticky helper, so its row stays pinned at the top as the list
        // scrolls.
        val stickyHeaderHelper = StickyLayoutHelper(true)
        adapterList.add(RatingHeadAdapter(context!!, stickyHeaderHelper))
        // A linear layout with no gap between rating rows.
        val layoutHelper = LinearLayoutHelper(0)
        val ratingAdapter = RatingAdapter(activity!!, layoutHelper, ratingItems)
        // Row actions come back to onPageAction, which ignores them.
        ratingAdapter.setCallback(this)
        adapterList.add(ratingAdapter)
        adapter.setAdapters(adapterList)
        // Registered only once the adapter exists, because the observer updates that adapter.
        mFourthModel.items.observe(viewLifecycleOwner, RatingListObserver(this, ratingAdapter))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun buildWifiSummary(): CharSequence? {
        // Without connection data a fixed string is shown instead of the span.
        return if (mainViewModel.connectionData.value == null) "127.0.0.1" else {
            mainViewModel.connectionData.value?.run {
                SpanUtils()
                    .appendLine(ssid.replace("\"", ""))
                    .appendLine(bssid)
                    .append("${getString(R.string.current_channel)} ${NetworkUtils.getWifiChannel(mainViewModel.connectedFrequency)}")
                    .create()
            }
        }
    }

    //后台计算信道评分，结果在主线程处理
    private fun refreshChannelRating() {
        // The fragment is handed to both steps so they can read and store its state; the result is
        // discarded, and only errors are passed on, to be logged.
        Observable.create(ChannelRatingEmitter(this))
            .map(ChannelRatingCalculator(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(NoOpUnitConsumer.INSTANCE, ErrorLogConsumer.INSTANCE)
    }

    private fun updateRatingFromScan() {
        // A selected scan result gives the first of its channel numbers; otherwise the channel is
        // derived from the connected frequency.
        val channel = mainViewModel.selectedScanResult.value?.run { getChannelNumbers(this)[0] }
            ?: NetworkUtils.getWifiChannel(mainViewModel.connectedFrequency)

        channelScores?.run {
            val index = channel!! - 1
            // A score out of 100 becomes a 0 to 5 star value: a score of 80 on channel 6 reads
            // index 5 and posts 80 * 5 / 100 = 4 stars. A channel with no slot in the array gives
            // 0.
            mFourthModel.progress.postValue(
                if (index < 0 || index > this.lastIndex) 0f
                else this[index] * 5f / 100
            )
        }
    }

    override fun <T : RecyclerView.ViewHolder?> onPageAction(
        position: Int,
        adapter: DelegateAdapter.Adapter<T>,
    ) {
        //此页面不处理列表项操作
    }

    companion object {
        /** Re-rates the current or selected network from the stored scores. */
        @JvmStatic
        fun refresh(fragment: FourthFragment) = fragment.updateRatingFromScan()
    }

}
