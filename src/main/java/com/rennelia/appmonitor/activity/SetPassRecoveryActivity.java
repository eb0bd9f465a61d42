/*
 * Collects a recovery question and answer through a form; the toolbar's Done item validates and
 * saves them. A stored question is shown again on open, while the answer field starts empty.
 */
package com.rennelia.appmonitor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.util.Prefs;

/**
 * Sets the security question and its answer that unlock a forgotten PIN, and turns recovery on.
 * The answer follows the rules PassRecoveryFragment checks it by: at least four characters.
 */
public class SetPassRecoveryActivity extends BaseActivity {

    private EditText etQuestion;
    private EditText etAnswer;

    @Override
    public int getLayoutID() {
        return R.layout.activity_set_pass_recovery;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar("Recovery question", true);
        etQuestion = findViewById(R.id.et_question);
        etAnswer = findViewById(R.id.et_answer);
        etQuestion.setText(Prefs.getStringPref(this, Prefs.SETTINGS.PREF_SECURITY_QUESTION, ""));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the change-password menu and retitles its next item Done; onOptionsItemSelected
        // sends that item to onDone.
        getMenuInflater().inflate(R.menu.cml_change_password, menu);
        menu.findItem(R.id.menu_next).setTitle(getResources().getString(R.string.done));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_next) {
            onDone();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onDone() {
        // Only the question is trimmed, so spaces in the answer count toward its length.
        String question = etQuestion.getText().toString().trim();
        String answer = etAnswer.getText().toString();
        // The checks run in order and show only the first failure; e.g. an answer of abc fails the
        // length check, with 3 under 4.
        if (TextUtils.isEmpty(question)) {
            etQuestion.setError("Please enter a question");
        } else if (TextUtils.isEmpty(answer)) {
            etAnswer.setError(getResources().getString(R.string.enter_password_answer));
        } else if (answer.length() < 4) {
            etAnswer.setError(getResources().getString(R.string.answer_minimum_characters));
        } else {
            // All three values are written, and the screen closes, only once every check passes.
            Prefs.setStringPref(this, Prefs.SETTINGS.PREF_SECURITY_QUESTION, question);
            Prefs.setStringPref(this, Prefs.SETTINGS.PREF_SECURITY_ANSWER, answer);
            Prefs.setBooleanPref(this, Prefs.SETTINGS.PREF_PASSWORD_RECOVERY_ENABLE, true);
            finish();
        }
    }
}
