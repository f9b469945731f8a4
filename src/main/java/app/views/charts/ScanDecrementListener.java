/*
 * Lowers a ScanRangeView's current value by one step on each click, as long as the result stays at
 * or above the minimum, then shows the value.
 */
package app.views.charts;

import android.view.View;

import com.mireren.wifianalyzer.ui.views.ScanRangeView;

public final class ScanDecrementListener implements View.OnClickListener {
    public ScanDecrementListener(ScanRangeView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        // Example: current 5, step 2 and minimum 0 give 3. From 1 the value would fall to -1, so
        // it stays and only the buttons refresh.
        if (this.view.getCurrentValue() - this.view.getStepValue() >= this.view.getMinValue()) {
            this.view.setCurrentValue(this.view.getCurrentValue() - this.view.getStepValue());
            this.view.value.setText(String.valueOf(this.view.currentValue));
        }
        ScanRangeView.updateButtons(this.view);
    }

    public final ScanRangeView view;
}
