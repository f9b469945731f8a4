/*
 * Supplies, on first use, the MainViewModel that ViewModelProviders holds for the adapter's
 * context, shared by everything using that owner.
 */
package app.ui.lazy

import androidx.lifecycle.ViewModelProviders
import com.mireren.wifianalyzer.MainViewModel
import com.mireren.wifianalyzer.ui.adapters.FilterAdapter

class FilterViewModelLazy(private val adapter: FilterAdapter) : Function0<MainViewModel> {
    override fun invoke(): MainViewModel {
        return ViewModelProviders.of(adapter.context).get(MainViewModel::class.java)
    }
}
