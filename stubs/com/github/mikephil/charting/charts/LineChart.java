// Part of the stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): each data set
// drawn as a plain polyline with a dot on each entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * No value text is drawn beside the dots here, although MPAndroidChart writes each entry's
     * value by default.
     */
    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : getData().getDataSets()) {
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth());
            Entry previous = null;
            for (Entry e : set.getValues()) {
                float x = toScreenX(e.getX());
                float y = toScreenY(e.getY());
                if (previous != null) {
                    canvas.drawLine(toScreenX(previous.getX()), toScreenY(previous.getY()), x, y, paint);
                }
                canvas.drawCircle(x, y, set.getCircleRadius(), paint);
                previous = e;
            }
        }
    }
}
