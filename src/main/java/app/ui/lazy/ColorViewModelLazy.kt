/*
 * Supplies, on first use, the MainViewModel that ViewModelProviders holds for the adapter's
 * context, so everything using that owner shares one instance.
 */
package app.ui.lazy

import androidx.lifecycle.ViewModelProviders
import com.mireren.wifianalyzer.MainViewModel
import com.mireren.wifianalyzer.ui.adapters.ColorAdapter

class ColorViewModelLazy(private val adapter: ColorAdapter) : Function0<MainViewModel> {
    override fun invoke(): MainViewModel {
        return ViewModelProviders.of(adapter.context).get(MainViewModel::class.java)
    }
}
