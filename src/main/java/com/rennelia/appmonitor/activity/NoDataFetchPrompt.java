/*
 * Hosts an alert saying the app was not used in the chosen period, with the message picked by the
 * "spinnerposition" extra. The activity finishes when the dialog is left through Cancel or by
 * cancelling it with back, so nothing else is shown.
 */
package com.rennelia.appmonitor.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;

import com.rennelia.appmonitor.R;

public class NoDataFetchPrompt extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Positions 0 to 4 pick today, yesterday, this week, this month or a particular date. The
        // extra defaults to 0, and any other value leaves the dialog with no message.
        Integer selectposition = getIntent().getIntExtra("spinnerposition",0);
        AlertDialog.Builder builder = new AlertDialog.Builder(NoDataFetchPrompt.this);
        if(selectposition == 0){
            builder.setMessage("Today,You are not use this application");

        }else if(selectposition == 1){
            builder.setMessage("Yesterday,You have not use this application");

        }else if(selectposition == 2){
            builder.setMessage("You have not use this application in this Week");

        }else if(selectposition == 3){
            builder.setMessage("You have not use this application in this Month");

        }else if(selectposition == 4){
            builder.setMessage("You have not use this application on this Particular Date");

        }

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        AlertDialog dialog = builder.create();
        // Touching outside does not close the dialog. Cancel, or back, finishes the activity.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(d -> finish());
        dialog.show();
    }




    @Override
    public void onBackPressed() {
        // finish runs before the superclass handler, which would close the activity anyway.
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // The back key finishes the activity at once and returns false without passing the key
            // to the superclass.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_no_data_fetch_prompt;
    }
}
