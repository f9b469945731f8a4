/*
 * Image view that sets its width from the current drawable's aspect ratio, taking the height from
 * the parent's measure spec.
 */
package com.mireren.wifianalyzer.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleImageView extends AppCompatImageView {

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }


    // Width follows the drawable's aspect ratio at the measured height
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // Height 100 with a 200x100 drawable gives width 200. A 3:2 drawable at height 33
            // gives 49.5, which is rounded up to 50.
            int width = (int) Math.ceil((float) height * drawable.getIntrinsicWidth() /
                    drawable.getIntrinsicHeight());
            this.setMeasuredDimension(width, height);
        } else {
            // Without a drawable, normal ImageView measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


}
