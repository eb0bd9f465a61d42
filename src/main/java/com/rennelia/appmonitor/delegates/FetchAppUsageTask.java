/*
 * Fetches per-app usage for a range given by two integers and sums the positive usage times. It
 * also flags which of those apps have a launch intent, then passes the list and the sum to a
 * callback on the UI thread.
 */
package com.rennelia.appmonitor.delegates;

import android.content.Context;
import android.os.AsyncTask;

import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.datamanager.DataManager;

import java.lang.ref.WeakReference;
import java.util.List;

public class FetchAppUsageTask extends AsyncTask<Integer, Integer, List<AppData>> {

    private WeakReference<Context> mContext;
    private OnDataFetched mCallback;
    private long mTotal = 0L;

    public FetchAppUsageTask(Context mContext, OnDataFetched mCallback) {
        this.mContext = new WeakReference<>(mContext);
        this.mCallback = mCallback;
    }

    @Override
    protected List<AppData> doInBackground(Integer... integers) {
        // The caller must pass at least two integers; both go unchanged to DataManager.getApps.
        List<AppData> list = DataManager.getInstance().getApps(mContext.get(), integers[0], integers[1]);
        for (AppData data : list) {
            // Entries with zero or negative usage stay in the returned list, but they add nothing
            // to the total and their mCanOpen is left as it was.
            if (data.mUsageTime <= 0)
                continue;

            // The total is written in the background and read in onPostExecute. An AsyncTask runs
            // only once, so the total never carries over between runs.
            mTotal += data.mUsageTime;
            data.mCanOpen = mContext.get().getPackageManager().getLaunchIntentForPackage(data.mPackageName) != null;
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<AppData> list) {
        super.onPostExecute(list);
        mCallback.onDataFetched(list, mTotal);
    }

    public interface OnDataFetched {
        void onDataFetched(List<AppData> list, long total);
    }
}
