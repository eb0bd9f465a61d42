// Part of the stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): the x axis,
// whose labels come from its value formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    private ValueFormatter valueFormatter;

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        return valueFormatter == null ? String.valueOf((int) value) : valueFormatter.getFormattedValue(value);
    }

    public void setPosition(XAxisPosition position) {
    }

    public void setLabelCount(int count) {
    }

    public void setLabelRotationAngle(float angle) {
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
    }

    public void setCenterAxisLabels(boolean enabled) {
    }
}
