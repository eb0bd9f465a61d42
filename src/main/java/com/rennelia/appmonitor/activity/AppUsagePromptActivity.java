/*
 * Lets the user pick a phone usage limit on a seek bar capped at 24 and store it through
 * AppPreference. The bar's value is copied into phoneUsageTimer only when a drag ends. Save writes
 * that value and closes, while Remove closes without writing. onResume loads the stored value into
 * both the field and the bar. onPause puts the bar back to the stored value, so an unsaved drag
 * does not survive leaving the screen.
 */
package com.rennelia.appmonitor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.util.AppPreference;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

public class AppUsagePromptActivity extends BaseActivity implements View.OnClickListener {

    // UI references.
    @BindView(R.id.btnSave)
    Button mBtnSave;
    @BindView(R.id.btnRemove)
    Button mBtnRemove;
    @BindView(R.id.seekBar)
    IndicatorSeekBar seekBar;
    @BindView(R.id.setUsageText)
    TextView mSetUsagetext;
    /**
     * Value that Save will store: the stored value after onResume, replaced by the bar's progress
     * after each drag.
     */
    private int phoneUsageTimer;
    private AppPreference mPreference;

    @Override
    public int getLayoutID() {
        return R.layout.activity_app_usage_prompt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initalize, which dereferences the bound views.
        ButterKnife.bind(this);
        mPreference = new AppPreference(this);
        initalize();
    }

    private void initalize(){
        mBtnSave.setOnClickListener(this);
        mBtnRemove.setOnClickListener(this);
        seekBar.setMax(24);
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Only the end of a drag updates the pending value and the label; the other seek
                // callbacks are empty.
                phoneUsageTimer = seekBar.getProgress();
                mSetUsagetext.setText(String.valueOf(seekBar.getProgress()));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSave:
                mPreference.setPhoneUsageTimer(phoneUsageTimer);
                finish();
                break;
            // Remove leaves the stored value as it was.
            case R.id.btnRemove:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        seekBar.setProgress(mPreference.getPhoneUsageTimer());
        mSetUsagetext.setText(String.valueOf(seekBar.getProgress()));
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after super, so a value saved elsewhere appears on resume, and Save without a
        // drag keeps it.
        phoneUsageTimer = mPreference.getPhoneUsageTimer();
        seekBar.setProgress(phoneUsageTimer);
        mSetUsagetext.setText(String.valueOf(seekBar.getProgress()));
    }
}
