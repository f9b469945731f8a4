/*
 * Image view whose width comes from the layout and whose height follows the drawable's aspect
 * ratio; with no drawable it measures normally.
 */
package com.mireren.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class ScaleHeightImageView extends AppCompatImageView {

	public ScaleHeightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScaleHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();
		if (d != null) {
			// height follows the drawable's aspect ratio
			int width = View.MeasureSpec.getSize(widthMeasureSpec);
			// Rounds up so no fraction is cut, e.g. width 100 with a 3 by 1 drawable gives 33.3,
			// measured as 34.
			int height = (int) Math.ceil((float) width *
					d.getIntrinsicHeight() / d.getIntrinsicWidth());
			setMeasuredDimension(width, height);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

}
