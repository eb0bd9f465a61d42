// Stand-in for SpeedView (com.github.anastr, not served): a gauge that keeps its max speed and
// speed and draws them as an arc with the speed written inside.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SpeedView extends View {

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needle = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float maxSpeed = 100;
    private float speed;

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setStyle(Paint.Style.STROKE);
        track.setColor(Color.LTGRAY);
        needle.setStyle(Paint.Style.STROKE);
        needle.setColor(Color.rgb(0, 172, 193));
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
        invalidate();
    }

    /**
     * speedTo sets the value at once here, unlike SpeedView, which animates the needle to the new
     * speed.
     */
    public void speedTo(float speed) {
        this.speed = speed;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        track.setStrokeWidth(stroke);
        needle.setStrokeWidth(stroke);
        text.setTextSize(stroke * 2);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(bounds, 135, 270, false, track);
        float share = maxSpeed <= 0 ? 0 : Math.min(speed, maxSpeed) / maxSpeed;
        canvas.drawArc(bounds, 135, 270 * share, false, needle);
        canvas.drawText(String.valueOf((int) speed), bounds.centerX(), bounds.centerY(), text);
    }
}
