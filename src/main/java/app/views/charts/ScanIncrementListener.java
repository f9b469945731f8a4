/*
 * Raises a ScanRangeView's current value by one step on each click, as long as the result stays at
 * or below the maximum, then shows the value.
 */
package app.views.charts;

import android.view.View;

import com.mireren.wifianalyzer.ui.views.ScanRangeView;

public final class ScanIncrementListener implements View.OnClickListener {
    public ScanIncrementListener(ScanRangeView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        final float currentValue = this.view.getCurrentValue();
        // With current 8, step 2 and maximum 10, the value becomes 10; a further click would reach
        // 12, above the maximum, and is ignored.
        if (currentValue + this.view.getStepValue() <= this.view.getMaxValue()) {
            this.view.setCurrentValue(this.view.getCurrentValue() + this.view.getStepValue());
            this.view.value.setText(String.valueOf(this.view.currentValue));
        }
        // Runs even when the value did not change, so the button state is refreshed on every
        // click.
        ScanRangeView.updateButtons(this.view);
    }

    public final ScanRangeView view;
}
