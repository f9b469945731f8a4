/*
 * Shows a bar chart driven by the activity-scoped MainViewModel. After setting the shared current
 * page to 2, it observes chartData, counts and is2Ghz with viewLifecycleOwner, restores the
 * model's selected position and gives the chart a band-switch listener and a bar-touch listener,
 * each built around this fragment. The binding is set in onCreateView, which runs before
 * onActivityCreated, and is cleared in onDestroyView. So every binding!! here runs while a view
 * exists.
 */
package com.mireren.wifianalyzer.ui.third

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.third.observers.BandSelectListener
import app.third.observers.BarCountObserver
import app.third.observers.BarSelectListener
import app.third.observers.Wifi2GhzObserver
import com.mireren.wifianalyzer.MainViewModel
import com.mireren.wifianalyzer.R
import com.mireren.wifianalyzer.databinding.FragmentThirdOldBinding

class ThirdOldFragment : Fragment() {

    companion object {
        const val initialIndex = 0
    }

    val mainViewModel by lazy {
        ViewModelProviders.of(activity!!).get(MainViewModel::class.java)
    }
    var binding: FragmentThirdOldBinding? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mainViewModel.currentPage.value = 2
        // Labels are read from the model at delivery time, not captured once.
        mainViewModel.chartData.observe(viewLifecycleOwner, Observer {
            binding!!.barViewThirdOld.setChartData(it, mainViewModel.channels, mainViewModel.labelledChannels)
        })
        // The count and band observers receive the fragment, not the view, and reach the chart
        // through it.
        mainViewModel.counts.observe(viewLifecycleOwner, BarCountObserver(this))
        mainViewModel.is2Ghz.observe(viewLifecycleOwner, Wifi2GhzObserver(this))
        // Restores the selection kept in the activity-scoped model, so it survives the fragment's
        // view being rebuilt.
        binding!!.barViewThirdOld.setSelectedPosition(mainViewModel.selectedPosition)

        binding!!.barViewThirdOld.switch = BandSelectListener(this)
        binding!!.barViewThirdOld.mTouchListener = BarSelectListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentThirdOldBinding.bind(inflater.inflate(R.layout.fragment_third_old, container, false))
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
