/*
 * Numeric edit box that replaces any typed value above a cap with the cap itself; the cap is 255
 * unless a styled attribute sets another value.
 */
package com.mireren.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.mireren.wifianalyzer.R;

import app.headview.StyleableIds;

import kotlin.text.StringsKt;

public final class IpInputEditText extends AppCompatEditText {
    public Integer maxValue = 255;
    public final String tag = IpInputEditText.class.getSimpleName();

	public IpInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
	}

    public IpInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Editable text = this.getText();
        this.setSelection(text != null ? text.length() : 0);
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, StyleableIds.ipInputEditTextAttrs, 0, 0);
        // Reads the first attribute of the styleable array, defaulting to 255.
        this.maxValue = typedArray.getInt(0, 255);
        typedArray.recycle();
    }

    public final String getTAG() {
        return this.tag;
    }

	@Override
	public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);

		// Text that does not parse as an int, including empty text, counts as 0.
		Integer data = StringsKt.toIntOrNull(String.valueOf(text));
        int value = data != null ? data.intValue() : 0;
        Integer maxValue = this.maxValue;
        // maxValue may be null if this runs during the superclass constructor, before field
        // initializers; 255 is used then. With cap 255, typing 300 sets the text to 255, and the
        // nested call that setText triggers finds no excess, so it stops.
        if (value > (maxValue != null ? maxValue.intValue() : 255)) {
            this.setText(String.valueOf(this.maxValue));
            Editable clampedText = this.getText();
            this.setSelection(clampedText != null ? clampedText.length() : 0);
		}
	}
}
