/*
 * Device helpers: running a command through a root shell and collecting its output, reading and
 * writing system properties by reflection, choosing a text size from screen width and applying it
 * down a view tree, and rendering every adapter item of a list into one tall bitmap. The members
 * share no state beyond the log tag; the capture lays items out itself, so the list needs a
 * nonzero measured width first.
 */
package app.shell

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.util.LruCache
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import java.io.File
import java.util.LinkedList
import java.util.regex.Pattern

object DeviceUtils {

    val TAG = "d"

    fun execRootCmd(
        cmd: String,
        sync: Boolean,
        callback: (String) -> Unit = NoOpStringCallback,
        finish: (Boolean) -> Unit = NoOpBooleanCallback
    ): String {
        Log.e(TAG, "execRootCmdKt   cmd = [$cmd]")
        // When /system/xbin/deadbeef exists it is started instead of su; the command sent is the
        // same either way.
        val deadbeefExist = File("/system/xbin/deadbeef").exists()
        return try {
            val shell = if (deadbeefExist) {
                "deadbeef"
            } else {
                "su"
            }
            val exec = Runtime.getRuntime().exec(shell)
            val writer = exec.outputStream.bufferedWriter()
            // Closing the writer ends the shell's input, so the reads below can reach end of
            // stream.
            writer.use {
                Log.d(TAG, "$shell write $cmd")
                it.write(cmd)
                it.newLine()
                it.write("exit")
            }
            // Holds all standard output lines, then all error lines, each ending in a newline:
            // output "a" and error "b" give "a\nb\n".
            val value = buildString {
                exec.inputStream.bufferedReader().forEachLine {
                    Log.d(TAG, "each $it")
                    appendLine(it)
                }
                exec.errorStream.bufferedReader().forEachLine {
                    Log.e(TAG, "errorStream each $it")
                    appendLine(it)
                }
            }
            finish.invoke(true)
            Log.d(TAG, "finish value $value ")
            value
        } catch (e: Exception) {
            e.printStackTrace()
            finish.invoke(false)
            ""
        }
    }


    /**
     * Reads through the hidden SystemProperties.get by reflection; if lookup or the call fails,
     * defaultValue is returned.
     */
    @SuppressLint("PrivateApi")
    fun getSystemProperty(name: String?, defaultValue: String): String {
        var result = defaultValue
        try {
            val clazz = Class.forName("android.os.SystemProperties")
            val get = clazz.getMethod("get", String::class.java, String::class.java)
            result = get.invoke(clazz, name, defaultValue) as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e(TAG, "getProperty($name, $defaultValue)  result:{$result}")
        return result
    }

    val WHITESPACE_REGEX = "\\s+".toRegex()

    /**
     * Uses the first element of the screen size as width: up to 800 gives 12, up to 1280 gives 16,
     * up to 1920 gives 20, up to 2048 gives 22, wider gives 18; 1080 yields 16.
     */
    fun getTextSizeForScreen(activity: Activity): Int {
        var textSize: Int
        val size = NetworkUtils.getScreenSize(activity)
        if (size[0] <= 800) {
            textSize = 12
        } else if (size[0] > 800 && size[0] <= 960) {
            textSize = 16
        } else if (size[0] > 960 && size[0] <= 1280) {
            textSize = 16
        } else if (size[0] > 1280 && size[0] <= 1920) {
            textSize = 20
        } else if (size[0] > 1920 && size[0] <= 2048) {
            textSize = 22
        } else {
            textSize = 18
        }
        Log.d(TAG, "getTextSize: $textSize")
        return textSize
    }

    /**
     * Children are handled before the view itself, sizes are in sp, and a null or non-text view is
     * left unchanged.
     */
    fun setTextSizeRecursive(view: View?, textSize: Int) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                setTextSizeRecursive(child, textSize)
            }
        }
        if (view is TextView) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        } else if (view is Button) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        }
    }

    /**
     * Unlike the getter, reflection or call failures here reach the caller.
     */
    @SuppressLint("PrivateApi")
    fun setSystemProperty(name: String?, value: String) {
        val clazz = Class.forName("android.os.SystemProperties")
        val set = clazz.getMethod("set", String::class.java, String::class.java)
        set.invoke(clazz, name, value)
    }


    private val pattern: Pattern =
        Pattern.compile("[a-zA-Z0-9_.-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z0-9]{2,6}")

    /**
     * Binds and lays out a fresh view holder for every position of every adapter, snapshots each
     * item, then stacks the snapshots into one RGB_565 bitmap as wide as the list and as tall as
     * all items together; the caller owns the result.
     */
    fun captureRecyclerView(
        recyclerView: RecyclerView,
        adapters: LinkedList<DelegateAdapter.Adapter<*>>
    ): Bitmap {
        // 最大内存
        val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
        // 缓存
        val cache = LruCache<String, Bitmap>(maxMemory / 8)
        val paint = Paint()
        var viewHolder: RecyclerView.ViewHolder
        var shotHeight = 0
        var totalCount = 0
        // totalCount ends up as the total item count across all adapters and bounds the drawing
        // loop below.
        adapters.forEach { item ->
            val adapter = item as RecyclerView.Adapter<RecyclerView.ViewHolder>
            totalCount += adapter.itemCount
            for (position in 0 until adapter.itemCount) {
                viewHolder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position))
                adapter.onBindViewHolder(viewHolder, position)
                // Width is forced to the list's width and height left unbounded, so each item
                // takes its natural height; layout gives drawToBitmap a size.
                viewHolder.itemView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        recyclerView.width,
                        View.MeasureSpec.EXACTLY
                    ), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                viewHolder.itemView.layout(
                    0,
                    0,
                    viewHolder.itemView.measuredWidth,
                    viewHolder.itemView.measuredHeight
                )
                // Keys are the entry count before insertion, so items get "0", "1", "2" in adapter
                // order while nothing is evicted; this LruCache counts entries, not bytes.
                cache.put(cache.size().toString(), viewHolder.itemView.drawToBitmap())
                shotHeight += viewHolder.itemView.measuredHeight
            }
        }
        val shotBitmap = Bitmap.createBitmap(
            recyclerView.measuredWidth,
            shotHeight,
            Bitmap.Config.RGB_565
        )
        val shotCanvas = Canvas(shotBitmap)
        val background = recyclerView.background
        // Only a solid color background is painted; any other background leaves the bitmap as
        // created.
        if (background is ColorDrawable) {
            shotCanvas.drawColor(background.color)
        }
        var bitmap: Bitmap?
        var top = 0
        // A missing key is logged and skipped without advancing top, so later items move up into
        // the gap.
        for (i in 0 until totalCount) {
            bitmap = cache.get(i.toString())
            if (bitmap == null) {
                Log.e(TAG, "shotRecyclerView: null$i")
            } else {
                shotCanvas.drawBitmap(bitmap, 0f, top.toFloat(), paint)
                top += bitmap.height
            }
            cache.remove(i.toString())
            // Each snapshot is recycled once drawn, so only the combined bitmap outlives the call.
            bitmap?.recycle()
        }
        cache.evictAll()
        return shotBitmap

    }

}
