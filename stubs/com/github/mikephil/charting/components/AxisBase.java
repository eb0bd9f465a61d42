// Part of the stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): an axis keeps
// its bounds, which the plain drawing scales to.
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    private Float minimum;
    private Float maximum;

    public void setAxisMinimum(float min) {
        minimum = min;
    }

    public void setAxisMinValue(float min) {
        minimum = min;
    }

    public void setAxisMaxValue(float max) {
        maximum = max;
    }

    public boolean hasMinimum() {
        return minimum != null;
    }

    public boolean hasMaximum() {
        return maximum != null;
    }

    /**
     * An unset bound throws here when the null Float is unboxed, while MPAndroidChart returns the
     * range it computed from the data.
     */
    public float getAxisMinimum() {
        return minimum;
    }

    public float getAxisMaximum() {
        return maximum;
    }

    public void setAxisLineColor(int color) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setGranularityEnabled(boolean enabled) {
    }

    public void setLabelCount(int count, boolean force) {
    }
}
