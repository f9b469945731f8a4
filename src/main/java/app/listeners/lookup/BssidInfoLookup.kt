package app.listeners.lookup

import android.content.DialogInterface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.ConcurrentHashMap

/**
 * The colour store: one palette colour per network (BSSID), for its bar, its line and its row.
 */
object BssidInfoLookup {
    @JvmField
    val instance = this

    /**
     * The palette as it is stored: ARGB colours, comma-separated.
     */
    const val DEFAULT_COLORS =
        "-1754827,-12345273,-14776091,-141259,-7461718,-16732991,-291840,-2614432,-8604862,-10603087"

    /**
     * The palette index the user picked per BSSID.
     */
    @JvmField
    val colorMap: MutableMap<String, Int> = ConcurrentHashMap()

    /**
     * The palette index each other BSSID got, in the order they were first looked up.
     */
    private val assigned = HashMap<String, Int>()

    fun palette(): List<Int> = DEFAULT_COLORS.split(",").map { it.trim().toInt() }

    /**
     * The BSSID's colour: the one picked for it, else the next palette colour in order of first
     * lookup (the palette repeats when there are more networks than colours).
     */
    @Synchronized
    fun lookup(bssid: String): Int {
        val palette = palette()
        return palette[(colorMap[bssid] ?: assigned.getOrPut(bssid) { assigned.size }) % palette.size]
    }

    interface ColorSelectListener {
        fun onColorSelected(dialog: DialogInterface, which: Int, colors: Array<Int>)

        fun onCancel()
    }

    /**
     * Lets the user pick one palette colour; the listener gets its index.
     */
    fun showColorDialog(activity: FragmentActivity, listener: ColorSelectListener) {
        val colors = palette().toTypedArray()
        val items = colors.mapIndexed { i, color ->
            SpannableString("\u25A0\u25A0\u25A0 ${i + 1}").apply { setSpan(ForegroundColorSpan(color), 0, 3, 0) }
        }.toTypedArray<CharSequence>()
        AlertDialog.Builder(activity)
            .setItems(items) { dialog, which -> listener.onColorSelected(dialog, which, colors) }
            .setOnCancelListener { listener.onCancel() }
            .show()
    }
}
