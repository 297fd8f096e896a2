// Stand-in for MPAndroidChart's PieData (com.github.mikephil.charting).
package com.github.mikephil.charting.data;

/**
 * The data of a pie chart: one data set.
 */
public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return mDataSets.isEmpty() ? null : mDataSets.get(0);
    }

    public float getYValueSum() {
        float sum = 0f;
        PieDataSet set = getDataSet();
        if (set != null) {
            for (PieEntry e : set.getValues()) {
                sum += e.getY();
            }
        }
        return sum;
    }
}
