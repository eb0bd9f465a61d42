package com.rennelia.appmonitor.activity;

import android.os.Bundle;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.contract.SplashContract;
import com.rennelia.appmonitor.fragment.SplashFragment;
import com.rennelia.appmonitor.presenter.SplashPresenter;
import com.rennelia.appmonitor.util.AppConstants;
import com.rennelia.appmonitor.util.AppPreference;

/**
 * The launcher. It hosts SplashFragment, which reads this activity's intent for the click_type
 * and click_value a notification or deep link handed on.
 */
public class SplashActivity extends BaseActivity implements SplashContract.SplashView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            new SplashPresenter(this).initialize(this, new AppPreference(this));
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_splash;
    }

    /**
     * Shows the first-run splash or the regular one.
     */
    @Override
    public void loadFragment(boolean profileFlag) {
        Bundle args = new Bundle();
        args.putBoolean(AppConstants.IS_FIRST_TIME, profileFlag);
        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.splash_container, fragment).commit();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
