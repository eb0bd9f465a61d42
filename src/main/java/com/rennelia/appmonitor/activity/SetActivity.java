/*
 * Lets the user pick one app's daily limit in hours on a seek bar and toggle it, showing the app's
 * icon and name from the intent. The stored values fill the switch and the bar on open, and the
 * hours label follows the bar. Only Save writes anything back, then closes with RESULT_OK.
 */
package com.rennelia.appmonitor.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.util.AppConstants;
import com.rennelia.appmonitor.util.AppPreference;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

/**
 * Sets one app's daily limit, in whole hours from 1 to 24, and switches it on or off. Opened for
 * result with the app's package, name and icon; the usage rows and the details screen read the
 * limit back from AppPreference.
 */
public class SetActivity extends BaseActivity {

    private AppPreference mPreference;
    private String mPackageName;
    private SwitchCompat mSwitch;
    private IndicatorSeekBar mSeekBar;
    private TextView mHoursText;

    @Override
    public int getLayoutID() {
        return R.layout.activity_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar("Usage limit", true);
        mPreference = new AppPreference(this);
        mPackageName = getIntent().getStringExtra(AppConstants.EXTRA_PACKAGE_NAME);
        // The icon arrives as a Bitmap parcelled in the intent extras.
        Bitmap icon = getIntent().getParcelableExtra(AppConstants.APP_ICON);
        ((ImageView) findViewById(R.id.app_icon)).setImageBitmap(icon);
        ((TextView) findViewById(R.id.app_name)).setText(getIntent().getStringExtra(AppConstants.APP_NAME));

        mSwitch = findViewById(R.id.switch_limit);
        mSwitch.setChecked(mPreference.getAppSwitchStatus(mPackageName));
        mHoursText = findViewById(R.id.hours_text);
        mSeekBar = findViewById(R.id.seekBar);
        // Min and max come before setProgress below, so the stored hours are set on a bar already
        // ranged 1 to 24.
        mSeekBar.setMin(1);
        mSeekBar.setMax(24);
        mSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Shows the hours while dragging, e.g. 5H.
                mHoursText.setText(seekParams.progress + "H");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
            }
        });
        mSeekBar.setProgress(mPreference.getSpecificAppTimer(mPackageName));
        // Sets the label once from the bar itself, so it is right before any drag.
        mHoursText.setText(mSeekBar.getProgress() + "H");

        Button save = findViewById(R.id.btnSave);
        save.setOnClickListener(view -> {
            // The notification flag is saved with the same value as the switch, so turning the
            // limit off also turns its notification off.
            mPreference.setSpecificAppTimer(mPackageName, mSeekBar.getProgress());
            mPreference.setAppSwitchStatus(mPackageName, mSwitch.isChecked());
            mPreference.setSpecificAppNotification(mPackageName, mSwitch.isChecked());
            setResult(RESULT_OK);
            finish();
        });
    }
}
