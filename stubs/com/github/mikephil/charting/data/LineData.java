// Part of the stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): the lines of a
// line chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        for (LineDataSet set : dataSets) {
            addDataSet(set);
        }
    }
}
