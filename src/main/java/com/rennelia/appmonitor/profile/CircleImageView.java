/*
 * Clips the drawn image to a circle centred in the view, whose radius is half the shorter side, by
 * rebuilding one path on every draw before the normal image drawing runs.
 */
package com.rennelia.appmonitor.profile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is cut to the largest circle that fits it.
 */
public class CircleImageView extends AppCompatImageView {

    private final Path mCircle = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on each draw so it follows size changes; a 200 by 100 view gives
        // centre (100, 50) and radius 50.
        mCircle.reset();
        mCircle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Clipping must come before super.onDraw, or the image would be drawn uncut.
        canvas.clipPath(mCircle);
        super.onDraw(canvas);
    }
}
