package app.listeners.lookup

import android.content.DialogInterface
import android.graphics.Color
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.headview.PrefsUtils
import com.mireren.wifianalyzer.MyApplication
import com.mireren.wifianalyzer.R
import java.util.concurrent.ConcurrentHashMap

/**
 * The colour store: the palette (the "Color" setting) and one palette colour per network (BSSID),
 * for its bar, its line and its row.
 */
object BssidInfoLookup {
    /**
     * Lets Java code reach the object as BssidInfoLookup.instance.
     */
    @JvmField
    val instance = this

    /**
     * The built-in palette, kept as the "Color" setting keeps it: ARGB colours, comma-separated.
     */
    const val DEFAULT_COLORS =
        "-1754827,-12345273,-14776091,-141259,-7461718,-16732991,-291840,-2614432,-8604862,-10603087"

    /**
     * The palette as saved by the colour dialog, else the built-in one.
     */
    object colors {
        @JvmStatic
        fun get(): String = PrefsUtils.getSharedString(MyApplication.context, "Color", DEFAULT_COLORS)
    }

    /**
     * The palette index the user picked per BSSID.
     */
    @JvmField
    val colorMap: MutableMap<String, Int> = ConcurrentHashMap()

    /**
     * The palette index each other BSSID got, in the order they were first looked up.
     */
    private val assigned = HashMap<String, Int>()

    /**
     * The saved palette's colours (entries that are no number are skipped, as the colour dialog
     * does); the built-in palette when none is left.
     */
    fun palette(): List<Int> = parse(colors.get()).ifEmpty { parse(DEFAULT_COLORS) }

    /**
     * Blank or non-number entries, leading spaces included, are dropped. For example, "-1754827,
     * 5,x" gives [-1754827].
     */
    private fun parse(csv: String) = csv.split(",").mapNotNull { it.toIntOrNull() }

    /**
     * The BSSID's colour: the one picked for it, else the next palette colour in order of first
     * lookup (the palette repeats when there are more networks than colours).
     */
    @Synchronized
    fun lookup(bssid: String): Int {
        // The fallback means the palette is never empty, so the % below never divides by zero.
        val palette = palette()
        // A picked index wins. Otherwise a BSSID keeps the index it got at first lookup. With 10
        // colours, the 1st BSSID gets colour 0 and the 11th gets index 10, which wraps to colour
        // 0. assigned only grows, and the lock guards it because it is a plain HashMap.
        return palette[(colorMap[bssid] ?: assigned.getOrPut(bssid) { assigned.size }) % palette.size]
    }

    interface ColorSelectListener {
        /**
         * which is the item's index when it comes from showColorDialog, but the colour itself when
         * it comes from showColorPicker.
         */
        fun onColorSelected(dialog: DialogInterface, which: Int, colors: Array<Int>)

        fun onCancel()
    }

    /**
     * Lets the user pick one palette colour; the listener gets its index.
     */
    fun showColorDialog(activity: FragmentActivity, listener: ColorSelectListener) {
        val colors = palette().toTypedArray()
        // The span covers only the three squares (0 to 3); the number after them, counted from 1,
        // keeps the default colour.
        val items = colors.mapIndexed { i, color ->
            SpannableString("\u25A0\u25A0\u25A0 ${i + 1}").apply { setSpan(ForegroundColorSpan(color), 0, 3, 0) }
        }.toTypedArray<CharSequence>()
        AlertDialog.Builder(activity)
            .setItems(items) { dialog, which -> listener.onColorSelected(dialog, which, colors) }
            .setOnCancelListener { listener.onCancel() }
            .show()
    }

    /**
     * Lets the user pick any colour: a hue slider, or the colour written as #RRGGBB; the listener
     * gets the colour. A colour that can't be read counts as cancelled.
     */
    fun showColorPicker(activity: FragmentActivity, listener: ColorSelectListener) {
        val value = EditText(activity).apply { id = R.id.color_value; hint = "#RRGGBB" }
        // 0 to 359 matches the hue degrees that HSVToColor takes.
        val hue = SeekBar(activity).apply { max = 359 }
        hue.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                // Saturation and value are fixed at 1, so the slider gives only full, bright hues.
                val color = Color.HSVToColor(floatArrayOf(progress.toFloat(), 1f, 1f))
                // The mask drops alpha to leave six hex digits. For example, 0xFFFF0000 becomes
                // "#FF0000".
                value.setText(String.format("#%06X", color and 0xFFFFFF))
                value.setBackgroundColor(color)
            }

            override fun onStartTrackingTouch(bar: SeekBar) {}

            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 24, 48, 0)
            addView(hue)
            addView(value)
        }
        AlertDialog.Builder(activity)
            .setView(content)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                val color = runCatching { Color.parseColor(value.text.toString().trim()) }.getOrNull()
                // Here which is the colour value itself, and the array holds only that colour.
                if (color == null) listener.onCancel() else listener.onColorSelected(dialog, color, arrayOf(color))
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> listener.onCancel() }
            .setOnCancelListener { listener.onCancel() }
            .show()
    }
}
