// Part of the stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting, not served): a View
// that keeps its data, its axes and legend settings, draws the data plainly and calls the
// value-selected listener when the user lifts a finger over an entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart<T extends ChartData<?>> extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private T data;
    private OnChartValueSelectedListener selectedListener;
    private boolean touchEnabled = true;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.GRAY;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    /**
     * Pinch and scale settings are ignored, so this stub never zooms, unlike MPAndroidChart, which
     * zooms on touch when they are on.
     */
    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * animateX and animateY do nothing here, so the data appears at once; MPAndroidChart animates
     * it in over the given milliseconds.
     */
    public void animateX(int durationMillis) {
    }

    public void animateY(int durationMillis) {
    }

    protected float minX() {
        return xAxis.hasMinimum() ? xAxis.getAxisMinimum() : 0;
    }

    protected float maxX() {
        float max = minX() + 1;
        for (DataSet<?> set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                max = Math.max(max, e.getX());
            }
        }
        return xAxis.hasMaximum() ? xAxis.getAxisMaximum() : max;
    }

    protected float maxY() {
        float max = 1;
        for (DataSet<?> set : data.getDataSets()) {
            for (Entry e : set.getValues()) {
                max = Math.max(max, e.getY());
            }
        }
        return axisLeft.hasMaximum() ? Math.max(axisLeft.getAxisMaximum(), 1) : max;
    }

    protected float toScreenX(float x) {
        return getPaddingLeft() + (x - minX()) / (maxX() - minX()) * (getWidth() - getPaddingLeft() - getPaddingRight());
    }

    protected float toScreenY(float y) {
        float bottom = getHeight() - getPaddingBottom() - xAxis.getTextSize() * 1.5f;
        return bottom - Math.min(y, maxY()) / maxY() * (bottom - getPaddingTop());
    }

    /**
     * Neither the description nor the legend is ever drawn here, though MPAndroidChart draws both
     * while they are enabled, as they are by default.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(noDataTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawData(canvas);
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(xAxis.getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        for (float x = (float) Math.ceil(minX()); x <= maxX(); x++) {
            canvas.drawText(xAxis.getFormattedLabel(x), toScreenX(x), getHeight() - getPaddingBottom(), paint);
        }
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled && selectedListener != null && data != null && event.getAction() == MotionEvent.ACTION_UP) {
            Entry nearest = null;
            for (DataSet<?> set : data.getDataSets()) {
                for (Entry e : set.getValues()) {
                    if (nearest == null || Math.abs(toScreenX(e.getX()) - event.getX())
                            < Math.abs(toScreenX(nearest.getX()) - event.getX())) {
                        nearest = e;
                    }
                }
            }
            if (nearest == null) {
                selectedListener.onNothingSelected();
            } else {
                selectedListener.onValueSelected(nearest, new Highlight(nearest.getX()));
            }
        }
        return super.onTouchEvent(event);
    }
}
