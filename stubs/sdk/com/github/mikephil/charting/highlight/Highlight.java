// Stand-in for MPAndroidChart's Highlight (com.github.mikephil.charting): a selected value.
package com.github.mikephil.charting.highlight;

/**
 * One highlighted value: its x and the index of its data set.
 */
public class Highlight {
    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
