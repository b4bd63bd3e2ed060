// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry here).
// The data a pie chart shows: one data set.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
