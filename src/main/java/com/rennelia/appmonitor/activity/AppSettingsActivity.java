/*
 * Settings screen with one switch that turns password protection on or off, kept in Prefs as
 * PREF_SAVE_PASSWORD (the password) and PREF_SHOW_PASSWORD (the on/off flag). Switching on with no
 * saved password reverts the switch and opens ChangePasswordActivity. Switching off clears both
 * keys. onResume sets the switch to match whether a password is saved, which lets the flag follow
 * once a password has been set.
 */
package com.rennelia.appmonitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.util.Prefs;

public class AppSettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.switchPassword)
    SwitchCompat mEnablePassword;

    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mEnablePassword.setOnCheckedChangeListener(this);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            if (TextUtils.isEmpty(Prefs.getStringPref(getApplicationContext(), "PREF_SAVE_PASSWORD", ""))) {
                // setChecked(false) calls this listener again with false, which clears both prefs
                // before the password screen opens; the next line then writes false once more.
                mEnablePassword.setChecked(false);
                startActivity(new Intent(getApplicationContext(), ChangePasswordActivity.class));
                Prefs.setBooleanPref(getApplicationContext(), "PREF_SHOW_PASSWORD", false);
            } else {
                Prefs.setBooleanPref(getApplicationContext(), "PREF_SHOW_PASSWORD", true);
            }
        } else {
            Prefs.setBooleanPref(getApplicationContext(), "PREF_SHOW_PASSWORD", false);
            // Turning the switch off erases the stored password, so turning it on again requires
            // setting a new one.
            Prefs.setStringPref(getApplicationContext(), "PREF_SAVE_PASSWORD", "");

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mEnablePassword != null) {
            String password = Prefs.getStringPref(AppSettingsActivity.this, "PREF_SAVE_PASSWORD", "");
            // If this changes the switch state, onCheckedChanged runs. Returning from
            // ChangePasswordActivity with a saved password turns the switch on and sets
            // PREF_SHOW_PASSWORD to true.
            mEnablePassword.setChecked(!TextUtils.isEmpty(password));
            mEnablePassword.requestLayout();
        }
        TextUtils.isEmpty(Prefs.getStringPref(AppSettingsActivity.this, "PREF_SAVE_PASSWORD", ""));
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_app_settings;
    }
}
