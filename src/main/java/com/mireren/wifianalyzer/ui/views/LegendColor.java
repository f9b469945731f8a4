package com.mireren.wifianalyzer.ui.views;

import android.graphics.Color;

/**
 * The legend entries of the combined chart (CombinedChartConfigurator): a label and its colour each.
 */
public enum LegendColor {
    /**
     * The labels are fixed text, not string resources, so they read the same in every device
     * language.
     */
    CURRENT("Current", Color.GREEN),
    MAX("Max", Color.RED),
    AVERAGE("Average", Color.BLUE);

    private final String label;
    private final int color;

    LegendColor(String label, int color) {
        this.label = label;
        this.color = color;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }
}
