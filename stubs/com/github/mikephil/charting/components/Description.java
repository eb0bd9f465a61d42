// Part of the stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): the chart's
// description, which can only be switched on or off here.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
