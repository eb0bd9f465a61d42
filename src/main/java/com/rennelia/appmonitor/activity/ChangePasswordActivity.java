/*
 * Collects a new numeric PIN from on-screen keypad buttons and saves it once it has been typed
 * twice the same. Each keypad handler edits the text of etPin and logs an analytics event with the
 * tapped view's id. The Next menu item drives a two-step state held in pin_1: null while the first
 * entry is typed, and holding that entry while confirmation is awaited. A confirmed PIN is written
 * to PREF_SAVE_PASSWORD before moving on to SetPassRecoveryActivity. When a security question and
 * answer are already stored, a dialog asks first.
 */
package com.rennelia.appmonitor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.util.Prefs;

/**
 * Activity to create a new PIN password of four to six digits.
 * <ul>
 * <li>Allows at most six digits.</li>
 * <li>Shows an error on the input while the PIN has fewer than four digits.</li>
 * <li>Asks to confirm the password</li>
 * <li>Goes to the recovery setup depending upon the response of the confirm dialog</li>
 * </ul>
 *
 */
public class ChangePasswordActivity extends BaseActivity {
    private EditText etPin;
    private TextView tv_msg ;
    private MenuItem menuNext;
    /**
     * Null means the first entry is still being typed. Otherwise it holds that entry, waiting for
     * the confirmation to match.
     */
    private String pin_1=null;
    FirebaseAnalytics mFirebaseAnalytics;
    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        ads_bannerHeader( (ViewGroup) findViewById(R.id.adsbanner));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setUpToolBar();
        etPin = findViewById(R.id.etv_pin);
        tv_msg = findViewById(R.id.tv_msg);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_set_password;
    }

    public void onClickKeyPadButton(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("keypad_click", view.getId());
        mFirebaseAnalytics.logEvent("keypad_click",bundle);
        // Digits are appended only while fewer than six are present. 12345 plus 6 gives 123456,
        // and further taps leave it unchanged. Each tap also clears any error shown.
        if (etPin.length() < 6) {
            StringBuffer stringBuffer = new StringBuffer().append(etPin.getText().toString())
                    .append(((Button) view).getText().toString());
            etPin.setText(stringBuffer.toString());
        }
        etPin.setError(null);
    }

    public void onClickKeyPadButtonBack(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("keypad_back_click", view.getId());
        mFirebaseAnalytics.logEvent("keypad_back_click",bundle);
        // Drops the last digit, so 1234 becomes 123. On an empty field only the error is cleared.
        if (etPin.length() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(etPin.getText().toString());
            if (stringBuffer.length() > 0) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                etPin.setText(stringBuffer);
            }
        }
        etPin.setError(null);
    }

    /**
     * Restarts the whole flow: it clears the field, forgets the first entry and restores the
     * prompt and the Next title. menuNext is assigned in onCreateOptionsMenu, so this expects the
     * menu to exist.
     */
    public void onClickKeyPadButtonCross(View view)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("keypad_cross_click", view.getId());
        mFirebaseAnalytics.logEvent("keypad_cross_click",bundle);
        etPin.setText("");
        tv_msg.setText(getResources().getString(R.string.enter_password));
        pin_1 = null;
        menuNext.setTitle(getResources().getString(R.string.next));
        etPin.setError(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuitem) {
        switch (menuitem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.menu_next:
                onNext(menuitem);
                break;
        }

        return super.onOptionsItemSelected(menuitem);
    }

    private void onNext(MenuItem menuitem) {
        String pin = etPin.getText().toString();

        // Empty and short PINs are rejected before the step check, so a three-digit entry such as
        // 123 fails on either pass.
        if (TextUtils.isEmpty(pin)) {
            etPin.setError(getResources().getString(R.string.please_enter_pin));
            return;
        }

        if (pin.length()<4)
        {
            etPin.setError(getResources().getString(R.string.password_minimum_characters));
            return;
        }


        // First pass: remember the PIN, switch the prompt and menu title to confirm mode, and
        // empty the field for the second entry.
        if (pin_1 == null) {
            pin_1 = pin;
            tv_msg.setText(getResources().getString(R.string.confirm_password));
            menuitem.setTitle(getResources().getString(R.string.done));
            etPin.setText("");
            return;
        }
        else if (!pin_1.equals(pin))
        {
            // A mismatch keeps pin_1, so only the confirmation is retyped. First 1234, then 1235
            // shows this error, then 1234 saves.
            etPin.setError(getResources().getString(R.string.password_not_matched));
            return;
        }
        // Saved before the recovery step, so the new PIN stays in force even if the user then
        // cancels the dialog.
        Prefs.setStringPref(this, "PREF_SAVE_PASSWORD", pin);
        String questText = Prefs.getStringPref(this, "PREF_SECURITY_QUESTION","");
        String answerText = Prefs.getStringPref(this, "PREF_SECURITY_ANSWER","");
        // With a stored question and answer, Next opens recovery setup and Cancel just closes.
        // Without them, recovery setup opens directly.
        if(!TextUtils.isEmpty(questText) && !TextUtils.isEmpty(answerText)){
            showADialog(R.string.change_recovery_quest, R.string.next, android.R.string.cancel, new DialogActionListner() {
                @Override
                public void onPositiveButton() {
                    Intent intent=new Intent(ChangePasswordActivity.this,SetPassRecoveryActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onCancel() {
                    finish();
                }
            });
        }else{
            Intent i=new Intent(ChangePasswordActivity.this,SetPassRecoveryActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.cml_change_password, menu);
        // Kept so the cross handler can set the title back to Next.
        menuNext = menu.findItem(R.id.menu_next);
        return true;
    }

}
