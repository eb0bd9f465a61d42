// Part of the stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): the paint of
// the x axis labels.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

public class XAxisRenderer {

    private final Paint paintAxisLabels = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Paint getPaintAxisLabels() {
        return paintAxisLabels;
    }
}
