// Part of the stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): the library's
// holo blue.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
