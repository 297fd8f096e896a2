// Stand-in for MPAndroidChart's PercentFormatter (com.github.mikephil.charting).
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Formats values as percentages with one decimal, e.g. 12.5 -> "12.5 %".
 */
public class PercentFormatter extends ValueFormatter {

    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
