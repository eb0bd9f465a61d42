/*
 * Shows the notification settings screen: a switch that turns the reminder on or off, and a radio
 * group of five interval options, both backed by AppSharedPreferences. onCreate restores the
 * switch and the checked option from stored values, then attaches listeners that write changes
 * straight back to preferences. Turning the switch on shows the group, re-checks the stored option
 * and calls setAlarm. Turning it off only hides the group and clears the flag. Each stored option
 * index from 0 to 4 maps to one fixed button, and that mapping is repeated in onCreate, in the
 * switch listener and in onStop.
 */
package com.rennelia.appmonitor.tools;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.adshandler.AHandler;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.BaseActivity;
import com.rennelia.appmonitor.util.AppSharedPreferences;
import com.rennelia.appmonitor.util.FirebaseUtils;
import com.rennelia.appmonitor.util.NotificationValue;

public class SettingsActivity extends BaseActivity {
    private Toolbar toolbar;
    /**
     * Created in onCreate before any listener is attached, so every handler below can read and
     * write through it.
     */
    private AppSharedPreferences preference;
    private RadioButton radioButton1;
    private RadioButton radioButton;
    private RadioButton radioButton2;
    private RadioButton radioButton3;
    private RadioButton radioButton4;
    private RadioGroup radioGroup;
    /**
     * Last option index read from preferences; only 0 to 4 select a button, and any other value
     * leaves every button unchecked.
     */
    private int valRadio;
    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public int getLayoutID() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preference = new AppSharedPreferences(getApplicationContext());
        // Adds a medium native ad view from the shared AHandler into the adsbanner container.
        LinearLayout linearLayout = findViewById(R.id.adsbanner);
        linearLayout.addView(AHandler.getInstance().getNativeMedium(this));
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        initActionBar();
        SwitchCompat toggleButton = findViewById(R.id.toggleButton);

        radioButton1 = findViewById(R.id.radioButton1);
        radioButton = findViewById(R.id.radioButton);
        radioButton2 = findViewById(R.id.radioButton2);
        radioButton3 = findViewById(R.id.radioButton3);
        radioButton4 = findViewById(R.id.radioButton4);
        radioGroup = findViewById(R.id.radioGroup);

        // The group is made visible and given a checked button only when the stored flag is on;
        // otherwise it keeps the visibility set in the layout.
        boolean isKeyChecked = preference.isKeyChecked();
        if (isKeyChecked) {
            radioGroup.setVisibility(View.VISIBLE);
            valRadio = preference.getRadioSelected();
            if (valRadio == 0) {
                radioButton1.setChecked(true);
            } else if (valRadio == 1) {
                radioButton.setChecked(true);
            } else if (valRadio == 2) {
                radioButton2.setChecked(true);
            } else if (valRadio == 3) {
                radioButton3.setChecked(true);
            } else if (valRadio == 4) {
                radioButton4.setChecked(true);
            }
        }
        // The switch is synced before its listener is attached, so restoring the saved state does
        // not run the listener, call setAlarm or rewrite the flag.
        toggleButton.setChecked(isKeyChecked);
        toggleButton.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                preference.setKeyChecked(true);
                radioGroup.setVisibility(View.VISIBLE);
                // valRadio is refreshed from preferences here, in onCreate and in onStop. The
                // option click handlers below store a new index but leave valRadio unchanged.
                valRadio = preference.getRadioSelected();
                if (valRadio == 0) {
                    radioButton1.setChecked(true);
                } else if (valRadio == 1) {
                    radioButton.setChecked(true);
                } else if (valRadio == 2) {
                    radioButton2.setChecked(true);
                } else if (valRadio == 3) {
                    radioButton3.setChecked(true);
                } else if (valRadio == 4) {
                    radioButton4.setChecked(true);
                }
                setAlarm();
            } else {
                // INVISIBLE keeps the group's space in the layout. The stored option index is left
                // as it is, so turning the switch back on restores the same choice.
                radioGroup.setVisibility(View.INVISIBLE);
                preference.setKeyChecked(false);
            }
        });
        // Each option stores its index and the notification interval in milliseconds
        radioButton1.setOnClickListener(v -> {
            // These handlers run on clicks, not on checked-state changes, so the setChecked calls
            // used for restoring never log analytics events or rewrite preferences.
            FirebaseUtils.onClickButtonFirebaseAnalytics(SettingsActivity.this, "AN_DAILY_NOTIFICATION_SETTINGS");
            preference.setRadioSelected(0);
            preference.setServiceTime(NotificationValue.NOTIFICATION_ONEDAY);
        });
        radioButton.setOnClickListener(v -> {
            FirebaseUtils.onClickButtonFirebaseAnalytics(SettingsActivity.this, "AN_TWO_DAYS_NOTIFICATION_SETTINGS");
            preference.setRadioSelected(1);
            preference.setServiceTime(NotificationValue.NOTIFICATION_TWODAY);
        });
        radioButton2.setOnClickListener(v -> {
            FirebaseUtils.onClickButtonFirebaseAnalytics(SettingsActivity.this, "AN_SEVEN_DAY_NOTIFICATION_SETTINGS");
            preference.setRadioSelected(2);
            preference.setServiceTime(NotificationValue.NOTIFICATION_SEVENDAY);
        });
        radioButton3.setOnClickListener(v -> {
            FirebaseUtils.onClickButtonFirebaseAnalytics(SettingsActivity.this, "AN_FIFTEEN_DAY_NOTIFICATION_SETTINGS");
            preference.setRadioSelected(3);
            preference.setServiceTime(NotificationValue.NOTIFICATION_FIFTEENDAY);
        });
        radioButton4.setOnClickListener(v -> {
            preference.setRadioSelected(4);
            FirebaseUtils.onClickButtonFirebaseAnalytics(SettingsActivity.this, "AN_MONTHLY_NOTIFICATION_SETTINGS");
            preference.setServiceTime(NotificationValue.NOTIFICATION_MONTHLYDAY);
        });
        // Requests a full-screen ad from AHandler once all listeners are attached.
        AHandler.getInstance().showFullAds(this, false);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Re-checks the button of the stored option, using the same index mapping as onCreate.
        valRadio = preference.getRadioSelected();
        if (valRadio == 0) {
            radioButton1.setChecked(true);
        } else if (valRadio == 1) {
            radioButton.setChecked(true);
        } else if (valRadio == 2) {
            radioButton2.setChecked(true);
        } else if (valRadio == 3) {
            radioButton3.setChecked(true);
        } else if (valRadio == 4) {
            radioButton4.setChecked(true);
        }
        preference.getServiceTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in initActionBar, arrives as android.R.id.home and is
        // handled like the back button; any other item goes to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initActionBar() {
        toolbar = findViewById(R.id.toolbar_main);
        // Registers the toolbar as the action bar first, so the getSupportActionBar calls below
        // set the title and up arrow on it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getApplicationContext().getResources().getString(R.string.notification_setting));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
