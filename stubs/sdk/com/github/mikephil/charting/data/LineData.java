// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting).
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * The data of a line chart.
 */
public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }

    public LineData(List<LineDataSet> dataSets) {
        super(dataSets);
    }
}
