// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting).
package com.github.mikephil.charting.components;

/**
 * The description text drawn in a corner of the chart.
 */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
