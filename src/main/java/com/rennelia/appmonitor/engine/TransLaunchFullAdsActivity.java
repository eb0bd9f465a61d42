package com.rennelia.appmonitor.engine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.adshandler.AHandler;

import com.rennelia.appmonitor.dashboard.DashboardActivity;

/**
 * Shows the full-screen ad between the splash and the dashboard for users who have not
 * purchased. On a launch it then opens the dashboard with the extras it was given (full_ads_type,
 * click_type and click_value), so a routed click reaches the dashboard's switch.
 */
public class TransLaunchFullAdsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AHandler.getInstance().showFullAds(this, false);
        if ("Launch".equals(getIntent().getStringExtra("full_ads_type"))) {
            startActivity(new Intent(this, DashboardActivity.class).putExtras(getIntent()));
        }
        finish();
    }
}
