/*
 * Receives launches that carry "click_type" and "click_value" extras, decides from them whether
 * and how to open SplashActivity, then closes itself. onCreate checks that both extras exist and
 * branches on click_type. A "url" value is forwarded straight through launchAppWithMapper, while a
 * "deeplink" value goes through handleValue, which may rewrite it first. Each branch calls
 * finish(), so this activity does not stay on screen. launchAppWithMapper writes the same two
 * extra keys that onCreate reads.
 */
package com.rennelia.appmonitor.mapper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import app.adshandler.AHandler;

import com.rennelia.appmonitor.activity.SplashActivity;

public class MapperActivity extends Activity {

    /**
     * Set in onCreate from getIntent() and read nowhere else in this class.
     */
    Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A transparent window background means the brief moment before finish() draws no opaque
        // backdrop.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Runs before any extra is read, so it happens on every launch, including launches that
        // finish at once.
        AHandler.getInstance().v2CallOnBGLaunch(this);



            intent = getIntent();
            String click_type = intent.getStringExtra("click_type");
            String key_value = intent.getStringExtra("click_value");
            System.out.println("0643 key value "+ key_value);
            // Both extras are required. If either is null the activity finishes and opens nothing.
            if ((null != click_type)&&(null != key_value)){
                // equalsIgnoreCase lets "URL" or "Url" match too. The value is forwarded
                // untouched, so ("url", "x") reaches SplashActivity as ("url", "x").
                if(click_type.equalsIgnoreCase("url") ){
                    launchAppWithMapper(click_type,key_value);
                } else if (click_type.equalsIgnoreCase("deeplink")) {
                    handleValue(click_type, key_value);
                }else{
                    finish();
                }
            }else{
                finish();
            }

    }

    /**
     * Maps a deep-link value to what SplashActivity receives. Most values are passed through
     * unchanged. "_key_notification" and "software_update" are both sent as "Update Found".
     * "gcm_applaunch" and "app_splash_launch" open SplashActivity with no extras. Any other value
     * hits default, which finishes without forwarding.
     */
    private void handleValue(String click_type, String key_value) {
        System.out.println("MapperActivity.handleValue" + key_value);
        try {
            // A String switch matches with equals, so it is exact and case-sensitive. key_value is
            // never null here because onCreate checks it before calling.
            switch (key_value) {
                case "gcm_force_appUpdate":
                    // finish() only marks this activity to close, so the launch below still runs;
                    // launchAppWithMapper then calls finish() again.
                    finish();
                    launchAppWithMapper(click_type, key_value);
                    break;

                case "app_software_update":
                    finish();
                    launchAppWithMapper(click_type,key_value);
                    break;

                case "app_addiction_level":
                    finish();
                    launchAppWithMapper(click_type,key_value);
                    break;

                case "app_sim_details":
                    finish();
                    launchAppWithMapper(click_type,key_value);
                    break;

                case "app_phone_details":
                    finish();
                    launchAppWithMapper(click_type,key_value);
                    break;

                case "app_app_recovery":
                    finish();
                    launchAppWithMapper(click_type,key_value);
                    break;

                case "app_batch_uninstaller":
                    finish();
                    launchAppWithMapper(click_type,key_value);
                    break;
                case "app_settings":
                    finish();
                    launchAppWithMapper(click_type,key_value);
                    break;
                case "app_timeline":
                    finish();
                    launchAppWithMapper(click_type,key_value);
                    break;
                case "app_smart_tools":
                    finish();
                    launchAppWithMapper(click_type,key_value);
                    break;
                case "gcm_removeads":
                    finish();
                    launchAppWithMapper(click_type,key_value);
                    break;

                case "gcm_shareapp":
                    finish();
                    launchAppWithMapper(click_type,key_value);
                    break;
                case "gcm_rateapp":
                    finish();
                    launchAppWithMapper(click_type,key_value);
                    break;
                case "gcm_feedback":
                    finish();
                    launchAppWithMapper(click_type,key_value);
                    break;

                case "gcm_moreapp":
                    finish();
                    launchAppWithMapper(click_type,key_value);
                    break;

                case "gcm_applaunch":
                    finish();
                    startActivity(new Intent(MapperActivity.this, SplashActivity.class));
                    break;
                case "app_splash_launch":
                    finish();
                    startActivity(new Intent(MapperActivity.this, SplashActivity.class));
                    break;
                case "_key_notification" :
                    finish();
                    launchAppWithMapper(click_type,"Update Found");
                    break;
                case "software_update":
                    finish();
                    launchAppWithMapper(click_type,"Update Found");
                    break;
                case "app_specific_set":
                    finish();
                    launchAppWithMapper(click_type,"app_specific_set");
                    break;
                case "app_totalappUsage_notify":
                    finish();
                    launchAppWithMapper(click_type,"app_totalappUsage_notify");
                    break;
                case "app_global_notification":
                    finish();
                    launchAppWithMapper(click_type,"app_global_notification");
                    break;
                default:
                    finish();
                    break;
            }
        } catch (Exception e) {
            // If anything in the switch throws, SplashActivity is still opened, without extras.
            finish();
            startActivity(new Intent(MapperActivity.this, SplashActivity.class));
        }
    }

    /**
     * Starts SplashActivity with the type and the possibly rewritten value under the keys onCreate
     * reads, then finishes. For example, ("deeplink", "software_update") arrives as ("deeplink",
     * "Update Found").
     */
    private void launchAppWithMapper(String click_type, String click_value) {
        startActivity(new Intent(this, SplashActivity.class).
                putExtra("click_type", click_type).putExtra("click_value", click_value));
        finish();
    }
}
