/*
 * Drives a spectrum screen that pushes frequency settings to Spectrum.INSTANCE and polls its
 * readings into a SpectrumView. onActivityCreated wires four range controls, a lock button, a
 * reset button and LiveData observers from the activity's MainViewModel. A band change from the
 * view model calls resetBand, which loads that band's saved settings from shared preferences into
 * the controls. Left/right presses on any control are debounced and then call setFreq, which
 * applies and saves the settings and restarts the poll in startReading. Readings are converted on
 * an io thread and drawn on the main thread, and both timers are disposed when the view or
 * fragment is destroyed.
 */
package com.mireren.wifianalyzer.ui.third

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.net.wifi.ScanResult
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.blankj.utilcode.util.ToastUtils
import com.mireren.Spectrum
import com.mireren.wifianalyzer.MainViewModel
import com.mireren.wifianalyzer.R
import com.mireren.wifianalyzer.databinding.FragmentThirdBinding
import com.mireren.wifianalyzer.ui.dialogs.RangeDialog
import com.mireren.wifianalyzer.ui.views.RangeView
import com.mireren.wifianalyzer.ui.views.SpectrumView

import app.headview.PrefsUtils
import app.third.observers.ScanRangeUpdater
import app.third.observers.ShowScanRangeDialogLambda
import app.third.observers.ShowInputDialogLambda
import app.third.observers.ShowTimeRangeDialogLambda
import app.third.observers.PoiSelectLambda
import app.third.observers.InvokeConsumer
import app.listeners.lookup.BssidInfoLookup

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class ThirdFragment : Fragment() {
    private val tag = ThirdFragment::class.java.simpleName
    var binding: FragmentThirdBinding? = null
    private val mainViewModel: MainViewModel by lazy { activity!!.let { ViewModelProviders.of(it).get(MainViewModel::class.java) } }
    /**
     * Holds 752 ints: startReading converts indices 0 to 749, and in 5 GHz mode it reads indices
     * 750 and 751 as the calibration pair.
     */
    private val spectrumData = IntArray(752)
    /**
     * The float entries under these keys are written through PrefsUtils, but resetBand reads them
     * directly from a preferences file named after the key itself.
     */
    private val center2GKey = "center2G"
    private val scan2GKey = "scan2G"
    private val resolution2GKey = "resolution2G"
    private val refreshTimeKey = "refreshTime"
    private val center5GKey = "center5G"
    private val scan5GKey = "scan5G"
    private val resolution5GKey = "resolution5G"


    /**
     * Set only by resetBand; it picks which set of keys is read and written and which conversion
     * formula startReading applies.
     */
    private var is2G = true

    /**
     * The last applied settings, stored as the controls' values times ten; setFreq compares
     * against them to decide whether Spectrum needs reconfiguring.
     */
    private var centerFreq = 2447
    private var rangeMhz = 1000
    private var stepMhz = 10
    private var dataDisposable: Disposable? = null

    /**
     * Toggled by the lock button; while true the poll keeps reading Spectrum, but the view is not
     * updated.
     */
    private var frozen: Boolean = false
    /**
     * Frequency of the last selected scan result; it stays 0 until the first selection, which
     * suppresses the out-of-range toast for that first one.
     */
    private var lastFrequency: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_third, container, false)
        binding = FragmentThirdBinding.bind(view)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mainViewModel.currentPage.value = 2
        val thirdViewModel: ThirdViewModel = ViewModelProviders.of(this).get(ThirdViewModel::class.java)

        mainViewModel.counts.observe(viewLifecycleOwner, Observer {
            binding!!.barViewThird.setCount(it)
        })

        binding!!.barViewThird.setSelectedPosition(mainViewModel.selectedPosition)
        binding!!.barViewThird.setSwitch { selectedPosition: Int ->
            mainViewModel.selectedPosition = selectedPosition
        }


        binding!!.lockThird.setOnClickListener {
            frozen = !frozen
            binding!!.lockThird.setBackgroundResource(
                if (frozen) R.drawable.button_blue else R.drawable.button_black
            )
        }

        binding!!.resetThird.setOnClickListener {
            // Writes the current band's defaults (center 2442 or 5500, scan position 9 or 8,
            // resolution 0), then resetBand reloads the controls from storage.
            PrefsUtils.putSharedFloat(context, if (is2G) center2GKey else center5GKey, if (is2G) 2442f else 5500f)
            PrefsUtils.putSharedInt(context, if (is2G) scan2GKey else scan5GKey, if (is2G) 9 else 8)
            PrefsUtils.putSharedFloat(context, if (is2G) resolution2GKey else resolution5GKey, 0f)

            resetBand(is2G)
        }


        binding!!.scanRange.setCallBack {
            onSelect = ScanRangeUpdater(this@ThirdFragment)
            onClick(ShowScanRangeDialogLambda(this@ThirdFragment))
        }



        binding!!.centerRange.setCallBack {
            onClick(ShowInputDialogLambda(this@ThirdFragment))
        }
        // startReading uses the selected value as the poll period in milliseconds and saves the
        // control's position under refreshTimeKey.
        binding!!.timeRange.range = arrayOf(100F, 200F, 500F, 1000F, 2000F)
        binding!!.timeRange.setCallBack {
            onClick(ShowTimeRangeDialogLambda(this@ThirdFragment))
        }

        // All four controls share setFreq; when only the refresh time changes, the three frequency
        // values still match, so setFreq just restarts the poll.
        bindRepeatingCallback(binding!!.centerRange, ::setFreq)
        bindRepeatingCallback(binding!!.scanRange, ::setFreq)
        bindRepeatingCallback(binding!!.resolutionRange, ::setFreq)
        bindRepeatingCallback(binding!!.timeRange, ::setFreq)


        mainViewModel.is2Ghz.observe(viewLifecycleOwner, Observer {
            resetBand(it)
            binding!!.barViewThird.set2Ghz(it)
        })

        mainViewModel.selectedScanResult.observe(viewLifecycleOwner, Observer {

            it?.also { scanResult: ScanResult ->
                if (scanResult.frequency != lastFrequency) {
                    // Worked example: center 2442.0 gives 24420 and scan 100 gives 1000/2 = 500,
                    // so the window is 23920..24920; a network at 2412 (24120) is inside, one at
                    // 5180 (51800) is outside.
                    val centerFreq = (binding!!.centerRange.currentValue * 10).toInt()
                    val scanFreq = (binding!!.scanRange.currentValue * 10).toInt()/2
                    val currentBandFreq = scanResult.frequency * 10
                    if (centerFreq - scanFreq > currentBandFreq || centerFreq + scanFreq < currentBandFreq){
                        if (lastFrequency != 0) ToastUtils.showLong(getString(R.string.outOfRange,scanResult.frequency))
                    }
                    lastFrequency = scanResult.frequency
                }
            }
        })

        mainViewModel.chartData.observe(viewLifecycleOwner, Observer {
            binding!!.barViewThird.setChartData(it, mainViewModel.channels, mainViewModel.labelledChannels)
        })

        // selectPoint runs through PrefsUtils.runInBackground rather than directly in the touch
        // callback.
        binding!!.barViewThird.setMTouchListener { x: Int, y: Int ->
            PrefsUtils.runInBackground {
                mainViewModel.selectPoint(Point(x, y))
            }
        }


    }

    // Debounces the range view's left/right buttons: runs f 500 ms after the last press
    private fun bindRepeatingCallback(rangeView: RangeView, f: () -> Unit) {
        rangeView.lrCallback = {
            debounceDisposable?.dispose()
            // Each press cancels the pending timer, so only the last press within 500 ms runs f,
            // on the main thread, since f reads and updates the views.
            debounceDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InvokeConsumer(f))
        }
    }

    /**
     * One field serves all four controls, so a press on any control cancels a timer started by
     * another, and one burst of presses yields a single setFreq.
     */
    private var debounceDisposable: Disposable? = null

    /**
     * Reads the refresh-time position (default 2), switches is2G, then loads the band's center,
     * scan position and resolution with their defaults before applying them to the controls.
     */
    private fun resetBand(band2G: Boolean) {
        val refreshTime = PrefsUtils.getSharedInt(context, refreshTimeKey, 2)
        binding!!.timeRange.currentPoi = refreshTime
        Log.e(tag, refreshTime.toString())
            Log.e(tag, "is2Ghz reset")
            is2G = band2G

        val key = if (is2G) center2GKey else center5GKey
        val default = if (is2G) 2442f else 5500f
        val center = context!!.getSharedPreferences(key, Context.MODE_PRIVATE).getFloat(key, default)

        val scanPoiKey = if (is2G) scan2GKey else scan5GKey
        val scanPoiDefault = if (is2G) 9 else 8
        val scanPoi = PrefsUtils.getSharedInt(context, scanPoiKey, scanPoiDefault)


        val resolutionKey = if (is2G) resolution2GKey else resolution5GKey
        val resolutionDefault = 0f
        val resolution = context!!.getSharedPreferences(resolutionKey, Context.MODE_PRIVATE).getFloat(resolutionKey, resolutionDefault)
        binding!!.scanRange.set2G(band2G)

        Log.e(tag,"$center  $scanPoi  $resolution $refreshTime")


        // The center control gets the band's limits, 2350 to 2535 or 4800 to 5800, with 0.1 as its
        // step.
        if (band2G) binding!!.centerRange.setRangeValues(center, 2350f, 2535f, 0.1f)
        else binding!!.centerRange.setRangeValues(center, 4800f, 5800f, 0.1f)

        binding!!.scanRange.currentPoi = scanPoi

        binding!!.resolutionRange.setRangeValues(resolution)

    }

    /**
     * Disposes the running poll first, so every path out of this method ends with a fresh
     * startReading.
     */
    private fun setFreq() {
        dataDisposable?.also {
            if (!it.isDisposed) it.dispose()
        }

        // Nothing changes when all three scaled values match the last applied ones, so a repeated
        // press (or a refresh-time change) only restarts the poll.
        if (centerFreq == (binding!!.centerRange.currentValue * 10).toInt()
            && rangeMhz == (binding!!.scanRange.currentValue * 10).toInt()
            && stepMhz == (binding!!.resolutionRange.currentValue * 10).toInt()
        ) {
            Log.e(tag, "ThirdFragment.setFreq repeat")
            return startReading()
        }

        centerFreq = (binding!!.centerRange.currentValue * 10).toInt()
        rangeMhz = (binding!!.scanRange.currentValue * 10).toInt()
        stepMhz = (binding!!.resolutionRange.currentValue * 10).toInt()


        Log.e(
            tag,
            "ThirdFragment.setFreq  center = [${centerFreq}], range = [${rangeMhz}], step = [${stepMhz}]  label count = [${rangeMhz / stepMhz}]"
        )
        // The comparison uses the scaled center: 2442 MHz gives 24420 and selects 2 GHz, while
        // 5500 MHz gives 55000 and selects 5 GHz.
        if (centerFreq < 49000) {
            Log.e(tag, "Spectrum.setChannel2G()")
            Spectrum.INSTANCE.setChannel2G()
        } else {
            Spectrum.INSTANCE.setChannel5G()
            Log.e(tag, "Spectrum.setChannel5G()")
        }

        // Stored under the keys of the band in is2G, so each band keeps its own settings for
        // resetBand.
        PrefsUtils.putSharedFloat(context, if (is2G) center2GKey else center5GKey, binding!!.centerRange.currentValue)
        PrefsUtils.putSharedInt(context, if (is2G) scan2GKey else scan5GKey, binding!!.scanRange.currentPoi)
        PrefsUtils.putSharedFloat(
            context, if (is2G) resolution2GKey else resolution5GKey,
            binding!!.resolutionRange.currentValue
        )


        // Spectrum is reconfigured before the poll restarts, so the next reading uses the new
        // settings; the label count is range over step, for example 1000 / 10 = 100.
        Spectrum.INSTANCE.setFreq(centerFreq, rangeMhz, stepMhz)
        (getCachedView(R.id.spectrumView) as SpectrumView).setLabelCount(rangeMhz / stepMhz)
        startReading()
    }

    @SuppressLint("CheckResult")
    private fun startReading() {
        Log.e(tag, "readTest  ${binding!!.timeRange.currentValue.toLong()} ms")

        // The refresh position is saved on every start, including restarts where the frequency
        // settings did not change.
        PrefsUtils.putSharedInt(context, refreshTimeKey, binding!!.timeRange.currentPoi);

        if (dataDisposable?.isDisposed != true) dataDisposable?.dispose()

        val delayTime = binding!!.timeRange.currentValue.toLong()

        // The first tick waits a full period too, for example 500 ms, then one every 500 ms.
        dataDisposable = Observable.interval(
            delayTime,
            delayTime,
            TimeUnit.MILLISECONDS
        ).map(object : Function<Long, FloatArray> {
            override fun apply(s: Long): FloatArray {
                Spectrum.INSTANCE.getData(spectrumData)
                Log.e(tag, "Spectrum.getData(bytes):1      " + spectrumData.slice(0 until 250).joinToString())
                Log.e(tag, "Spectrum.getData(bytes):2    " + spectrumData.slice(250 until 500).joinToString())
                Log.e(tag, "Spectrum.getData(bytes):3    " + spectrumData.slice(500 until 750).joinToString())

                // The 750 output values start at 0; they stay 0 in 5 GHz mode when the calibration
                // pair is equal.
                val floats = FloatArray(750){0f}
                if (is2G) {
                    for ((i, j) in (0 until 750).withIndex()) {
                        // The subtraction and division are integer operations done before the
                        // float conversion: a reading of 100 gives 60/3 = 20 and 30 + 20 - 130 =
                        // -80, while 101 gives 59/3 = 19 and -81.
                        floats[i] = 30 + (160 - spectrumData[j]) / 3 + (-130).toFloat()
                    }
                } else {
                    // the last two entries carry the high and low calibration values
                    val rhc = spectrumData[spectrumData.lastIndex - 1]
                    val rlc = spectrumData[spectrumData.lastIndex]
                    Log.e(tag, "rhc $rhc  rlc $rlc")
                    // Equal calibration values would make the divisor zero; example: rlc 20, rhc
                    // 140 and a reading of 80 give 60/120*12 - 79.5 = -73.5.
                    if (rhc != rlc){
                        for ((i, j) in (0 until 750).withIndex()) {
                            floats[i] = (spectrumData[j] - rlc).toFloat() / (rhc - rlc) * 12F - 79.5F
                        }
                    }

                }


                return floats
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<FloatArray> {
                // Runs on the main thread; it passes the controls' raw center and resolution
                // values together with the selected network's frequency, width, SSID and
                // BssidInfoLookup result, or 0 and empty strings when nothing is selected.
                override fun accept(it: FloatArray) {
                    Log.e(tag, "chuli:1    " + it.slice(0..249).joinToString())
                    Log.e(tag, "chuli:2    " + it.slice(250..499).joinToString())
                    Log.e(tag, "chuli:3    " + it.slice(500..749).joinToString())
                    if (!frozen) {
                        val scanResult = mainViewModel.selectedScanResult.value
                        val spectrumView = getCachedView(R.id.spectrumView) as SpectrumView
                        spectrumView.updateData(
                            it,
                            binding!!.centerRange.currentValue,
                            binding!!.resolutionRange.currentValue,
                            scanResult?.frequency ?: 0,
                            getChannelWidth(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) scanResult?.channelWidth ?: 0 else 0),
                            scanResult?.SSID ?: "",
                            BssidInfoLookup.lookup(scanResult?.BSSID ?: "")
                        )
                    }
                }
            }, ErrorLogger)
    }

    // Maps ScanResult.channelWidth to the channel bandwidth in MHz
    private fun getChannelWidth(channelWidth: Int?): Int = when (channelWidth) {
        // Any other value, including CHANNEL_WIDTH_20MHZ, 0 and null, falls through to 20; both
        // the 160 MHz and 80+80 MHz widths map to 160.
        ScanResult.CHANNEL_WIDTH_40MHZ -> 40
        ScanResult.CHANNEL_WIDTH_80MHZ -> 80
        ScanResult.CHANNEL_WIDTH_160MHZ, ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ -> 160
        else -> 20
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view cache is cleared along with the binding so views from a destroyed layout are
        // never reused. The timers read the views, so they stop here; the new view's range
        // controls start them again.
        debounceDisposable?.dispose()
        dataDisposable?.dispose()
        binding = null
        viewCache?.clear()
    }


    /**
     * Maps view ids to the views found by findViewById; created on first use and emptied in
     * onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null
    private fun getCachedView(id: Int):View? {
        if (viewCache == null) viewCache = HashMap()
        var cachedView = viewCache!![id]
        if (cachedView == null) {
            // When the fragment has no view or the id is not found, null is returned and nothing
            // is cached.
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache!![id] = cachedView
        }
        return cachedView
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(tag, "ThirdFragment.onDestroy")
        // Disposables may already be disposed by onDestroyView; in RxJava disposing one again has
        // no effect.
        debounceDisposable?.dispose()
        dataDisposable?.dispose()
    }


    companion object {
        const val INITIAL_INDEX = 0

        /**
         * Builds one label per value of the control's range, shows the choice dialog at the
         * control's current position and passes the chosen item to PoiSelectLambda.
         */
        fun showRangeDialog(fragment: ThirdFragment, view: RangeView) {
            val list: MutableList<String> = ArrayList()
            for (x in 0 until view.range.size) list.add("")
            for ((i, j) in view.range.withIndex()) {
                // Values are multiplied by ten unless the view is unscaled, then shown with one
                // decimal in the default locale: 100F becomes "1000.0" followed by the unit.
                list[i] = "${String.format("%.1f", 
                    (if (view.unscaled) j else 10 * j))}${view.unit}"
            }
            val rangeDialog = RangeDialog(list.toTypedArray(), view.currentPoi, fragment.getString(R.string.ScanRange))
            // The dialog is shown only while the fragment has a fragment manager.
            if ((fragment.fragmentManager != null) && !rangeDialog.isAdded)
                rangeDialog.show(fragment.fragmentManager!!, "RangeDialog")
            rangeDialog.onSelected = PoiSelectLambda(view)
        }
    }
}
