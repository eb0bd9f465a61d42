// Stand-in for IndicatorSeekBar (com.warkiz, not served): a plain SeekBar whose listener hears
// onStartTrackingTouch, onSeeking and onStopTrackingTouch as the user drags.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Forwards SeekBar progress and touch callbacks to one OnSeekChangeListener, wrapping progress in
 * SeekParams.
 */
public class IndicatorSeekBar extends SeekBar {

    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onSeeking(new SeekParams(IndicatorSeekBar.this, progress, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Float arguments are truncated to int here, whereas the library's bar keeps float min, max
     * and progress.
     */
    public void setMin(float min) {
        super.setMin((int) min);
    }

    public void setMax(float max) {
        super.setMax((int) max);
    }

    public void setProgress(float progress) {
        super.setProgress((int) progress);
    }
}
