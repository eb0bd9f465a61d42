// Part of the stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): the entry a
// touch selected.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;

    public Highlight(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
