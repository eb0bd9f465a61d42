package com.rennelia.appmonitor.contract;

import android.content.Context;

import com.rennelia.appmonitor.util.AppPreference;

/**
 * The splash presenter starts from a context and stored preferences, and its view loads a fragment
 * chosen by a boolean profile flag.
 */
public class SplashContract {
    public interface SplashView extends BaseView {
        void loadFragment(boolean profileFlag);
    }

    public interface SplashPresenter extends BasePresenter {
        void initialize(Context mContext, AppPreference preference);
    }
}
