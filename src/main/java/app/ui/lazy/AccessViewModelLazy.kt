/*
 * Supplies, on first use, the MainViewModel that ViewModelProviders holds for the adapter's
 * mContext, so everything using that owner shares one instance.
 */
package app.ui.lazy

import androidx.lifecycle.ViewModelProviders
import com.mireren.wifianalyzer.MainViewModel
import com.mireren.wifianalyzer.ui.adapters.AccessAdapter

class AccessViewModelLazy(private val adapter: AccessAdapter) : Function0<MainViewModel> {
    override fun invoke(): MainViewModel {
        return ViewModelProviders.of(adapter.mContext).get(MainViewModel::class.java)
    }
}
