/*
 * Builds day-indexed usage totals for the past week or month. integers[0] and integers[1] go
 * unchanged to DataManager.iterateWeeklyOrMonthly together with a day index i, and integers[1]
 * also chooses the weekly or monthly loop. For each index, the task sums the positive usage times
 * returned and flags whether those apps have a launch intent. It stores the sum under i in
 * mUsageList, which onPostExecute hands to the callback on the UI thread.
 */
package com.rennelia.appmonitor.delegates;

import android.content.Context;
import android.os.AsyncTask;

import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.datamanager.DataManager;
import com.rennelia.appmonitor.util.AppConstants;
import com.rennelia.appmonitor.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class FetchWeeklyOrMonthlyTask extends AsyncTask<Integer, Integer, HashMap<Integer, Long>> {

    private WeakReference<Context> mContext;
    private OnDataFetched mCallback;
    /**
     * Keys are day indices. Values are summed usage in milliseconds, the same unit that
     * formatMilliSeconds formats in the log lines.
     */
    private HashMap<Integer, Long> mUsageList;

    public FetchWeeklyOrMonthlyTask(Context mContext, OnDataFetched mCallback) {
        this.mContext = new WeakReference<>(mContext);
        this.mCallback = mCallback;
        mUsageList = new HashMap<>();
    }

    @Override
    protected HashMap<Integer, Long> doInBackground(Integer... integers) {
        //daily totals for the past week
        if (integers[1] == AppConstants.ITERATE_WEEKLY) {
            // This branch runs only when integers[1] is ITERATE_WEEKLY. It covers indices 0 to 7
            // inclusive, so the map has 8 entries.
            for (int i = 0; i <= 7; i++) {
                // The total is reset for each index, so each day stands alone. Example: usages 0,
                // 30000 and 45000 give 75000, with the zero entry skipped.
                long mTotal = 0L;
                List<AppData> list = DataManager.getInstance().iterateWeeklyOrMonthly(mContext.get(), integers[0], integers[1], i);
                for (AppData data : list) {
                    if (data.mUsageTime <= 0)
                        continue;

                    mTotal += data.mUsageTime;
                    data.mCanOpen = mContext.get().getPackageManager().getLaunchIntentForPackage(data.mPackageName) != null;
                }
                mUsageList.put(i, mTotal);
                System.out.println("march logs 005 values are Wff-> "+i+" ::  "+ AppUtils.formatMilliSeconds(mTotal) +" "+ i +" "+ AppUtils.getPastDateByIndex(i));

            }
            // Returning here keeps the monthly loop from running and adding keys 8 to 29 to the
            // weekly map.
            return mUsageList;
        }

        //daily totals for the past month
        for (int i = 0; i <= 29; i++) {
            // Any value other than ITERATE_WEEKLY lands here: indices 0 to 29, 30 entries in all,
            // each total starting from zero.
            long mTotal = 0L;
            // Same arguments as the weekly branch, only with indices up to 29.
            List<AppData> list = DataManager.getInstance().iterateWeeklyOrMonthly(mContext.get(), integers[0], integers[1], i);
            for (AppData data : list) {
                if (data.mUsageTime <= 0)
                    continue;
                mTotal += data.mUsageTime;
                data.mCanOpen = mContext.get().getPackageManager().getLaunchIntentForPackage(data.mPackageName) != null;

            }
            mUsageList.put(i, mTotal);
            System.out.println("march logs 005 values are Whh-> "+i+" ::  "+ AppUtils.formatMilliSeconds(mTotal)+ " " + i +" "+ AppUtils.getPastMonthDateByIndex(i));

        }

        return mUsageList;
    }

    @Override
    protected void onPostExecute(HashMap<Integer, Long> integerLongHashMap) {
        super.onPostExecute(integerLongHashMap);
        // Every index in the chosen range is written, so a day with no usage maps to 0 instead of
        // being absent.
        mCallback.onDataFetched(integerLongHashMap);
    }

    public interface OnDataFetched {
        void onDataFetched(HashMap<Integer, Long> map);
    }
}
