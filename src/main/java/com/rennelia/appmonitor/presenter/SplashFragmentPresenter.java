/*
 * Decides where the splash screen goes next. With usage permission, it loads today's usage in the
 * background, stores it in AppUsageHolder and then moves to the dashboard; without permission, the
 * profile screen opens at once.
 */
package com.rennelia.appmonitor.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.rennelia.appmonitor.contract.SplashFragmentContract;
import com.rennelia.appmonitor.datamanager.DataManager;
import com.rennelia.appmonitor.delegates.FetchAppUsageTask;
import com.rennelia.appmonitor.util.AppConstants;
import com.rennelia.appmonitor.util.AppUsageHolder;

public class SplashFragmentPresenter implements SplashFragmentContract.Presenter {

    private final SplashFragmentContract.View mView;

    public SplashFragmentPresenter(SplashFragmentContract.View splashFragment) {
        mView = splashFragment;
    }

    @Override
    public void initialize(Context context, boolean firstTime) {
        if (DataManager.getInstance().hasPermission(context)) {
            new FetchAppUsageTask(context, (appList, totalTimeInForeground) -> {
                AppUsageHolder.getInstance().setAppUsageList(appList, totalTimeInForeground);
                // The list is stored first, so the dashboard and the notification update find
                // today's list already in the holder.
                mView.goToDashBoard();
                mView.updateNotificationData();
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0, AppConstants.TODAY);
        } else {
            mView.openProfileScreen();
        }
    }

}
