/*
 * The total is built in doInBackground and packed with the list into a CustomDateModel, so both
 * reach the UI thread as one result through CustomDateCallback. executeTask runs the task on the
 * shared thread pool rather than the default serial executor.
 */
package com.rennelia.appmonitor.delegates;

import android.content.Context;
import android.os.AsyncTask;

import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.datamanager.DataManager;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

/**
 * This task fetches the app usage for a custom date and totals the usage time
 */
public class FetchCustomDateUsageTask extends AsyncTask<String, Void, FetchCustomDateUsageTask.CustomDateModel> {

    private WeakReference<Context> mContext;
    private CustomDateCallback callback;
    private long mTotal;

    public FetchCustomDateUsageTask(Context mContext, CustomDateCallback callback) {
        this.mContext = new WeakReference<>(mContext);
        this.callback = callback;
    }

    @Override
    protected CustomDateModel doInBackground(String... strings) {
        // The first execute argument is passed as the date string, with 0 and Calendar.DAY_OF_WEEK
        // as fixed values.
        List<AppData> list = DataManager.getInstance().getCustomDateApps(mContext.get(), 0
                , Calendar.DAY_OF_WEEK, strings[0]);

        for (AppData data : list) {
            // Entries that are zero or negative stay in the list, add nothing to the total and do
            // not get mCanOpen set here.
            if (data.mUsageTime <= 0)
                continue;

            mTotal += data.mUsageTime;
            // mCanOpen is true when the package manager has a launch intent for the package.
            data.mCanOpen = mContext.get().getPackageManager().getLaunchIntentForPackage(data.mPackageName) != null;
        }

        CustomDateModel model = new CustomDateModel();
        model.mList = list;
        model.mTotal = mTotal;

        return model;
    }

    @Override
    protected void onPostExecute(CustomDateModel customDateModel) {
        super.onPostExecute(customDateModel);
        callback.onDataFetched(customDateModel.mList, customDateModel.mTotal);
    }

    public interface CustomDateCallback {
        void onDataFetched(List<AppData> list, long total);
    }

    /**
     * The argument becomes strings[0] in doInBackground. Like any AsyncTask, this one may be
     * executed only once.
     */
    public void executeTask(String appName) {
        this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, appName);
    }

    /**
     * Carries the list and the total together, because an AsyncTask produces a single result
     * object.
     */
    class CustomDateModel {
        private List<AppData> mList;
        private long mTotal;
    }
}
