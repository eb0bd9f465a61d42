/*
 * Loads app-usage lists for a view and builds an hourly usage map for one chosen day.
 * fetchAppUsageList and refreshAppUsageList do the same thing: run FetchAppUsageTask, hand the
 * result to the view with history, and cache it in AppUsageHolder. fetchCustomDateData runs
 * FetchCustomDateUsageTask for a date key, shows that list, then starts one
 * FetchCustomDateAppTimelineTask per app. Each task's events flow through getEachAppData,
 * addHourlyData and hourOfDay, which add paused-event usage into the per-hour totals d0 to d23 and
 * mirror each total into mMap. Those fields are shared by every task of the load.
 */
package com.rennelia.appmonitor.presenter;

import android.annotation.SuppressLint;
import android.app.usage.UsageEvents;
import android.content.Context;
import android.os.AsyncTask;

import com.rennelia.appmonitor.contract.AllAppUsageContract;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.delegates.FetchAppUsageTask;
import com.rennelia.appmonitor.delegates.FetchCustomDateAppTimelineTask;
import com.rennelia.appmonitor.delegates.FetchCustomDateUsageTask;
import com.rennelia.appmonitor.util.AppUsageHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class AllAppUsagePresenter implements AllAppUsageContract.Presenter {

    private final AllAppUsageContract.View mView;
    /**
     * Maps an hour of the day (0 to 23) to its running usage total. It is cleared at the start of
     * each fetchCustomDateData and only gains keys for hours that received at least one paused
     * event.
     */
    private HashMap<Integer, Long> mMap = new HashMap<>();
    /**
     * d0 through d23 are the running per-hour totals. hourOfDay adds to the one matching an
     * event's hour and copies the new sum into mMap.
     */
    private long d0 = 0;
    private long d1 = 0;
    private long d2 = 0;
    private long d3 = 0;
    private long d4 = 0;
    private long d5 = 0;
    private long d6 = 0;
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

    public AllAppUsagePresenter(AllAppUsageContract.View view) {
        mView = view;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void fetchAppUsageList(Context context, int history) {
        FetchAppUsageTask fetchAppUsageTask = new FetchAppUsageTask(context, (list, totalUsageTime) -> {
            mView.appUsageList(list, totalUsageTime, history);
            AppUsageHolder.getInstance().setAppUsageList(list, totalUsageTime);
        });
        fetchAppUsageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0, history);
    }

    /**
     * Performs exactly the same steps as fetchAppUsageList, including writing the fresh result
     * into AppUsageHolder.
     */
    @Override
    public void refreshAppUsageList(Context context, int history) {
        FetchAppUsageTask fetchAppUsageTask = new FetchAppUsageTask(context, (list, totalUsageTime) -> {
            mView.appUsageList(list, totalUsageTime, history);
            AppUsageHolder.getInstance().setAppUsageList(list, totalUsageTime);
        });
        fetchAppUsageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0, history);
    }

    @Override
    public void fetchCustomDateData(Context context, String key, int Cutoffset) {
        if (!mMap.isEmpty()) {
            mMap.clear();
        }
        FetchCustomDateUsageTask fetchAppUsageTask = new FetchCustomDateUsageTask(context, (list, totalUsageTime) -> {
            // The view gets the day's app list first; the hourly map fills in later as the per-app
            // timeline tasks finish.
            mView.getCustomDateData(list, totalUsageTime, Cutoffset);
            fetchCustomChartViewData(context, list, key);
        });
        fetchAppUsageTask.executeTask(key);
    }

    /**
     * Adds usageTime to the total for the given hour and stores the new sum in mMap. For example,
     * with d9 at 600000 and usageTime 300000, d9 becomes 900000 and mMap gets 9 → 900000. An hour
     * outside 0 to 23 matches no case and is ignored; getEventHour only returns values in that
     * range.
     */
    private void hourOfDay(int hour, long usageTime, String name) {

        switch (hour) {
            case 0:
                d0 = d0 + usageTime;
                mMap.put(hour, d0);
                break;
            case 1:
                d1 = d1 + usageTime;
                mMap.put(hour, d1);
                break;
            case 2:
                d2 = d2 + usageTime;
                mMap.put(hour, d2);
                break;
            case 3:
                d3 = d3 + usageTime;
                mMap.put(hour, d3);
                break;
            case 4:
                d4 = d4 + usageTime;
                mMap.put(hour, d4);
                break;
            case 5:
                d5 = d5 + usageTime;
                mMap.put(hour, d5);
                break;
            case 6:
                d6 = d6 + usageTime;
                mMap.put(hour, d6);
                break;
            case 7:
                d7 = d7 + usageTime;
                mMap.put(hour, d7);
                break;
            case 8:
                d8 = d8 + usageTime;
                mMap.put(hour, d8);
                break;
            case 9:
                d9 = d9 + usageTime;
                mMap.put(hour, d9);
                break;
            case 10:
                d10 = d10 + usageTime;
                mMap.put(hour, d10);
                break;
            case 11:
                d11 = d11 + usageTime;
                mMap.put(hour, d11);
                break;
            case 12:
                d12 = d12 + usageTime;
                mMap.put(hour, d12);
                break;
            case 13:
                d13 = d13 + usageTime;
                mMap.put(hour, d13);
                break;
            case 14:
                d14 = d14 + usageTime;
                mMap.put(hour, d14);
                break;
            case 15:
                d15 = d15 + usageTime;
                mMap.put(hour, d15);
                break;
            case 16:
                d16 = d16 + usageTime;
                mMap.put(hour, d16);
                break;
            case 17:
                d17 = d17 + usageTime;
                mMap.put(hour, d17);
                break;
            case 18:
                d18 = d18 + usageTime;
                mMap.put(hour, d18);
                break;
            case 19:
                d19 = d19 + usageTime;
                mMap.put(hour, d19);
                break;
            case 20:
                d20 = d20 + usageTime;
                mMap.put(hour, d20);
                break;
            case 21:
                d21 = d21 + usageTime;
                mMap.put(hour, d21);
                break;
            case 22:
                d22 = d22 + usageTime;
                mMap.put(hour, d22);
                break;
            case 23:
                d23 = d23 + usageTime;
                mMap.put(hour, d23);
                break;
        }
    }

    /**
     * Converts epoch milliseconds to the 0 to 23 hour in the device's default time zone via
     * Calendar.
     */
    private int getEventHour(@SuppressWarnings("SameParameterValue") long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Starts one timeline task per app, each given the same date key and that app's package name.
     * On the thread-pool executor their callbacks can arrive in any order, and all of them add
     * into the same totals.
     */
    private void fetchCustomChartViewData(Context context, List<AppData> list, String key) {
        for (AppData each : list) {
            FetchCustomDateAppTimelineTask fetchAppTimelineTask = new FetchCustomDateAppTimelineTask(context, this::getEachAppData, key);
            fetchAppTimelineTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, each.mPackageName);
        }
    }

    /**
     * Drops USER_INTERACTION and NONE events. For each ACTIVITY_PAUSED event it inserts a copy
     * whose type is set to -1 just before the original. For example, [RESUMED, USER_INTERACTION,
     * PAUSED] becomes [RESUMED, copy(-1), PAUSED].
     */
    private void getEachAppData(List<AppData> list) {
        List<AppData> data = new ArrayList<>();
        for (AppData usageData : list) {
            if (usageData.mEventType != UsageEvents.Event.USER_INTERACTION && usageData.mEventType != UsageEvents.Event.NONE) {
                if (usageData.mEventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                    AppData appData = usageData.copy();
                    appData.mEventType = -1;
                    data.add(appData);
                }
                data.add(usageData);
            }
        }
        addHourlyData(data);
    }

    /**
     * Counts only entries whose type is still ACTIVITY_PAUSED, so the -1 copies add nothing and
     * each pause is counted once. The whole mUsageTime of a pause goes to the hour of its
     * mEventTime; no amount is split across hours.
     */
    private void addHourlyData(List<AppData> list) {
        for (AppData appData : list) {
            if (appData.mEventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                hourOfDay(getEventHour(appData.mEventTime), appData.mUsageTime, appData.mName);
            }
        }
    }
}
