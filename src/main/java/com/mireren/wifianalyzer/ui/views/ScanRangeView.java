/*
 * Lets the user step a float value up and down between a minimum and a maximum, showing a name,
 * the value and left and right arrow buttons. The limits, step, starting value and name come from
 * theme attributes in the constructor. Clicks on the arrows go to a ScanDecrementListener and a
 * ScanIncrementListener, each given this view. updateButtons takes a view and greys out and
 * disables either arrow whose next step would leave the range. getRange exposes a fixed list of
 * preset values.
 */
package com.mireren.wifianalyzer.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mireren.wifianalyzer.R;

import app.listeners.ThemeAttrIds;
import app.views.charts.ScanDecrementListener;
import app.views.charts.ScanIncrementListener;

public final class ScanRangeView extends ConstraintLayout {

    public final String TAG = ScanRangeView.class.getSimpleName();
    /**
     * Field defaults serve as fallbacks for the attribute reads. currentValue's 5 is always
     * replaced, because that read falls back to 50.
     */
    public float maxValue = 100f;
    public float minValue;
    public float stepValue = 5f;
    public float currentValue = 5f;
    /**
     * Ten ascending presets from 5 to 100. getRange returns this same array, so callers can change
     * its entries.
     */
    public final Float[] range = {5f, 8f, 10f, 12.5f, 20f, 25f, 40f, 50f, 80f,
            100f};


    public final Float[] getRange() {
        return this.range;
    }


    public ImageView leftButton;
    public ImageView rightButton;
    public TextView value;
    public TextView name;


    public ScanRangeView(Context context, AttributeSet attrs,
                         int defStyleRes) {
        super(context, attrs, defStyleRes);

        View view = LayoutInflater.from(context).inflate(R.layout.range_view, this, true);
        this.leftButton = view.findViewById(R.id.leftButton);
        this.rightButton = view.findViewById(R.id.rightButton);
        this.value = view.findViewById(R.id.value_range);
        this.name = view.findViewById(R.id.nameValue);

        // Attribute indexes: 0 current value, 2 maximum, 3 minimum, 4 name, 8 step.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, ThemeAttrIds.rangeAttrs, 0, 0);

        this.minValue = attributes.getFloat(3, 0.0F);

        this.maxValue = attributes.getFloat(2, maxValue);
        this.stepValue = attributes.getFloat(8, stepValue);
        this.currentValue = attributes.getFloat(0, 50.0F);
        this.name.setText(attributes.getString(4));
        attributes.getBoolean(1, false);


        Log.e(this.TAG, "value  " + this.minValue + " "
                + this.maxValue + " " + this.stepValue + " " + this.currentValue);

        attributes.recycle();

        // Uses the float's own text form, so 50 appears as 50.0.
        value.setText(String.valueOf(this.currentValue));

        leftButton.setOnClickListener(new ScanDecrementListener(this));
        rightButton.setOnClickListener(new ScanIncrementListener(this));
    }

    public ScanRangeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }





    // Disables an arrow button when the next step would leave the allowed range
    public static final void updateButtons(ScanRangeView rangeView) {
        // With current 95, step 5 and max 100, the sum is 100, which is not above the max, so the
        // right arrow stays enabled. At 100 the sum is 105 and the arrow turns off.
        if (rangeView.currentValue + rangeView.stepValue > rangeView.maxValue) {
            rangeView.rightButton.setImageResource(R.drawable.ic_chevron_right_black);
            rangeView.rightButton.setClickable(false);
        } else {
            rangeView.rightButton.setImageResource(R.drawable.ic_right);
            rangeView.rightButton.setClickable(true);
        }

        // With min 0 and step 5, a current value of 5 keeps the left arrow enabled because 0 is
        // not below the min. At 0 the result is -5 and the arrow is disabled.
        if (rangeView.currentValue - rangeView.stepValue < rangeView.minValue) {
            rangeView.leftButton.setImageResource(R.drawable.ic_chevron_left_black);
            rangeView.leftButton.setClickable(false);
        } else {
            rangeView.leftButton.setImageResource(R.drawable.ic_left);
            rangeView.leftButton.setClickable(true);
        }

    }


    public final TextView getName() {
        return this.name;
    }


    public final float getCurrentValue() {
        return this.currentValue;
    }

    /**
     * Stores the value only. The text and the arrow states are not refreshed here.
     */
    public final void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;
    }


    public final float getMinValue() {
        return this.minValue;
    }

    public final void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public final TextView getValue() {
        return this.value;
    }

    public final float getStepValue() {
        return this.stepValue;
    }


    public final ImageView getLeftButton() {
        return this.leftButton;
    }


    public final float getMaxValue() {
        return this.maxValue;
    }

    public final void setMaxValue(float maxValue) {
        // Changes the limit alone; arrows reflect it only after updateButtons runs.
        this.maxValue = maxValue;
    }

    public final void setName(TextView name) {
        this.name = name;
    }


    public final void setStepValue(float stepValue) {
        this.stepValue = stepValue;
    }


    public final ImageView getRightButton() {
        return this.rightButton;
    }

    public final void setLeft(ImageView leftButton) {
        this.leftButton = leftButton;
    }

    public final void setRight(ImageView rightButton) {
        this.rightButton = rightButton;
    }

    public final void setValue(TextView value) {
        this.value = value;
    }

    public final String getTAG() {
        return this.TAG;
    }

    public final void set2G(boolean use2G) {
    }
}
