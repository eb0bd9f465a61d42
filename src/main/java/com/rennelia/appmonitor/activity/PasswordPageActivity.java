/*
 * Lock screen that asks for a PIN typed on an on-screen keypad. onCreate reads the saved PIN from
 * the "PREF_SAVE_PASSWORD" preference. Keypad buttons append characters to etPin, and each text
 * change runs onTextChanged, which closes the screen on a match and marks a wrong entry with an
 * error. Started with "from_splash", it opens DashboardActivity on success; otherwise it only
 * finishes, revealing whatever lies beneath.
 */
package com.rennelia.appmonitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import app.adshandler.AHandler;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.dashboard.DashboardActivity;
import com.rennelia.appmonitor.fragment.PassRecoveryFragment;
import com.rennelia.appmonitor.util.Prefs;

public class PasswordPageActivity extends BaseActivity implements TextWatcher{

    private String password;
    private FrameLayout frameLayout;
    public EditText etPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        etPin = findViewById(R.id.etv_pin);
        frameLayout = findViewById(R.id.container);

        etPin.addTextChangedListener(this);

        password = Prefs.getStringPref(this, "PREF_SAVE_PASSWORD", "");

        // The forgot-password button stays hidden unless recovery is enabled in preferences.
        boolean isRecoveryEnable = Prefs.getBooleanPref(this, "PREF_PASSWORD_RECOVERY_ENABLE", false);
        if (isRecoveryEnable) {
            findViewById(R.id.ibtn_forget_password).setVisibility(View.VISIBLE);
        }

        // With no PIN saved there is nothing to check, so the screen dismisses itself. finish only
        // schedules the close, so the banner setup below still runs.
        if (TextUtils.isEmpty(password)) {
            DashboardActivity.isMainMenuPassword = false;
            if (getIntent().getBooleanExtra("from_splash", false)) {
                startActivity(new Intent(this, DashboardActivity.class));
            }
            finish();
        }

        LinearLayout adslayout = findViewById(R.id.adsbanner);
        adslayout.addView(AHandler.getInstance().getBannerHeader(this));

    }

    /**
     * Puts PassRecoveryFragment into the container and adds it to the back stack, so back returns
     * to the keypad.
     */
    public void onClickPasswordRecovery(View view) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        PassRecoveryFragment fragment = new PassRecoveryFragment();
        ft.replace(R.id.container, fragment);
        ft.addToBackStack(null);
        ft.commit();

    }

    public void onClickKeyPadButton(View view) {
        // Input stops at 6 characters, and further presses are ignored.
        if (etPin.length() < 6) {
            StringBuffer passwordBuffer = new StringBuffer().append(etPin.getText().toString())
                    .append(((Button) view).getText().toString());
            etPin.setText(passwordBuffer.toString());
        }
    }

    public void onClickKeyPadButtonBack(View view) {
        if (etPin.length() > 0) {
            StringBuffer passwordBuffer = new StringBuffer();
            passwordBuffer.append(etPin.getText().toString());
            if (passwordBuffer.length() > 0) {
                etPin.setText(passwordBuffer.deleteCharAt(passwordBuffer.length() - 1));
            }
        }
        // Deleting a character also clears any wrong-PIN error.
        etPin.setError(null);
    }

    public void onClickKeyPadButtonCross(View view) {
        etPin.setText("");
        etPin.setError(null);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String pin = etPin.getText().toString();
        // Nothing is checked until 4 characters are entered. An error appears only once the entry
        // is at least as long as the saved PIN. With PIN "123456", typing "1234" shows no error;
        // with PIN "1234", typing "1235" does.
        if (pin.length() >= 4) {
            if (pin.equals(password)) {
                // The static dashboard flag is cleared here just as in the no-PIN path in
                // onCreate.
                DashboardActivity.isMainMenuPassword = false;
                if (getIntent().getBooleanExtra("from_splash", false)) {
                    startActivity(new Intent(PasswordPageActivity.this, DashboardActivity.class));
                }
                finish();
            } else {
                if (pin.length() >= password.length()) {
                    etPin.setError(getResources().getString(R.string.wrong_pin));
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onBackPressed() {
        // After the default back handling closes this screen, the home screen is launched, so back
        // leaves to the launcher rather than to the previous activity.
        super.onBackPressed();
        Intent in = new Intent(Intent.ACTION_MAIN);
        in.addCategory(Intent.CATEGORY_HOME);
        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_password_page;
    }
}
