/*
 * Shows an IPv4 address read-only in four TextViews inflated from a layout. Its ip property and
 * three-digit getValue encoding work the same way as in the editable input layout. Tapping any
 * leaf view of the inflated tree calls clickCallBack.
 */
package com.mireren.views

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mireren.wifianalyzer.R
import java.util.Locale

class FullIpTextViewLayout : ConstraintLayout {
    val TAG = FullIpTextViewLayout::class.java.simpleName

    private val rootView:View
    lateinit var first: TextView
    lateinit var second: TextView
    lateinit var third: TextView
    lateinit var fourth: TextView

    var modified: Boolean = true

    /**
     * Each leaf click listener reads this property at click time, so it can be assigned after
     * construction.
     */
    var clickCallBack: () -> Unit = {}


    constructor(context: Context, attrs: AttributeSet?):this(context,attrs,0) {  }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        rootView=LayoutInflater.from(context).inflate(R.layout.full_ip_only_text_layout, this, false)
        first = rootView.findViewById(R.id.first)
        second = rootView.findViewById(R.id.second)
        third = rootView.findViewById(R.id.third)
        fourth = rootView.findViewById(R.id.fourth)

        addView(rootView)
        attachClickListeners(rootView)
    }

    /**
     * Only views that are not ViewGroups get a listener, so any leaf in the layout responds,
     * including ones not kept as fields, while the containers do not.
     */
    private fun attachClickListeners(view: View) {
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                attachClickListeners(view.getChildAt(i))
            }
        } else {
            view.setOnClickListener {
                clickCallBack()
            }
        }
    }

    fun setFirstDel(firstDel: Boolean) {
    }

    var ip : String
        set(value) {

            // Ignored unless modified is true. A value with fewer than four dot-separated parts
            // throws at the missing index, and all four views fall back to 192.168.0.1.
            if (modified)
                try {
                    val parts = value.split(".")
                    first.text=parts[0]
                    second.text=parts[1]
                    third.text=parts[2]
                    fourth.text=parts[3]
                } catch (e: IndexOutOfBoundsException) {
                    Log.e(TAG, "IndexOutOfBoundsException")
                    first.text="192"
                    second.text="168"
                    third.text="0"
                    fourth.text="1"
                }

        }
        get() = "${first.text}.${second.text}.${third.text}.${fourth.text}"

    fun getValue(): Double {
        val str = ip.split(".").joinToString(separator = "") {
            String.format(Locale.getDefault(), "%03d", it.toIntOrNull() ?: 0)
        }
        return str.toDouble()
    }

}
