/*
 * Loads the data behind a usage bar graph for a chosen period and hands it to the view.
 * fetchBarGraphData sends today and yesterday to fetchCustomDateData, which formats the day as a
 * date key. That key loads the day's app list, then one timeline task per app adds paused-event
 * usage into the hourly totals d0 to d23 and a per-load hour map, and the graph is redrawn each
 * time. Weekly and monthly views use FetchWeeklyOrMonthlyTask results directly. mLoadingMap marks
 * the current day load, so callbacks from a replaced load are ignored. fetchAppUsageList can serve
 * the list cached in AppUsageHolder instead of querying again.
 */
package com.rennelia.appmonitor.presenter;

import android.annotation.SuppressLint;
import android.app.usage.UsageEvents;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.rennelia.appmonitor.contract.BarGraphUsageContract;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.delegates.FetchAppUsageTask;
import com.rennelia.appmonitor.delegates.FetchCustomDateAppTimelineTask;
import com.rennelia.appmonitor.delegates.FetchCustomDateUsageTask;
import com.rennelia.appmonitor.delegates.FetchWeeklyOrMonthlyTask;
import com.rennelia.appmonitor.util.AppConstants;
import com.rennelia.appmonitor.util.AppUsageHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class BarGraphUsagePresenter implements BarGraphUsageContract.Presenter {
    private final BarGraphUsageContract.View mView;
    /**
     * d0 through d23 are per-hour running totals for the current day load, zeroed by resetValues
     * and added to by hourOfDay.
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
    /**
     * The hourly map of the day being loaded. Results of a load that a newer one replaced find
     * another map here and are dropped.
     */
    private HashMap<Integer, Long> mLoadingMap;

    public BarGraphUsagePresenter(BarGraphUsageContract.View view) {
        mView = view;
    }

    @Override
    public void fetchBarGraphData(Context context, int history) {
        resetValues();
        switch (history) {
            case AppConstants.TODAY:
                fetchCustomDateData(context, getTodayDate(),history);
                break;
            case AppConstants.YESTERDAY:
                fetchCustomDateData(context, getYesterdayDate(),history);
                break;
            case AppConstants.WEEKLY:
                fetchWeeklyChartData(context);
                break;
            case AppConstants.MONTHLY:
                fetchMonthlyChartData(context, history);
                break;
            // Any other history value starts no load, but the reset above has already been
            // applied.
            default:
        }
    }

    @SuppressLint("StaticFieldLeak")
    private void fetchWeeklyChartData(Context context) {
        FetchWeeklyOrMonthlyTask weeklyTask = new FetchWeeklyOrMonthlyTask(context, data ->
                mView.generateWeeklyGraph(data));
        weeklyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0, AppConstants.ITERATE_WEEKLY);
        System.out.println();
    }

    @SuppressLint("StaticFieldLeak")
    private void fetchMonthlyChartData(Context context, int history) {
        FetchWeeklyOrMonthlyTask monthlyTask = new FetchWeeklyOrMonthlyTask(context,
                data -> mView.generateMonthlyGraph(data, history));
        monthlyTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0, AppConstants.ITERATE_MONTHLY);
    }

    /**
     * Formats the current day as the key that FetchCustomDateUsageTask receives: two-digit day,
     * two-digit month and four-digit year, with no separators, in the default locale.
     */
    private String getTodayDate() {
        return (new SimpleDateFormat("ddMMyyyy", Locale.getDefault())).format(Calendar.getInstance().getTime());
    }

    /**
     * Subtracts one calendar day before formatting, so month and year boundaries roll back
     * correctly.
     */
    private String getYesterdayDate() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        return (new SimpleDateFormat("ddMMyyyy", Locale.getDefault())).format(yesterday.getTime());
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void fetchAppUsageList(Context context, int history) {
        // For history 0, the view gets the list and total last cached in AppUsageHolder and no
        // task runs. The other branch and refreshAppUsageList are what write that cache.
        if (history == 0) {
            mView.appUsageList(AppUsageHolder.getInstance().getAppUsageList(),
                    AppUsageHolder.getInstance().getTotalUsage(), 0);
        } else {
            FetchAppUsageTask fetchAppUsageTask = new FetchAppUsageTask(context, (list, totalUsageTime) -> {
                mView.appUsageList(list, totalUsageTime, history);
                AppUsageHolder.getInstance().setAppUsageList(list, totalUsageTime);
            });
            fetchAppUsageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0, history);
        }

    }

    /**
     * Keeps all events except USER_INTERACTION and NONE, and places a copy marked -1 just before
     * each ACTIVITY_PAUSED event. The copies are then ignored by addHourlyData, which counts only
     * events still marked ACTIVITY_PAUSED.
     */
    private void getEachAppData(List<AppData> list, HashMap<Integer, Long> map) {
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
        addHourlyData(data, map);
    }

    /**
     * Each pause event's whole mUsageTime is added to the hour of its mEventTime in the given map.
     */
    private void addHourlyData(List<AppData> list, HashMap<Integer, Long> map) {
        for (AppData appData : list) {
            if (appData.mEventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                hourOfDay(getEventHour(appData.mEventTime), appData.mUsageTime,
                        appData.mName, map);
            }
        }
    }

    /**
     * Clearing mLoadingMap first ends any load in progress. Zeroing the totals means a new day
     * starts from nothing rather than adding onto the previous day's sums.
     */
    private void resetValues() {
        mLoadingMap = null;
        d0 = 0;
        d1 = 0;
        d2 = 0;
        d3 = 0;
        d4 = 0;
        d5 = 0;
        d6 = 0;
        d7 = 0;
        d8 = 0;
        d9 = 0;
        d10 = 0;
        d11 = 0;
        d12 = 0;
        d13 = 0;
        d14 = 0;
        d15 = 0;
        d16 = 0;
        d17 = 0;
        d18 = 0;
        d19 = 0;
        d20 = 0;
        d21 = 0;
        d22 = 0;
        d23 = 0;
    }

    /**
     * Adds usageTime to the hour's total and stores the new sum in this load's map. For example,
     * d14 at 120000 plus 60000 gives d14 = 180000 and map 14 → 180000. The switch covers every
     * value getEventHour can return.
     */
    private void hourOfDay(int hour, long usageTime, String name, HashMap<Integer, Long> map) {
        switch (hour) {
            case 0:
                d0 = d0 + usageTime;
                map.put(hour, d0);
                break;
            case 1:
                d1 = d1 + usageTime;
                map.put(hour, d1);
                break;
            case 2:
                d2 = d2 + usageTime;
                map.put(hour, d2);
                break;
            case 3:
                d3 = d3 + usageTime;
                map.put(hour, d3);
                break;
            case 4:
                d4 = d4 + usageTime;
                map.put(hour, d4);
                break;
            case 5:
                d5 = d5 + usageTime;
                map.put(hour, d5);
                break;
            case 6:
                d6 = d6 + usageTime;
                map.put(hour, d6);
                break;
            case 7:
                d7 = d7 + usageTime;
                map.put(hour, d7);
                break;
            case 8:
                d8 = d8 + usageTime;
                map.put(hour, d8);
                break;
            case 9:
                d9 = d9 + usageTime;
                map.put(hour, d9);
                break;
            case 10:
                d10 = d10 + usageTime;
                map.put(hour, d10);
                break;
            case 11:
                d11 = d11 + usageTime;
                map.put(hour, d11);
                break;
            case 12:
                d12 = d12 + usageTime;
                map.put(hour, d12);
                break;
            case 13:
                d13 = d13 + usageTime;
                map.put(hour, d13);
                break;
            case 14:
                d14 = d14 + usageTime;
                map.put(hour, d14);
                break;
            case 15:
                d15 = d15 + usageTime;
                map.put(hour, d15);
                break;
            case 16:
                d16 = d16 + usageTime;
                map.put(hour, d16);
                break;
            case 17:
                d17 = d17 + usageTime;
                map.put(hour, d17);
                break;
            case 18:
                d18 = d18 + usageTime;
                map.put(hour, d18);
                break;
            case 19:
                d19 = d19 + usageTime;
                map.put(hour, d19);
                break;
            case 20:
                d20 = d20 + usageTime;
                map.put(hour, d20);
                break;
            case 21:
                d21 = d21 + usageTime;
                map.put(hour, d21);
                break;
            case 22:
                d22 = d22 + usageTime;
                map.put(hour, d22);
                break;
            case 23:
                d23 = d23 + usageTime;
                map.put(hour, d23);
                break;
        }
    }

    /**
     * Converts epoch milliseconds to the 0 to 23 hour of day in the device's default time zone.
     */
    private int getEventHour(@SuppressWarnings("SameParameterValue") long timeInMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeInMillis);
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    @Override
    public void fetchCustomDateData(Context context, String key, int cutoffSet) {
        resetValues();
        // A new map for each load. The check against mLoadingMap compares identity, not contents,
        // so an older map never passes even if it holds equal values.
        HashMap<Integer, Long> map = new HashMap<>();
        mLoadingMap = map;
        FetchCustomDateUsageTask fetchAppUsageTask = new FetchCustomDateUsageTask(context, (appUsageData, totalUsageTime) -> {
            mView.getCustomDateData(appUsageData, totalUsageTime, cutoffSet);
            System.out.println("Custom Offset" + cutoffSet);
            System.out.println("Custom Offset date" + key);
            // Reuses this load's map and cutoffSet, so the timeline callbacks draw into the graph
            // for the day that started them.
            fetchCustomChartViewData(context, appUsageData, key, map, cutoffSet);
        });
        fetchAppUsageTask.executeTask(key);
    }

    /**
     * Starts one timeline task per app, all adding into the shared totals and map while their
     * load is the latest. The graph is drawn again as each app's hours arrive.
     */
    private void fetchCustomChartViewData(Context context, List<AppData> list, String key, HashMap<Integer, Long> map, int cutoffSet) {
        for (AppData each : list) {
            FetchCustomDateAppTimelineTask fetchAppTimelineTask = new FetchCustomDateAppTimelineTask(context, data -> {
                // Guards both the summing and the drawing, so a replaced load neither adds into
                // the newly zeroed totals nor draws stale hours.
                if (map == mLoadingMap) {
                    getEachAppData(data, map);
                    mView.generateCustomDayGraph(map, cutoffSet);
                }
            }, key);
            fetchAppTimelineTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, each.mPackageName);
        }
        (new Handler()).postDelayed(() -> {
            if (map == mLoadingMap) {
                mView.generateCustomDayGraph(map, cutoffSet);
            }
        }, 1200);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void refreshAppUsageList(Context context, int history) {
        FetchAppUsageTask fetchAppUsageTask = new FetchAppUsageTask(context, (list, totalUsageTime) -> {
            mView.appUsageList(list, totalUsageTime, history);
            AppUsageHolder.getInstance().setAppUsageList(list, totalUsageTime);
        });
        fetchAppUsageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0, history);
    }
}
