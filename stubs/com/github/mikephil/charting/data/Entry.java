// Stand-in for MPAndroidChart's Entry (com.github.mikephil.charting.data.Entry), written for this
// project: MPAndroidChart is not served by any registry here. Only what the project uses.
package com.github.mikephil.charting.data;

/**
 * One data point: an x value and a y value.
 */
public class Entry {
    /**
     * Fixed after construction here; the library's Entry also has setX and setY.
     */
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
