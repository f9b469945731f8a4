// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting.components.YAxis), written for
// this project: MPAndroidChart is not served by any registry here.
package com.github.mikephil.charting.components;

/**
 * A vertical axis, on the left or the right of the data. Without a fixed range it follows the
 * data, plus a free space above and below given in percent of the data's range.
 */
public class YAxis extends AxisBase {

    /**
     * Which side the axis belongs to.
     */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    /**
     * Where the labels go; only the position the project uses.
     */
    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    private final AxisDependency mAxisDependency;
    protected YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    protected float mSpacePercentTop = 10f;
    protected float mSpacePercentBottom = 10f;

    public YAxis(AxisDependency axisDependency) {
        this.mAxisDependency = axisDependency;
    }

    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public YAxisLabelPosition getLabelPosition() {
        return mPosition;
    }

    public void setSpaceTop(float percent) {
        mSpacePercentTop = percent;
    }

    public void setSpaceBottom(float percent) {
        mSpacePercentBottom = percent;
    }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        // Flat data 5..5 gives 4.9..5.1 here; the library widens it to 4..6 first, giving
        // 3.8..6.2.
        if (range == 0f) {
            range = 1f;
        }
        super.calculate(dataMin - range * mSpacePercentBottom / 100f,
                dataMax + range * mSpacePercentTop / 100f);
    }
}
