// Stand-in for MPAndroidChart's LegendEntry (com.github.mikephil.charting.components.LegendEntry),
// written for this project: MPAndroidChart is not served by any registry here.
package com.github.mikephil.charting.components;

/**
 * One legend item: a coloured shape and its label.
 */
public class LegendEntry {
    public String label;
    /**
     * Null by default here; the library's LegendEntry defaults to DEFAULT.
     */
    public Legend.LegendForm form;
    public int formColor;

    public LegendEntry() {
    }
}
