// Stand-in for MPAndroidChart's BarDataSet (com.github.mikephil.charting).
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The bars of a bar chart.
 */
public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }
}
