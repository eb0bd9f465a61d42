package com.rennelia.appmonitor.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Forwards each setSelection(int) call to a separately stored listener, so selections made in code
 * reach it even for the already selected position.
 */
public class UsageSpinner extends AppCompatSpinner {
    private AdapterView.OnItemSelectedListener listener;
    
    @Override
    public void setSelection(int position) {
        super.setSelection(position);

        if (listener != null) {
            // Parent and view are passed as null and the id as 0, so the listener must not use
            // them.
            listener.onItemSelected(null, null, position, 0);
        }
    }

    public void setOnItemSelectedMonitorListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public UsageSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
