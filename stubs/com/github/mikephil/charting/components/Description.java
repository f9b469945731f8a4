// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting.components.Description),
// written for this project: MPAndroidChart is not served by any registry here. The project only
// passes null for it, so it has no members of its own.
package com.github.mikephil.charting.components;

/**
 * The chart's description text (not drawn by the stand-in).
 */
public class Description extends ComponentBase {
}
