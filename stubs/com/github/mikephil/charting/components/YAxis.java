// Part of the stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum YAxisLabelPosition { OUTSIDE_CHART }

    public enum AxisDependency { LEFT }

    public void setPosition(YAxisLabelPosition position) {
    }
}
