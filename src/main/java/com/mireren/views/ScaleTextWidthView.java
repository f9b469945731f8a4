/*
 * Text view whose height is taken from the layout's height spec and whose width keeps the
 * background drawable's aspect ratio, regardless of the text; with no background it measures as a
 * plain text view.
 */
package com.mireren.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public final class ScaleTextWidthView extends AppCompatTextView {
    public final String tag = ScaleTextWidthView.class.getSimpleName();

    public ScaleTextWidthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScaleTextWidthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final String getTAG() {
        return this.tag;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = this.getBackground();
        if (d != null) {
            // width follows the background's aspect ratio
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // Uses only the spec size, not its mode; e.g. height 100 with a 400 by 300 background
            // gives 133.3, rounded up to 134.
            int width = (int) Math.ceil((float) height *
                    d.getIntrinsicWidth() / d.getIntrinsicHeight());
            this.setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
