package com.rennelia.appmonitor.contract;

import android.content.Context;

/**
 * The presenter is initialized with a first-time flag, and the view can open the profile screen,
 * go to the dashboard or update notification data.
 */
public class SplashFragmentContract {
    public interface View extends BaseView {
        void openProfileScreen();
        void goToDashBoard();
        void updateNotificationData();
    }

    public interface Presenter extends BasePresenter {
        void initialize(Context mContext, boolean firstTime);
    }
}
