/*
 * Shows a line chart fed by the activity-scoped MainViewModel. When the activity is created it
 * sets the shared current page to 1 and copies each non-null lineData value into the bound line
 * view. The binding is created in onCreateView and cleared in onDestroyView, and the observer is
 * tied to viewLifecycleOwner, so it only runs while the binding exists.
 */
package com.mireren.wifianalyzer.ui.second

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.mireren.wifianalyzer.MainViewModel
import com.mireren.wifianalyzer.R
import com.mireren.wifianalyzer.databinding.FragmentSecondBinding

class SecondFragment : Fragment() {

    var binding: FragmentSecondBinding? = null
    /**
     * Scoped to the activity, so every fragment of the same activity gets the same MainViewModel
     * instance and its shared state.
     */
    private val mainViewModel by lazy {
        ViewModelProviders.of(activity!!).get(MainViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val secondViewModel = ViewModelProviders.of(this).get(SecondViewModel::class.java)

        mainViewModel.currentPage.value = 1
        mainViewModel.lineData.observe(viewLifecycleOwner, {
            it?.let {
                binding!!.lineViewSecond.data = it
            }
        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        var binding = FragmentSecondBinding.bind(inflater.inflate(R.layout.fragment_second, container, false))
        this.binding = binding


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here matches the observer's lifetime, which ends with the view.
        binding = null
    }
}
