// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting.components.XAxis), written for
// this project: MPAndroidChart is not served by any registry here.
package com.github.mikephil.charting.components;

/**
 * The horizontal axis. The stand-in draws its labels below the data.
 */
public class XAxis extends AxisBase {

    /**
     * Where the labels go; only the position the project uses.
     */
    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * Defaults to BOTTOM here; the library's XAxis defaults to TOP.
     */
    protected XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
