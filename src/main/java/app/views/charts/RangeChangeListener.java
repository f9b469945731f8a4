/*
 * Range control callbacks; RangeViewClickListener calls onRangeConfirmed with the view's minimum,
 * maximum and step on a click.
 */
package app.views.charts;

public interface RangeChangeListener {
    void onRangeChanged(final float currentValue, final float minValue, final float maxValue, final float stepValue);

    void onRangeConfirmed(final float minValue, final float maxValue, final float stepValue);
}
