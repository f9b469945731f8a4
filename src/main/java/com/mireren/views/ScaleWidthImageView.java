/*
 * Image view whose height comes from the layout's height spec and whose width follows the
 * drawable's aspect ratio; with no drawable it measures normally.
 */
package com.mireren.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleWidthImageView extends AppCompatImageView {
    /**
     * getClass gives the runtime class, so a subclass reports its own simple name.
     */
    public final String tag = getClass().getSimpleName();

    public ScaleWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleWidthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public final String getTAG() {
        return this.tag;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            // width follows the drawable's aspect ratio
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // E.g. height 50 with a 16 by 9 drawable gives 88.9, rounded up to 89.
            int width = (int)Math.ceil((float)height * d.getIntrinsicWidth() / d.getIntrinsicHeight());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
