/*
 * Presenter for the home screen: it starts background tasks that load app usage, custom-date usage
 * and the hourly line chart, and passes their results to the view. fetchAppUsageList runs two
 * loads in sequence: the usage list is shown and stored in the shared AppUsageHolder, and only
 * then is the chart task started, so the chart reads the list just stored. refreshAppUsageList
 * does the same without reloading the chart. Unlock counts are read directly from
 * AppMonitorDataBaseV2, without a background task.
 */
package com.rennelia.appmonitor.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.rennelia.appmonitor.contract.HomeFragmentContract;
import com.rennelia.appmonitor.database.AppMonitorDataBaseV2;
import com.rennelia.appmonitor.delegates.FetchAppUsageTask;
import com.rennelia.appmonitor.delegates.FetchCustomDateUsageTask;
import com.rennelia.appmonitor.delegates.FetchLineChartTask;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.AppUsageHolder;

import java.util.Calendar;
import java.util.HashMap;

public class HomeFragmentPresenter implements HomeFragmentContract.Presenter {

    /**
     * Screen that receives the results; each task callback calls it directly.
     */
    private final HomeFragmentContract.View mView;

    /**
     * Map keyed by hour of day; fetchCustomDateData empties it at the start of each custom-date
     * load.
     */
    private HashMap<Integer, Long> mMap = new HashMap<>();
    private long d0 = 0;
    private long d1 = 0;
    private long d2 = 0;
    private long d3 = 0;
    private long d4 = 0;
    private long d5 = 0;
    private long d6 = 0;

    /**
     * Preference store that fetchChartViewData clears before each chart load.
     */
    private AppPreference mPref;

    private long d7 = 0;
    private long d8 = 0;
    private long d9 = 0;
    private long d10 = 0;
    private long d11 = 0;
    private long d12 = 0;
    private long d13 = 0;
    private long d14 = 0;
    private long d15 = 0;
    private long d16 = 0;
    private long d17 = 0;
    private long d18 = 0;
    private long d19 = 0;
    private long d20 = 0;
    private long d21 = 0;
    private long d22 = 0;
    private long d23 = 0;

    public HomeFragmentPresenter(HomeFragmentContract.View view, AppPreference appPreference) {
        mView = view;
        mPref = appPreference;
    }


    /**
     * Loads the hourly line chart and gives the view the total usage held by AppUsageHolder, so
     * the holder must already hold the matching list when the task finishes.
     */
    private void fetchChartViewData(Context context) {
        // The task adds to the hourly slots, so they start from zero for each load.
        mPref.clear();
        // The callback reads the total when the task finishes, not when the request is made; the
        // trailing 0 is passed to FetchLineChartTask unchanged.
        new FetchLineChartTask(context, () -> mView.lineChartData(AppUsageHolder.getInstance().getTotalUsage()), 0).executeTask();
    }


    /**
     * Each call creates a new task, so calls made in quick succession run side by side on the
     * thread pool, and their callbacks may reach the view in any order.
     */
    @Override
    public void fetchAppUsageList(Context context, int selectedFilter) {
        FetchAppUsageTask task = new FetchAppUsageTask(context, (appList, totalTimeInForeground) -> {
            mView.appUsageList(appList, totalTimeInForeground, selectedFilter);
            // The list is stored before the chart is requested because fetchChartViewData reads
            // its total back from the holder.
            AppUsageHolder.getInstance().setAppUsageList(appList, totalTimeInForeground);
            fetchChartViewData(context);
        });
        // The thread-pool executor runs this task alongside other AsyncTasks instead of queuing it
        // on the default serial executor; 0 and the filter are the task's parameters.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0, selectedFilter);
    }

    /**
     * Same load as fetchAppUsageList, but it stops after updating the view and the holder, so the
     * line chart is left as it was.
     */
    @Override
    public void refreshAppUsageList(Context context, int selectedFilter) {
        new FetchAppUsageTask(context, (appList, totalTimeInForeground) -> {
            mView.appUsageList(appList, totalTimeInForeground, selectedFilter);
            AppUsageHolder.getInstance().setAppUsageList(appList, totalTimeInForeground);
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0, selectedFilter);
    }

    /**
     * Loads usage for the day named by dateValue, in the form FetchCustomDateUsageTask takes, then
     * reloads the line chart.
     */
    @Override
    public void fetchCustomDateData(Context context, String dateValue, int selectedFilter) {
        if (!mMap.isEmpty()) {
            mMap.clear();
        }

        // This callback does not write AppUsageHolder, so the chart reloaded below shows the total
        // from whichever list was last stored there.
        FetchCustomDateUsageTask customDateTask = new FetchCustomDateUsageTask(context, (appList, totalTimeInForeground) -> {
            mView.getCustomDateData(appList, totalTimeInForeground, selectedFilter);
            fetchChartViewData(context);
        });
        customDateTask.executeTask(dateValue);
    }


    /**
     * Reads today's per-hour launch counts and the total unlock count, and gives both to the view;
     * both queries finish before the view is called.
     */
    @Override
    public void fetchUnlockBarGraphDataV2(Context applicationContext, AppMonitorDataBaseV2 mDatabase) {
        // Initialize the database if it's null
        if (mDatabase == null) {
            // The instance created here is only local: the caller's reference does not change, so
            // each call made with null creates another one.
            mDatabase = new AppMonitorDataBaseV2(applicationContext);
        }

        // Get Today's Launch Count & Total Unlock Count
        HashMap<Integer, Integer> todayLaunchHourlyCount = mDatabase.fetchAllColumnsForToday();
        Integer todayTotalUnlockCount = mDatabase.getTodayTotalUnlockCount();
        mView.loadUnlockBarGraphV2(todayLaunchHourlyCount, todayTotalUnlockCount);
    }

    private void hourOfDay(int hourOfDayNo, long usageTime, String PackageName) {
        switch (hourOfDayNo) {
            case 0:
                d0 += usageTime;
                mMap.put(hourOfDayNo, d0);
                break;
            case 1:
                d1 += usageTime;
                mMap.put(hourOfDayNo, d1);
                break;
            case 2:
                d2 += usageTime;
                mMap.put(hourOfDayNo, d2);
                break;
            case 3:
                d3 += usageTime;
                mMap.put(hourOfDayNo, d3);
                break;
            case 4:
                d4 += usageTime;
                mMap.put(hourOfDayNo, d4);
                break;
            case 5:
                d5 += usageTime;
                mMap.put(hourOfDayNo, d5);
                break;
            case 6:
                d6 += usageTime;
                mMap.put(hourOfDayNo, d6);
                break;
            case 7:
                d7 += usageTime;
                mMap.put(hourOfDayNo, d7);
                break;
            case 8:
                d8 += usageTime;
                mMap.put(hourOfDayNo, d8);
                break;
            case 9:
                d9 += usageTime;
                mMap.put(hourOfDayNo, d9);
                break;
            case 10:
                d10 += usageTime;
                mMap.put(hourOfDayNo, d10);
                break;
            case 11:
                d11 += usageTime;
                mMap.put(hourOfDayNo, d11);
                break;
            case 12:
                d12 += usageTime;
                mMap.put(hourOfDayNo, d12);
                break;
            case 13:
                d13 += usageTime;
                mMap.put(hourOfDayNo, d13);
                break;
            case 14:
                d14 += usageTime;
                mMap.put(hourOfDayNo, d14);
                break;
            case 15:
                d15 += usageTime;
                mMap.put(hourOfDayNo, d15);
                break;
            case 16:
                d16 += usageTime;
                mMap.put(hourOfDayNo, d16);
                break;
            case 17:
                d17 += usageTime;
                mMap.put(hourOfDayNo, d17);
                break;
            case 18:
                d18 += usageTime;
                mMap.put(hourOfDayNo, d18);
                break;
            case 19:
                d19 += usageTime;
                mMap.put(hourOfDayNo, d19);
                break;
            case 20:
                d20 += usageTime;
                mMap.put(hourOfDayNo, d20);
                break;
            case 21:
                d21 += usageTime;
                mMap.put(hourOfDayNo, d21);
                break;
            case 22:
                d22 += usageTime;
                mMap.put(hourOfDayNo, d22);
                break;
            case 23:
                d23 += usageTime;
                mMap.put(hourOfDayNo, d23);
                break;

        }
    }

    private int getEventHour(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        return c.get(Calendar.HOUR_OF_DAY);
    }
}
