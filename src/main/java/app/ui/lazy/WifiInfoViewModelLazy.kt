/*
 * Supplies, on first use, the MainViewModel that ViewModelProviders holds for the adapter's
 * activity, shared by everything using that owner.
 */
package app.ui.lazy

import androidx.lifecycle.ViewModelProviders
import com.mireren.wifianalyzer.MainViewModel
import com.mireren.wifianalyzer.ui.adapters.WifiInfoAdapter

class WifiInfoViewModelLazy(private val adapter: WifiInfoAdapter) : Function0<MainViewModel> {
    override fun invoke(): MainViewModel {
        return ViewModelProviders.of(adapter.activity).get(MainViewModel::class.java)
    }
}
