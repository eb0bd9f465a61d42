/*
 * Presenter for the unlock count screen: usage lists load through background tasks and are shown
 * and stored in AppUsageHolder, while bar chart launch counts are read directly from
 * AppMonitorDataBaseV2 according to the selected tab position. A custom-date load shows that day's
 * hourly launch counts and usage, then starts one timeline task per app in the result. The usage
 * time of each ACTIVITY_PAUSED event in those timelines is added to a running total for the hour
 * it occurred in, kept in fields d0 to d23 and copied into mMap. Nothing in this class resets
 * those totals, so they keep growing across loads.
 */
package com.rennelia.appmonitor.presenter;

import android.app.usage.UsageEvents;
import android.content.Context;
import android.os.AsyncTask;

import com.rennelia.appmonitor.contract.UnlockCountContract;
import com.rennelia.appmonitor.database.AppMonitorDataBaseV2;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.delegates.FetchAppUsageTask;
import com.rennelia.appmonitor.delegates.FetchCustomDateAppTimelineTask;
import com.rennelia.appmonitor.delegates.FetchCustomDateUsageTask;
import com.rennelia.appmonitor.util.AppUsageHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnlockCountPresenter implements UnlockCountContract.Presenter {

    /**
     * Maps hour of day (0 to 23) to the running usage total for that hour; after hourOfDay runs,
     * each entry equals the matching dN field.
     */
    private HashMap<Integer, Long> mMap = new HashMap<>();
    private final UnlockCountContract.View mView;
    /**
     * Running usage totals, one field per hour of day; only hourOfDay adds to them, and they start
     * at zero with each new presenter.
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

    public UnlockCountPresenter(UnlockCountContract.View view) {
        mView = view;
    }

    /**
     * Loads usage for the selected filter on the thread pool, shows it, then stores it in
     * AppUsageHolder.
     */
    @Override
    public void fetchAppUsageList(Context context, int selectedFilter) {
        FetchAppUsageTask task = new FetchAppUsageTask(context, (appList, totalTimeInForeground) -> {
            mView.appUsageList(appList, totalTimeInForeground, selectedFilter);
            AppUsageHolder.getInstance().setAppUsageList(appList, totalTimeInForeground);
        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0, selectedFilter);
    }

    /**
     * Picks the bar chart data by tab position: 0 is today's hourly counts plus today's unlock
     * total, 1 is yesterday's hourly counts plus its total, 2 is weekly launch counts and 3 is
     * monthly; any other position calls no view method. The queries run synchronously, so the
     * caller waits for them before the view is called.
     */
    @Override
    public void fetchBarChartData(AppMonitorDataBaseV2 mDatabase, int position) {
        switch (position) {
            case 0:
                if (true) {
                    HashMap<Integer, Integer> uniqueHourlyTotalLaunch = mDatabase.fetchAllColumnsForToday();
                    Integer todayTotalUnlockCount = mDatabase.getTodayTotalUnlockCount();
                    mView.getDailyBarGraphData(uniqueHourlyTotalLaunch, todayTotalUnlockCount, position);
                }
                break;
            case 1:
                if (true) {
                    HashMap<Integer, Integer> pUniqueHourlyTotalLaunch = mDatabase.fetchAllColumnsForYesterday();
                    Integer todayTotalUnlockCount = mDatabase.getYesterdayTotalUnlockCount();
                    System.out.println("get yesterday data 002  " + todayTotalUnlockCount);
                    for (Map.Entry<Integer, Integer> set : pUniqueHourlyTotalLaunch.entrySet()) {
                        System.out.println("get yesterday data 003 value  " + set.getKey() + " " + set.getValue());
                    }

                    mView.getYesterdayBarGraphData(pUniqueHourlyTotalLaunch, todayTotalUnlockCount, position);
                }
                break;
            case 2:
                HashMap<Integer, Integer> weeklyTotalLaunch = mDatabase.getWeeklyLaunchCount();
                mView.getWeeklyBarGraphData(weeklyTotalLaunch, position);
                break;

            case 3:
                HashMap<Integer, Integer> monthlyTotalLaunch = mDatabase.getMonthlyLaunchCount();
                mView.getMonthBarGraphData(monthlyTotalLaunch, position);
                break;

            default:
                break;
        }
    }

    /**
     * Same effect as fetchAppUsageList: a new task on each call, with the view updated before the
     * holder.
     */
    @Override
    public void refreshAppUsageList(Context context, int selectedFilter) {
        FetchAppUsageTask task = new FetchAppUsageTask(context, (appList, totalTimeInForeground) -> {
            mView.appUsageList(appList, totalTimeInForeground, selectedFilter);
            AppUsageHolder.getInstance().setAppUsageList(appList, totalTimeInForeground);
        });
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0, selectedFilter);
    }

    /**
     * The hourly launch query runs at once, on the calling thread. Its map is captured and shown
     * only when the usage task for the same date finishes, just before the usage list, and per-app
     * timelines are then requested for that list.
     */
    @Override
    public void fetchCustomDateChartDate(Context context, AppMonitorDataBaseV2 mDatabase, String date, int filterType) {
        HashMap<Integer, Integer> customDayHourlyTotalLaunch = mDatabase.getCustomDateLaunchCount(date);

        FetchCustomDateUsageTask customDateTask = new FetchCustomDateUsageTask(context, (appList, totalTimeInForeground) -> {
            mView.getCustomBarGraphDate(customDayHourlyTotalLaunch, filterType);
            mView.getCustomDateData(appList, totalTimeInForeground, filterType);
            fetchCustomChartViewData(context,appList,date);
        });
        customDateTask.executeTask(date);

    }



    /**
     * Filters one app's timeline before counting: USER_INTERACTION and NONE events are dropped,
     * and each ACTIVITY_PAUSED event is preceded in the new list by a copy whose type is set to
     * -1, followed by the original.
     */
    private void getEachAppData(List<AppData> appDataList) {
        List<AppData> list = new ArrayList<>();
        for (AppData data : appDataList) {
            if (data.mEventType == UsageEvents.Event.USER_INTERACTION || data.mEventType == UsageEvents.Event.NONE) {
                // skipped event types
            } else {
                if (data.mEventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                    // Only the object returned by copy() is relabelled -1; the original entry
                    // keeps its ACTIVITY_PAUSED type and is added next.
                    AppData usageData = data.copy();
                    usageData.mEventType = -1;
                    list.add(usageData);
                }

                list.add(data);
            }
        }
        addHourlyData(list);
    }

    /**
     * Only entries whose type is still ACTIVITY_PAUSED are counted, so the -1 copies add nothing;
     * for example, a timeline with one pause of 60000 ms at 09:15 adds 60000 to hour 9.
     */
    private void addHourlyData(List<AppData> listAppData) {
        for (AppData appData : listAppData) {
            if (appData.mEventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                hourOfDay(getEventHour(appData.mEventTime), appData.mUsageTime, appData.mName);

            }
        }
    }

    /**
     * Adds usageTime to the total for hourOfDayNo and writes the new total into mMap under the
     * same key. For example, pauses of 30000 and 45000 ms in hour 14 leave both d14 and
     * mMap.get(14) at 75000. Hours outside 0 to 23 match no case and are ignored.
     */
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

    /**
     * Converts an epoch-millisecond time to its hour of day, 0 to 23, using the default time zone.
     */
    private int getEventHour(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        return c.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Starts one timeline task per app in the list, each given its package name and the same date.
     * The tasks run on the thread pool, so their results are added to the hourly totals in
     * whatever order they finish; an empty list starts no task.
     */
    private void fetchCustomChartViewData(Context context, List<AppData> appDataList, String dateValue) {
        for (AppData data : appDataList) {

            FetchCustomDateAppTimelineTask timelineFragmentTask = new FetchCustomDateAppTimelineTask(context, (timelineList) -> {
                getEachAppData(timelineList);
            }, dateValue);
            timelineFragmentTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data.mPackageName);
        }


    }
}
