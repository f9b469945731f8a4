/*
 * Supplies, on first use, the MainViewModel that ViewModelProviders holds for the adapter's
 * context, shared by everything using that owner.
 */
package app.ui.lazy

import androidx.lifecycle.ViewModelProviders
import com.mireren.wifianalyzer.MainViewModel
import com.mireren.wifianalyzer.ui.adapters.HeadAdapter

class HeadViewModelLazy(private val adapter: HeadAdapter) : Function0<MainViewModel> {
    override fun invoke(): MainViewModel {
        return ViewModelProviders.of(adapter.context).get(MainViewModel::class.java)
    }
}
