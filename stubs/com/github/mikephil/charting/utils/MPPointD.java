// Stand-in for MPAndroidChart's MPPointD (com.github.mikephil.charting.utils.MPPointD), written for
// this project: MPAndroidChart is not served by any registry here. Only what the project uses.
package com.github.mikephil.charting.utils;

/**
 * A point in double precision: chart values or pixels, depending on who filled it.
 */
public class MPPointD {
    public double x;
    public double y;

    private MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Always a new point; the stand-in keeps no pool.
     */
    public static MPPointD getInstance(double x, double y) {
        return new MPPointD(x, y);
    }

    @Override
    public String toString() {
        return "MPPointD(" + x + ", " + y + ")";
    }
}
