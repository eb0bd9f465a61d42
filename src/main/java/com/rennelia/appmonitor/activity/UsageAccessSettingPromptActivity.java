package com.rennelia.appmonitor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.service.MonitorService;

/**
 * Shows a yes/no dialog and finishes on either choice, so the activity only lives as long as the
 * question.
 */
public class UsageAccessSettingPromptActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        //Instantiate an AlertDialog.Builder with its constructor
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to Access the Settings?");

        //If yes is tapped, ask the monitor service to run its check
        builder.setPositiveButton("yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {

                        Intent intent=new Intent(UsageAccessSettingPromptActivity.this.getApplicationContext(),MonitorService.class);
                        // The key and value are plain strings, so renaming either changes what the
                        // service is asked to do.
                        intent.putExtra("service_action","service_action_check");
                        startService(intent);

                        finish();



                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finish();

                    }
                });
        //Create the alert Dialog
        AlertDialog dialog = builder.create();
        //Make sure that tapping outside the dialog does not hide it
        dialog.setCanceledOnTouchOutside(false);
        // Back cancels the dialog, which ends the activity as a No does.
        dialog.setOnCancelListener(d -> finish());
        //Show the Dialog
        dialog.show();


    }
    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses reaching the activity return false without calling super, so they do not
        // finish it.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_usage_access_setting_prompt;
    }

}
