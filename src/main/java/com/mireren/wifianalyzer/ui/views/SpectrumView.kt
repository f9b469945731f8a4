/*
 * Paints in three layers on black: the dBm grid and its labels, then the frequency ticks and the
 * shaded channel, then the yellow trace, so the trace lies over the band. updateData copies its
 * inputs and calls invalidate, which belongs on the UI thread. setLabelCount may come from another
 * thread, so count is volatile and the redraw is posted.
 */
package com.mireren.wifianalyzer.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The spectrum trace: the device's 750 readings (dBm) across its window, centre ± span / 2 with
 * span = labelCount × resolution, on a dBm grid with labelCount divisions labelled in MHz, and the
 * selected network's channel (frequency ± channelWidth / 2) shaded in its colour and named.
 */
class SpectrumView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Divisions of the frequency axis; set from the device's timer thread. */
    @Volatile
    private var count = 100
    val labelCount get() = count

    var data = FloatArray(0)
        private set
    var center = 0f
        private set
    var resolution = 0f
        private set
    var frequency = 0
        private set
    var channelWidth = 0
        private set
    var ssid = ""
        private set
    var color = Color.WHITE
        private set

    private val density = resources.displayMetrics.density
    private val grid = Paint().apply { color = Color.DKGRAY; strokeWidth = density }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 11 * density }
    private val trace = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.YELLOW; style = Paint.Style.STROKE; strokeWidth = 1.5f * density
    }
    private val band = Paint()

    fun setLabelCount(count: Int) {
        this.count = count
        postInvalidate()
    }

    fun updateData(data: FloatArray, center: Float, resolution: Float, frequency: Int, channelWidth: Int, ssid: String, color: Int) {
        // Copied, so the caller may reuse its buffer while this frame is still to be drawn.
        this.data = data.copyOf()
        this.center = center
        this.resolution = resolution
        this.frequency = frequency
        this.channelWidth = channelWidth
        this.ssid = ssid
        this.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.BLACK)
        val left = 40 * density
        val top = 20 * density
        val right = width - 8 * density
        val bottom = height - 18 * density
        // Example: count 100 and resolution 0.5 give span 50 MHz; with centre 2437 the window
        // starts at 2412.
        val span = count * resolution
        // If the view is too small for its margins, only the black fill is drawn.
        if (right <= left || bottom <= top) return
        val start = center - span / 2
        // x maps start to left and start + span to right. y clamps to the grid, so -20 dBm is at
        // the top, -110 at the bottom and -65 halfway.
        fun x(mhz: Float) = left + (mhz - start) / span * (right - left)
        fun y(dbm: Float) = top + (TOP_DBM - dbm.coerceIn(BOTTOM_DBM, TOP_DBM)) / (TOP_DBM - BOTTOM_DBM) * (bottom - top)

        // Grid lines run in 10 dB steps from -110 to -20.
        for (dbm in BOTTOM_DBM.toInt()..TOP_DBM.toInt() step 10) {
            canvas.drawLine(left, y(dbm.toFloat()), right, y(dbm.toFloat()), grid)
            canvas.drawText(dbm.toString(), 2 * density, y(dbm.toFloat()) + 4 * density, text)
        }
        // This guard keeps x from dividing by zero while resolution is still 0 before the first
        // update.
        if (span > 0) {
            // every rounds count / 10 up. With count 100 it is 10, so ticks 0, 10 … 100 are full
            // height and labelled, and the rest are 4 dp stubs. With count 25 it is 3.
            val every = (count + 9) / 10
            for (i in 0..count) {
                val mhz = start + i * resolution
                canvas.drawLine(x(mhz), if (i % every == 0) top else bottom - 4 * density, x(mhz), bottom, grid)
                if (i % every == 0) canvas.drawText("%.1f".format(mhz), x(mhz) - 16 * density, height - 4 * density, text)
            }
            // A frequency of 0 means no network is selected. The band is drawn only when frequency
            // ± half the width overlaps the window.
            if (frequency != 0 && frequency + channelWidth / 2f > start && frequency - channelWidth / 2f < start + span) {
                // Keeps the network's RGB and sets alpha to 0x60, so the grid shows through the
                // shading.
                band.color = color and 0xFFFFFF or 0x60000000
                // The shading and the name are clipped to the grid's left and right edges.
                val from = x(frequency - channelWidth / 2f).coerceAtLeast(left)
                val to = x(frequency + channelWidth / 2f).coerceAtMost(right)
                canvas.drawRect(from, top, to, bottom, band)
                // The text paint is shared with the axis labels, so it goes back to white after
                // the name is drawn.
                text.color = color
                canvas.drawText(ssid, from + 2 * density, top - 6 * density, text)
                text.color = Color.WHITE
            }
        }
        if (data.isNotEmpty()) {
            val path = Path()
            data.forEachIndexed { i, dbm ->
                val px = left + i * (right - left) / (data.size - 1)
                if (i == 0) path.moveTo(px, y(dbm)) else path.lineTo(px, y(dbm))
            }
            canvas.drawPath(path, trace)
        }
    }

    companion object {
        /** The dBm at the top and the bottom of the grid. */
        const val TOP_DBM = -20f
        const val BOTTOM_DBM = -110f
    }
}
