/*
 * Shows five buttons as a single-choice selector, keeps the chosen index and reports it to a
 * callback. The three-argument constructor inflates and binds the layout, then gives each button a
 * listener that carries its position. A click goes through setCheckIndex, which drops out-of-range
 * or unchanged indexes. For any other index, updateSelection marks the matching button pressed,
 * paints it blue and every other button black, then calls the callback. The button list is built
 * lazily from the binding, so it must not be read before binding is set.
 */
package com.mireren.wifianalyzer.ui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mireren.views.ScaleTextHeightView
import com.mireren.wifianalyzer.R
import com.mireren.wifianalyzer.databinding.LayoutSettingBinding

class SettingView : ConstraintLayout {


    object NoOpCallback : (Int) -> Unit {
        override fun invoke(index: Int) {
        }

    }

    class ItemClickListener(
        val position: Int, val settingView: SettingView
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            settingView.setCheckIndex(position)
        }

    }

    val TAG: String = SettingView::class.java.simpleName

    private val buttonList = lazy {
        arrayOf(
            (binding.first),
            (binding.second),
            (binding.thrid),
            (binding.fourth),
            (binding.fifth),
        ).toList()
    }

    private var checkIndex = 0

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        @SuppressLint("ClickableViewAccessibility") val root: View =
            LayoutInflater.from(context).inflate(R.layout.layout_setting, this, false)

        binding = LayoutSettingBinding.bind(root)

        addView(binding.root)

        list.forEachIndexed { index, btn ->
            btn.setOnClickListener(ItemClickListener(index, this))
        }

        // This runs before any callback can be assigned, so it only reaches NoOpCallback, and
        // checkIndex already starts at 0.
        updateSelection(0)
    }


    constructor(
        context: Context, attrs: AttributeSet?
    ) : this(context, attrs, 0)


    var callBack: ((Int) -> Unit) = NoOpCallback

    fun updateSelection(index: Int) {
        Log.e(TAG, "clean   index = [$index]")
        list.forEachIndexed { position, btn ->
            btn.isPressed = position == index
            btn.background = ContextCompat.getDrawable(
                context,
                if (position == index) R.drawable.button_blue else R.drawable.button_black
            )
        }
        callBack.invoke(index)
    }


    @SuppressLint("ClickableViewAccessibility")
    lateinit var binding: LayoutSettingBinding

    val list: List<ScaleTextHeightView> by buttonList

    /**
     * The selected tab's index.
     */
    fun getCheckIndex(): Int {
        return checkIndex
    }

    fun setCheckIndex(index: Int) {
        Log.e(TAG, "setvalue " + index)
        // For example, with five buttons an index of 5 or -1 is ignored, as is a repeat of the
        // current index, so the callback fires only on a real change.
        if (index != checkIndex && list.size > index && index >= 0) {
            checkIndex = index
            updateSelection(checkIndex)
        }
    }

}
