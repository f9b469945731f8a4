/*
 * Provides an IPv4 entry widget: a layout holding four EditText fields and two dot labels is
 * inflated and added as the only child, and the ip property splits or joins the four fields around
 * dots. Every text change in any EditText, including changes made by the ip setter, calls
 * changeCallBack. getValue turns the address into one number with three digits per octet. The
 * enable setter restyles through applyEnabledState and then refreshTextColors, so smallType
 * styling wins and keeps the first two fields disabled and grey.
 */
package com.mireren.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.headview.StyleableIds
import com.mireren.wifianalyzer.R
import java.util.Locale

class FullIpInputLayout : ConstraintLayout {
    val TAG = FullIpInputLayout::class.java.simpleName

    private val rootView:View
    lateinit var first: EditText
    lateinit var second: EditText
    lateinit var third: EditText
    lateinit var fourth: EditText

    lateinit var firstDot:TextView
    lateinit var secondDot:TextView

    /**
     * When true, refreshTextColors disables the first two fields and greys them and both dots.
     * Setting it false changes no view.
     */
    var smallType: Boolean = false
        set(value) {
            field = value
            refreshTextColors()
        }

    /**
     * 支持修改值 设置为true 再赋值 赋值完修改为false
     */
    var modified: Boolean = true

    /**
     * Each TextWatcher reads this property when it fires, so a lambda assigned after construction
     * still reaches watchers that are already attached.
     */
    var changeCallBack: () -> Unit = {}

    var clickCallBack: () -> Unit = {}

    /**
     * 设置是否可以输入
     */
    var enable:Boolean=true
        set(value) {
            field=value
            applyEnabledState(rootView,value)
            refreshTextColors()
        }
    /**
     * Holds a color resource id, not a color value; applyEnabledState resolves it through
     * ContextCompat.getColor.
     */
    var disableColor:Int=R.color.colorAnHuiSe


    constructor(context: Context, attrs: AttributeSet?):this(context,attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        // Passing this as root lets the layout's root layout_ attributes become ConstraintLayout
        // params, while false leaves the attaching to the addView call below.
        rootView=LayoutInflater.from(context).inflate(R.layout.full_ip_layout, this, false)

        first = rootView.findViewById(R.id.first)
        second = rootView.findViewById(R.id.second)
        third = rootView.findViewById(R.id.third)
        fourth = rootView.findViewById(R.id.fourth)
        firstDot= rootView.findViewById(R.id.dot1)
        secondDot= rootView.findViewById(R.id.dot2)

        addView(rootView)

        // Must follow the findViewById calls, since assigning smallType runs refreshTextColors on
        // first, second and the dots.
        val a = context.theme.obtainStyledAttributes(attrs, StyleableIds.fullIpInputLayoutAttrs, 0, 0)
        // Index 0 is the first attribute in StyleableIds.fullIpInputLayoutAttrs.
        smallType = a.getBoolean(0, false)
        a.recycle()

        // Walks the whole inflated tree, so every EditText in the layout gets the listeners, not
        // only the four kept as fields.
        attachListeners(rootView)

    }

    private fun attachListeners(view: View?) {
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                attachListeners(view.getChildAt(i))
            }
        }
        if (view is EditText) {
            view.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    //获取焦点时把光标移动到末尾
                    view.setSelection(view.text.toString().length)
                }
            }

            view.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    changeCallBack()
                }

            })
        }
    }

    /**
     * Recurses through all descendants, but only EditTexts change; the dot labels keep their
     * color. Enabled fields turn white, and disabled ones take disableColor.
     */
    fun applyEnabledState(view: View?,enabled:Boolean) {
        if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                applyEnabledState(view.getChildAt(i),enabled)
            }
        }
        if (view is EditText) {
            view.isClickable=enabled
            view.isEnabled=enabled
            view.setTextColor(
                context.let {
                    ContextCompat.getColor(it, if (enabled) R.color.colorWhite
                    else disableColor
                    )
                })
        }
    }

    /**
     * Acts only when smallType is true, so every color choice inside takes the grey branch. The
     * third and fourth fields are not touched here.
     */
    private fun refreshTextColors(){
        if(smallType)
        {

            first.isClickable=!smallType
            first.isEnabled = !smallType
            first.setTextColor(
                context.let {
                    ContextCompat.getColor(it, if (smallType)
                        R.color.colorAnHuiSe //灰色
                    else
                        R.color.colorWhite
                    )
                })

            second.isClickable=!smallType
            second.isEnabled = !smallType
            second.setTextColor(context.let {
                ContextCompat.getColor(it, if (smallType)
                    R.color.colorAnHuiSe //灰色
                else
                    R.color.colorWhite
                )
            })

            firstDot.setTextColor(context.let {
                ContextCompat.getColor(it, if (smallType)
                    R.color.colorAnHuiSe //灰色
                else
                    R.color.colorWhite
                )
            })
            secondDot.setTextColor(context.let {
                ContextCompat.getColor(it, if (smallType)
                    R.color.colorAnHuiSe //灰色
                else
                    R.color.colorWhite
                )
            })
        }

    }

    fun setFirstDel(firstDel:Boolean){
    }

    var ip : String
        set(value) {

            // The assignment is ignored unless modified is true.
            if (modified)
                // Each setText fires that field's watcher, so a full assignment calls
                // changeCallBack four times. Given "10.0.0", the first three fields are set,
                // parts[3] throws, and all four are reset to 192.168.0.1. Parts after the fourth
                // are ignored.
                try {
                    val parts = value.split(".")
                    first.setText(parts[0])
                    second.setText(parts[1])
                    third.setText(parts[2])
                    fourth.setText(parts[3])
                } catch (e: IndexOutOfBoundsException) {
                    Log.e(TAG, "IndexOutOfBoundsException")
                    first.setText("192")
                    second.setText("168")
                    third.setText("0")
                    fourth.setText("1")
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
