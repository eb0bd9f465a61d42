/*
 * Tells the splash activity which fragment to load, passing on whether the saved preference marks
 * this as the first launch.
 */
package com.rennelia.appmonitor.presenter;

import android.content.Context;

import com.rennelia.appmonitor.contract.SplashContract;
import com.rennelia.appmonitor.util.AppPreference;

public class SplashPresenter implements SplashContract.SplashPresenter {

    private final SplashContract.SplashView mView;

    public SplashPresenter(SplashContract.SplashView splashActivity) {
        mView = splashActivity;
    }

    @Override
    public void initialize(Context context, AppPreference appPref) {
        // Both branches call loadFragment; only the flag differs.
        if (appPref.isFirsttime()) {
            mView.loadFragment(true);
        } else {
            mView.loadFragment(false);
        }
    }
}
