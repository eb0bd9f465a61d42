// Part of the stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): bars drawn as
// plain rectangles from the x axis, each value written above its bar.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.XAxisRenderer;

public class BarChart extends Chart<BarData> {

    private final XAxisRenderer rendererXAxis = new XAxisRenderer();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    /**
     * Ignored: values are always written above their bars here, while MPAndroidChart writes them
     * inside the bars when this is false.
     */
    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public XAxisRenderer getRendererXAxis() {
        return rendererXAxis;
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarData data = getData();
        float half = data.getBarWidth() / 2;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                float center = e.getX();
                float top = toScreenY(e.getY());
                paint.setColor(set.getColor());
                canvas.drawRect(toScreenX(center - half), top, toScreenX(center + half), toScreenY(0), paint);
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(data.getValueTextSize());
                canvas.drawText(data.getFormattedValue(e.getY()), toScreenX(center), top - 2, paint);
            }
        }
    }
}
