/*
 * Hands usage-report setup to OTPresenter and waits for the presenter to call onReportsCreated. It
 * then closes itself and opens DashboardActivity. The progress callbacks show nothing.
 */
package com.rennelia.appmonitor.activity;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.contract.OTContract;
import com.rennelia.appmonitor.dashboard.DashboardActivity;
import com.rennelia.appmonitor.presenter.OTPresenter;

public class OTActivity extends BaseActivity implements OTContract.View {
    FirebaseAnalytics mFirebaseanalyitics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFirebaseanalyitics = FirebaseAnalytics.getInstance(this);


        OTPresenter presenter = new OTPresenter(this);
        presenter.instantiateUsageReports(this);
    }

    @Override
    public void onReportsCreated() {
        // finish comes before startActivity, so the dashboard replaces this screen and back from
        // it will not return here.
        finish();
        startActivity(new Intent(this,DashboardActivity.class));
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_ot;
    }
}
