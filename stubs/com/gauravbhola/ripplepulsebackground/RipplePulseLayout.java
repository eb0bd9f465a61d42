// Stand-in for RipplePulseLayout (com.gauravbhola, not served): a plain RelativeLayout that runs no
// ripple.
package com.gauravbhola.ripplepulsebackground;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RipplePulseLayout extends RelativeLayout {

    public RipplePulseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRippleAnimation() {
    }
}
