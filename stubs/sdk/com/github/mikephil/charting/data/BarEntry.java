// Stand-in for MPAndroidChart's BarEntry (com.github.mikephil.charting).
package com.github.mikephil.charting.data;

/**
 * One bar at position x with height y.
 */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
