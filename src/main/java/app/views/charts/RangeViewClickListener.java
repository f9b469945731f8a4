/*
 * Confirms a RangeView's range on a click. It reads the view's listener on each click and, when
 * one is set, passes it the view's minimum, maximum and step values.
 */
package app.views.charts;

import android.view.View;

import com.mireren.wifianalyzer.ui.views.RangeView;

public final class RangeViewClickListener implements View.OnClickListener {
    public RangeViewClickListener(RangeView view) {
        this.rangeView = view;
    }

    @Override
    public final void onClick(View it) {
        final RangeChangeListener listener = rangeView.listener;
        if (listener != null) {
            listener.onRangeConfirmed(rangeView.getMinValue(), rangeView.getMaxValue(), rangeView.getStepValue());
        }

    }

    public final RangeView rangeView;
}
