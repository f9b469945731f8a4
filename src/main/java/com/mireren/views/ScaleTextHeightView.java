/*
 * Text view whose width is taken from the layout's width spec and whose height keeps the
 * background drawable's aspect ratio, ignoring the text; with no background it measures as a plain
 * text view.
 */
package com.mireren.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class ScaleTextHeightView extends AppCompatTextView {
    public final String tag = ScaleTextHeightView.class.getSimpleName();

    public ScaleTextHeightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleTextHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final String getTAG() {
        return this.tag;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = this.getBackground();
        if (d != null) {
            // height follows the background's aspect ratio
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // Rounded up, e.g. width 300 with a 200 by 150 background gives 225, and a non-integer
            // result is raised to the next whole pixel.
            int height = (int) Math.ceil((float) width *
                    d.getIntrinsicHeight() / d.getIntrinsicWidth());
            this.setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

}
