// Stand-in for MPAndroidChart (not served here): a pie chart's one data set and the total of its values.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) { this.dataSet = dataSet; }

    public PieDataSet getDataSet() { return dataSet; }

    /** The sum of the slices' absolute values, the whole of the pie. */
    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : dataSet.getEntries()) sum += Math.abs(e.getValue());
        return sum;
    }
}
