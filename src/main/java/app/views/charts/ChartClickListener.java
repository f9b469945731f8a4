/*
 * Callback that the chart touch listeners invoke when a chart is single-tapped.
 */
package app.views.charts;

public interface ChartClickListener {
    public void onChartClick();
}
