/*
 * Builds today's usage report in the background and stores it in the shared AppUsageHolder. Only
 * after that does it tell the view the reports are ready, so the view can read the holder inside
 * that callback.
 */
package com.rennelia.appmonitor.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.rennelia.appmonitor.contract.OTContract;
import com.rennelia.appmonitor.delegates.FetchAppUsageTask;
import com.rennelia.appmonitor.util.AppConstants;
import com.rennelia.appmonitor.util.AppUsageHolder;

public class OTPresenter implements OTContract.Presenter {

    private final OTContract.View mView;

    public OTPresenter(OTContract.View view) {
        mView = view;
    }
    @Override
    public void instantiateUsageReports(Context context) {
        FetchAppUsageTask fetchAppUsageTask = new FetchAppUsageTask(context, (appList, totalTimeInForeground) -> {
            AppUsageHolder.getInstance().setAppUsageList(appList, totalTimeInForeground);
            mView.onReportsCreated();
        });
        // Always requests the TODAY filter, on the thread pool.
        fetchAppUsageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0, AppConstants.TODAY);
    }
}
