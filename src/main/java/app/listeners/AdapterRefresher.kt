/*
 * Tells both the head adapter and the access adapter that their data changed, so both lists
 * redraw.
 */
package app.listeners

import com.mireren.wifianalyzer.ui.adapters.AccessAdapter
import com.mireren.wifianalyzer.ui.adapters.HeadAdapter

class AdapterRefresher(private val headAdapter: HeadAdapter, private val accessAdapter: AccessAdapter) :
    () -> Unit {
    override fun invoke() {
        headAdapter.notifyDataSetChanged()
        accessAdapter.notifyDataSetChanged()
    }
}
