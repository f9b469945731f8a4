/*
 * Toggles a row's nested list on click. The shared expanded flag is flipped first. The list is
 * then either sized to fit its items and shown, or hidden, and the arrow icon switches between
 * down and right.
 */
package app.ui.lazy

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mireren.wifianalyzer.R
import com.mireren.wifianalyzer.ui.adapters.AccessAdapter
import com.mireren.wifianalyzer.ui.adapters.AdapterViewHolder
import kotlin.jvm.internal.Ref

class ExpandClickListener(
    private val items: List<*>, private val arrowView: ImageView, private val recyclerView: RecyclerView,
    private val expanded: Ref.BooleanRef, dbmView: TextView, encryptView: TextView,
    wifiView: ImageView, levelBar: ProgressBar, distanceView: TextView,
    idView: TextView, channelView: TextView, private val adapter: AccessAdapter,
    private val holder: AdapterViewHolder, position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The flag is flipped before branching so the code below acts on the new state. Because it
        // is a Ref, the code that created it sees the same value.
        expanded.element = !expanded.element
        val imageRes = if (expanded.element) {
            Log.e(adapter.tag, "height  ${holder.itemView.height}")
            // Size the nested list so every item fits at the row's height
            val layoutParams = recyclerView.layoutParams
            // For example, a 120 px row with 4 items gives 480 px. Before the row is laid out its
            // height is 0, so the list also gets 0.
            layoutParams.height = holder.itemView.height * items.size
            recyclerView.layoutParams = layoutParams
            recyclerView.visibility = View.VISIBLE
            R.drawable.arrow_down
        } else {
            recyclerView.visibility = View.GONE
            R.drawable.arrow_right
        }
        arrowView.setImageResource(imageRes)
    }
}
