// Part of the stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): the type of a
// bar series.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
