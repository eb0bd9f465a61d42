/*
 * Shows the stored security question and compares the typed answer with the stored one. On a
 * match, it opens ChangePasswordActivity and finishes the host activity. An answer can be
 * submitted by a keyboard action or by the menu item relabelled as done. The up arrow or the back
 * key instead pops this fragment off the back stack and hides the keyboard. Question and answer
 * both come from Prefs with an empty-string default.
 */
package com.rennelia.appmonitor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.ChangePasswordActivity;
import com.rennelia.appmonitor.util.Prefs;

public class PassRecoveryFragment extends Fragment {

    private EditText etPin_ans;
    private TextView tv_msg_ans;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the framework would not call onCreateOptionsMenu and onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_password_recovery, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        // The host must be an AppCompatActivity. Installing the toolbar as the action bar makes
        // the up arrow show, and its taps arrive as android.R.id.home.
        appCompatActivity.setSupportActionBar(toolbar);
        appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        etPin_ans = view.findViewById(R.id.etv_pin_ans);
        tv_msg_ans=view.findViewById(R.id.tv_msg_ans);
        String question = Prefs.getStringPref(getContext(), "PREF_SECURITY_QUESTION", "");
        tv_msg_ans.setText(""+question);

        etPin_ans.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // IME_NULL covers the Enter key, IME_ACTION_DONE covers the keyboard's done
                // button, and R.id.track is accepted as a third action id. Returning true consumes
                // the action so the editor does nothing more with it.
                if (actionId == R.id.track || actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    onNext();
                    return true;
                }
                return false;
            }
        });

        // Lets the field hold focus in touch mode, which is needed for it to receive the key
        // events that the listener below watches.
        etPin_ans.setFocusableInTouchMode(true);
        etPin_ans.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // The key comes down and up; the screen is left once, on the way up.
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        finshFragment();
                    }
                    // Both the down and up events of the back key are consumed, so the key never
                    // reaches default back handling.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finshFragment();
                return true;
            // Unlike home, this case breaks instead of returning, so after onNext the result comes
            // from the superclass.
            case R.id.menu_next:
                onNext();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void finshFragment() {
        // The keyboard is hidden through the field's window token after the pop is requested.
        getActivity().getSupportFragmentManager().popBackStack();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etPin_ans.getWindowToken(), 0);
    }

    /**
     * Checks run in order and only the first failure sets an error. For example, "abc" gets the
     * minimum-length error even if the stored answer is "abc". When no answer is stored, the
     * default "" fails to match any input of four or more characters.
     */
    private void onNext() {
        String ans = etPin_ans.getText().toString();
        if (TextUtils.isEmpty(ans)) {
            etPin_ans.setError(getResources().getString(R.string.enter_password_answer));
        } else if (ans.length() < 4) {
            etPin_ans.setError(getResources().getString(R.string.answer_minimum_characters));
        } else if (!ans.equals(Prefs.getStringPref(getContext(), "PREF_SECURITY_ANSWER", ""))) {
            etPin_ans.setError(getResources().getString(R.string.wrong_answer));
        } else {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etPin_ans.getWindowToken(), 0);
            startActivity(new Intent(getContext(), ChangePasswordActivity.class));
            // Finishing the host removes the recovery screen, so back from ChangePasswordActivity
            // does not return here.
            getActivity().finish();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.cml_change_password, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_next);
        // The inflated menu's menu_next item gets the done label on this screen.
        menuItem.setTitle(getResources().getString(R.string.done));
    }
}
