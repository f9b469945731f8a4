/*
 * A stepper control with a value label between left and right chevron buttons. In plain mode the
 * buttons move currentValue by stepValue within minValue..maxValue. In range mode they move the
 * index currentPoi through the range array, and currentValue is that entry, times 10 outside 2G
 * mode. init reads the RangeView styleable attributes once. Replacing range, setting currentPoi,
 * calling set2G or calling setRangeValues re-binds the button handlers, refreshes the text and
 * refreshes the button states. In range mode with a listener set, a text refresh may also send
 * four band-scaled multipliers to the listener.
 */
package com.mireren.wifianalyzer.ui.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.wifi.chart.ui.views.RangeChangeCallbacks
import app.views.charts.RangeChangeListener
import app.views.charts.RangeViewClickListener
import com.mireren.wifianalyzer.R

class RangeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    val TAG = RangeView::class.java.simpleName

     /**
      * Starting index into range for range mode; init overwrites it from the perPosition
      * attribute, whose default there is 0, not 9.
      */
     var perPosition: Int = 9
     var unit: String = "MHz"
     var minValue : Float= 0F
     var maxValue : Float= 100F
     var stepValue : Float= 5F
     var currentValue: Float = 5F
     var isRange = false
     /**
      * Starting indices that set2G picks for the 2G and 5G bands.
      */
     var poi2G: Int = 9
     var poi5G: Int = 8
    private var use2G: Boolean = true
    /**
     * True while values are shown as they are in range (2.4 GHz, or a view set2G never touches);
     * in 5 GHz they are shown ×10.
     */
    val unscaled get() = use2G
     /**
      * Replacing the array re-binds the buttons so they step through the new entries.
      */
     var range: Array<Float> = arrayOf(5F,8F,10F,12.5F,20F,25F,40F,50F,80F, 100F)
          set(value) {
              field = value
              setupClickListeners()
          }
     /**
      * Every assignment, including the ++ and -- in the click handlers, re-runs
      * setupPoiClickListeners. In range mode that recomputes currentValue, re-binds both buttons
      * and refreshes the text.
      */
     var currentPoi: Int = 9
        set(value) {
            field = value
            setupPoiClickListeners()
        }

    var left: ImageView
    var right: ImageView
    var value: TextView
    var name: TextView

    @JvmField var listener: RangeChangeListener? = null

     /**
      * Runs on every updateValueText call, after any listener dispatch and before the label text
      * changes.
      */
     var lrCallback: () -> Unit = {}

    init {
        // Inflated first, so left and right exist before the currentPoi setter below touches them.
        val view = LayoutInflater.from(context).inflate(R.layout.range_view, this, true)
        left = view.findViewById(R.id.leftButton)
        right = view.findViewById(R.id.rightButton)
        value = view.findViewById(R.id.value_range)
        name = view.findViewById(R.id.nameValue)

        val a: TypedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.RangeView,
                0, 0)

        minValue = a.getFloat (R.styleable.RangeView_minValue, 0F)
        maxValue = a.getFloat (R.styleable.RangeView_maxValue, 100F)
        stepValue = a.getFloat (R.styleable.RangeView_stepValue, 5F)
        // An unset attribute gives 50, not the field's initial 5.
        currentValue = a.getFloat (R.styleable.RangeView_currentValue, 50F)
        name.text = a.getString(R.styleable.RangeView_name)
        isRange = a.getBoolean (R.styleable.RangeView_isRange, false)
        perPosition = a.getInt (R.styleable.RangeView_perPosition, 0)
        unit = a.getString (R.styleable.RangeView_unit) ?: "MHz"
        poi2G = a.getInt (R.styleable.RangeView_poi2G, 9)
        poi5G = a.getInt (R.styleable.RangeView_poi5G, 8)
        a.recycle()
        if (isRange) {
            currentPoi = perPosition
        }

        value.setOnClickListener (RangeViewClickListener(this))
        setupClickListeners()
    }


    /**
     * Example: in 5G mode, dispatchValues(0.8F, .8F, .8F, .8F) delivers 8, 8, 8, 8 to
     * onRangeChanged.
     */
    fun dispatchValues(cMul: Float, mMul: Float, xMul: Float, sMul: Float) {
        val bandMultiplier = if (use2G) 1 else 10
        listener?.apply {
            onRangeChanged(
                    bandMultiplier * cMul,
                    bandMultiplier * mMul,
                    bandMultiplier * xMul,
                    bandMultiplier * sMul
            )
        }
    }

    /**
     * Example: in 5G with currentPoi 8, range[8] is 80, so currentValue becomes 800 and the label
     * shows "800.0MHz".
     */
    fun setupPoiClickListeners() {
        if (!isRange) {
            return
        }
        // outside 2G mode the range entries are scaled by 10
        currentValue = if (use2G) {
            range[currentPoi]
        } else { range[currentPoi] * 10 }

        left.setOnClickListener {
            // Steps only when the new index stays within 0 until range.size; otherwise it just
            // refreshes the button states.
            if (range.size > (currentPoi - 1) && (currentPoi - 1) >= 0) {
                --currentPoi
                currentValue = if (use2G) {
                    range[currentPoi]
                } else { range[currentPoi] * 10 }
                updateValueText()
            }
            updateButtons()
        }
        right.setOnClickListener {
            if (range.size > (currentPoi + 1) && (currentPoi + 1) >= 0) {
                ++currentPoi
                currentValue = if (use2G) {
                    range[currentPoi]
                } else { range[currentPoi] * 10}
                updateValueText()
            }
            updateButtons()
        }

        updateValueText()
        updateButtons()
    }



    /**
     * Picks index stepping or plain min/max stepping from isRange, and ends with a button-state
     * refresh either way.
     */
    fun setupClickListeners() {

        if (isRange) {
            setupPoiClickListeners()
        } else {
            updateValueText()
            left.setOnClickListener {
                // Example: with currentValue 5, stepValue 5 and minValue 0, one click gives 0; the
                // next is ignored because -5 < 0.
                if (currentValue - stepValue >= minValue) {
                    currentValue -= stepValue
                    updateValueText()
                }
                updateButtons()
            }
            right.setOnClickListener {
                if (currentValue + stepValue <= maxValue) {
                    currentValue += stepValue
                    updateValueText()
                }
                updateButtons()
            }
        }

        updateButtons()
    }

    fun disableLeftButton() {
        left.setImageResource(R.drawable.ic_chevron_left_black)
        left.isClickable = false

    }

    fun disableRightButton() {
        right.setImageResource(R.drawable.ic_chevron_right_black)
        right.isClickable = false
    }

    /**
     * Each chevron shows its active icon and is clickable only when one more step that way would
     * stay in bounds.
     */
    fun updateButtons() {
        if (!isRange) {
            if (minValue == maxValue) {
                disableRightButton()
                disableLeftButton()
            }


            if (currentValue + stepValue > maxValue) {
                disableRightButton()
            } else {
                right.setImageResource(R.drawable.ic_right)
                right.isClickable = true
            }

            if (currentValue - stepValue < minValue) {
                disableLeftButton()
            } else {
                left.setImageResource(R.drawable.ic_left)
                left.isClickable = true
            }

        } else {
            // Example: with 10 entries and currentPoi 9, 10 >= 10 disables the right button.
            if (currentPoi + 1 >= range.size) {
                disableRightButton()
            } else {
                right.setImageResource(R.drawable.ic_right)
                right.isClickable = true
            }

            if (currentPoi - 1 < 0) {
                disableLeftButton()
            } else {
                left.setImageResource(R.drawable.ic_left)
                left.isClickable = true
            }
        }
    }

    fun updateValueText() {
        // The multipliers are chosen from the unscaled range entry. Example: 25 or 50 gives (0.5,
        // 0.5, 1, 0.5). An entry outside the listed values, such as one from a custom array, sends
        // nothing.
        if (isRange && listener != null) {
            val value = range[currentPoi]
            if (value == 5F || value == 12.5F) {
                dispatchValues(0.5F, .5F, .5F, .5F)
            } else if (value == 8F || value == 20F || value == 40F || value == 80F) {
                dispatchValues(0.8F, .8F, .8F, .8F)
            } else if (value == 10F || value == 100F) {
                dispatchValues(1F, 1F, 1F, 1F)
            } else if (value == 25F || value == 50F) {
                dispatchValues(0.5F, .5F, 1F, .5F)
            }
        }
        lrCallback.invoke()
        // One decimal followed directly by the unit: 12.5 in 5G gives "125.0MHz".
        val displayValue="%.1f".format(currentValue)
        value.setText("$displayValue$unit")
    }

    /**
     * Builds a RangeChangeCallbacks, runs the block on it and installs it as listener, replacing
     * any earlier one.
     */
    inline fun setCallBack(initializer: RangeChangeCallbacks.() -> Unit) {
        listener =  RangeChangeCallbacks().also(initializer)
    }

    fun setRangeValues(
        cVal: Float = currentValue,
        minVal: Float = minValue,
        maxVal: Float = maxValue,
        stepVal: Float = stepValue
    ) {
        // All four values are applied together, and only when cVal lies within minVal..maxVal.
        // Otherwise nothing changes. Example: setRangeValues(cVal = 120F) with maxValue 100 is
        // ignored.
        if (cVal >= minVal && cVal <= maxVal) {
            currentValue = cVal
            minValue = minVal
            maxValue = maxVal
            stepValue = stepVal

            setupClickListeners()
        }
    }

    /**
     * Switches the band scale and moves to that band's start index. The currentPoi setter already
     * recomputes the value in range mode; setupClickListeners then re-binds for either mode.
     */
    fun set2G(use2G:Boolean) {
        this.use2G = use2G
        perPosition = if (use2G) poi2G else poi5G
        currentPoi = perPosition

        setupClickListeners()
    }
}
