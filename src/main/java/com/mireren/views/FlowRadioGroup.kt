/*
 * Lays out RadioGroup children left to right in rows, starting a new row whenever the next child,
 * with its margins and the group's horizontal padding, would pass the available width. onMeasure
 * applies this wrap test to the measure spec width to find the widest row and the sum of the row
 * heights. onLayout repeats the test against the final width to place each child. Both passes read
 * each child's measured size, so measureChildren in onMeasure must run before either loop.
 */
package com.mireren.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

class FlowRadioGroup(context: Context?, attrs: AttributeSet?) : RadioGroup(context, attrs){
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        //所有子控件的数量
        val childCount = childCount
        //子控件的左边距位置
        var childLeft = paddingLeft
        //子控件的上边距位置
        var childTop = paddingTop
        //子控件的右边距位置
        var childRight: Int
        //一行中用于存放的最高的那个子控件的高度
        var lineHeight = 0

        // Example: width 300, padding 10 on each side, three 100-wide children without margins.
        // The first two reach 120 and 220 once right padding is added. The third would reach 320,
        // so it moves to a new row at paddingLeft, lowered by the first row's tallest height.
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            // RadioGroup's own LayoutParams extend MarginLayoutParams, so the cast holds for
            // children given the group's generated params. A first child wider than the space also
            // takes the wrap branch, but childTop grows by a lineHeight of 0, so no empty row
            // appears.
            val params = child.layoutParams as ViewGroup.MarginLayoutParams
            //该控件的右边位置
            childRight = childLeft + params.leftMargin + child.measuredWidth + params.rightMargin

            //如果当前控件右边位置超过该控件所在视图的右边缘，就换行
            if (childRight + paddingRight > right - left) {
                //下一个控件的左边距，就变成了初始值
                childLeft = paddingLeft
                //则childTop就应该下移，所下移的距离就为当前一行最大高度的控件的高度
                childTop += lineHeight
                //由于换行了，所以这一行的最高高度为当前换行处的控件的高度
                lineHeight = getChildAt(i).measuredHeight + params.topMargin + params.bottomMargin
            } else {
                //获取当前一行最高的控件的高度
                lineHeight = Math.max(lineHeight, child.measuredHeight + params.topMargin + params.bottomMargin)
            }

            // Margins are added only for the drawn bounds. childLeft and childTop stay at the
            // outer margin edge, so the next child's margins are counted from there.
            val mChildLeft = childLeft + params.leftMargin
            val mChildTop = childTop + params.topMargin
            val mChildRight = mChildLeft + child.measuredWidth
            val mChildBottom = mChildTop + child.measuredHeight

            //将当前控件放置到正确的位置
            child.layout(mChildLeft, mChildTop, mChildRight, mChildBottom)

            //为下一个控件的childLeft复初，即加上当前这个控件的宽度和自己的左右Margin
            childLeft += params.leftMargin + child.measuredWidth + params.rightMargin
        }
    }

    /**
     * Uses the same wrap rule as onLayout but tests it against widthSize from the spec, so the
     * measured rows match the laid-out rows only when the final width equals that size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //获取该控件的宽度
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        //获取该控件宽度的模式
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        //获取该控件的高度
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        //获取该控件高度的模式
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        //测量子View
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        //获取子控件的个数
        val childCount = childCount
        //用来记录父布局的宽度
        var width = 0
        //用来记录父布局的高度
        var height = 0
        //用来记录当前行的宽度
        var lineWidth = 0
        //用来记录当前行的高度
        var lineHeight = 0

        //将父布局视图分为多行显示，然后计算所有子控件
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            //子控件的具体参数
            val params = child.layoutParams as ViewGroup.MarginLayoutParams
            //子控件的宽度
            val childWidth = child.measuredWidth + params.leftMargin + params.rightMargin
            //子控件的高度
            val childHeight = child.measuredHeight + params.topMargin + params.bottomMargin

            //如果当前行的宽度超过了父布局的宽度，即换行。
            if (lineWidth + childWidth + paddingLeft + paddingRight > widthSize) {
                //记录已有行中的最大宽度
                width = Math.max(lineWidth, width)
                //将当前换行控件的childWidth赋给lineWidth
                lineWidth = childWidth
                //重新记录当前行的高度
                height += lineHeight
                // A wrapped child opens the new row, so its own width and height seed lineWidth
                // and lineHeight. The row just closed is added to height here, and the last row is
                // added by the final-child check below.
                lineHeight = childHeight
            } else {
                //宽度不用加上控件间的间距
                lineWidth += childWidth
                //取当前行中最高控件的高度
                lineHeight = Math.max(lineHeight, childHeight)
            }

            //处理最后一个控件
            if (i == childCount - 1) {
                //取当前行宽度与已记录宽度中的较大者
                width = Math.max(lineWidth, width)
                //加上最后一行的高度
                height += lineHeight
            }
        }

        //如果是精确模式的话，直接采用当前宽高，否则采用自己测量的宽高加上内边距
        width = if(widthMode==MeasureSpec.EXACTLY) widthSize else width + paddingLeft + paddingRight
        // Outside EXACTLY the measured height plus padding, kept within an AT_MOST limit.
        height = if(heightMode==MeasureSpec.EXACTLY) heightSize else resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)

        // With no children both sums stay 0, so the result is padding alone unless a mode is
        // EXACTLY.
        setMeasuredDimension(width, height)
    }
}
