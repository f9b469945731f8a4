/*
 * Creates and binds rows from each adapter by hand, as a RecyclerView would, inside a FrameLayout
 * that belongs to a plain AppCompatActivity. The first test checks which rows keep the 300-wide
 * VirtualLayoutManager params passed to their adapter and which come out at MATCH_PARENT width.
 * The second checks TripleAdapter's tap cycle, select and then clear, through the text colour of
 * value2.
 */
package com.mireren.wifianalyzer.ui.adapters

import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.mireren.androidxcommon.adapters.StickerCustomViewAdapter
import com.mireren.androidxcommon.adapters.TripleAdapter
import com.mireren.wifianalyzer.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The list adapters as a list uses them: make a row, bind it, tap it. */
@RunWith(RobolectricTestRunner::class)
class AdaptersTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val parent = FrameLayout(activity)
    /**
     * A getter, so each use builds new 300 by 40 params and no two adapters share one instance.
     */
    private val params get() = VirtualLayoutManager.LayoutParams(300, 40)

    @Test
    fun rowsKeepThePassedParamsAndAOneEntryListShowsTheSavedLineChart() {
        val head = HeadAdapter(activity, SingleLayoutHelper(), params, 0)
        val headRow = head.onCreateViewHolder(parent, 0).also { head.onBindViewHolder(it, 0) }
        assertEquals(300, headRow.itemView.layoutParams.width)

        val line = File(activity.filesDir, "lineview.png")
        // A blank 20 by 10 PNG is saved as lineview.png, giving the chart adapter a line chart
        // file to load.
        line.outputStream().use { Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val chart = ChartAdapter(activity, SingleLayoutHelper(), listOf(line.path), params, 0)
        val chartRow = chart.onCreateViewHolder(parent, 0).also { chart.onBindViewHolder(it, 0) }
        assertEquals(300, chartRow.itemView.layoutParams.width)
        assertEquals(View.VISIBLE, chartRow.itemView.findViewById<View>(R.id.lineImage).visibility)

        val wlan = WifiInfoHeadAdapter()
        val wlanRow = wlan.onCreateViewHolder(parent, 0).also { wlan.onBindViewHolder(it, 0) }
        // -1 is MATCH_PARENT: this adapter is given no params and its row fills the width.
        assertEquals(-1, wlanRow.itemView.layoutParams.width)

        // The sticker adapter binds onto a bare TextView holder it did not create itself.
        val sticker = AdapterViewHolder(TextView(activity)).also { StickerCustomViewAdapter().onBindViewHolder(it, 0) }
        assertEquals(-1, sticker.itemView.layoutParams.width)
    }

    @Test
    fun aTripleRowShowsItsValuesAndATapSelectsItThenClearsIt() {
        val adapter = TripleAdapter()
        val row = adapter.onCreateViewHolder(parent, 0)
        // Each call rebinds position 1 and reads value2's colour, so the colour always reflects
        // the adapter's current selection.
        val color = { adapter.onBindViewHolder(row, 1); row.itemView.findViewById<TextView>(R.id.value2).currentTextColor }
        assertEquals(ContextCompat.getColor(activity, R.color.colorWhite), color())
        // The first tap turns the row gray; the second clears the selection to index -1, and white
        // returns.
        row.itemView.performClick()
        assertEquals(ContextCompat.getColor(activity, R.color.colorGray), color())
        row.itemView.performClick()
        assertEquals(-1, adapter.index)
        assertEquals(ContextCompat.getColor(activity, R.color.colorWhite), color())
    }
}
