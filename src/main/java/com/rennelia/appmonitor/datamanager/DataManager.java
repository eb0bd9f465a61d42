package com.rennelia.appmonitor.datamanager;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;
import android.provider.Settings;

import com.rennelia.appmonitor.util.AppConstants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Reads app usage from the usage events Android records. A session runs from an app's
 * ACTIVITY_RESUMED event to its next ACTIVITY_PAUSED event. Periods use the AppConstants codes:
 * TODAY and YESTERDAY, WEEKLY (the last 7 days) and MONTHLY (the last 30 days), both up to now.
 * The first int of the list queries is passed by every caller as 0 and not read.
 */
public class DataManager {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static DataManager mInstance;

    public DataManager() {
    }

    public static synchronized DataManager getInstance() {
        if (mInstance == null) {
            mInstance = new DataManager();
        }
        return mInstance;
    }

    /**
     * True when the user has granted this app usage access.
     */
    public boolean hasPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Opens the system screen where usage access is granted.
     */
    public void requestPermission(Context context) {
        context.startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public List<AppData> getApps(Context context, int sort, int period) {
        long[] range = getRange(period);
        return getAppsBetween(context, range[0], range[1]);
    }

    /**
     * Usage of the day given as ddMMyyyy.
     */
    public List<AppData> getCustomDateApps(Context context, int sort, int period, String day) {
        long start = parseDay(day);
        return getAppsBetween(context, start, start + DAY);
    }

    /**
     * Usage of one day of the last week (ITERATE_WEEKLY, index 0 to 7) or month (ITERATE_MONTHLY,
     * index 0 to 29). The last index is today, each lower index a day earlier.
     */
    public List<AppData> iterateWeeklyOrMonthly(Context context, int sort, int period, int dayIndex) {
        int lastIndex = period == AppConstants.ITERATE_WEEKLY ? 7 : 29;
        long start = startOfToday() - (lastIndex - dayIndex) * DAY;
        return getAppsBetween(context, start, start + DAY);
    }

    public List<AppData> getTargetAppTimeline(Context context, String packageName, int period) {
        long[] range = getRange(period);
        return getTimelineBetween(context, packageName, range[0], range[1]);
    }

    public List<AppData> getCustomDateTargetTimeline(Context context, String packageName, String day) {
        long start = parseDay(day);
        return getTimelineBetween(context, packageName, start, start + DAY);
    }

    /**
     * One entry per app with a session in the range: its foreground time, its number of launches
     * and the time of its last event, the most used first. A session open at the start of the
     * range counts from the start, one still open counts up to the end of the range or now.
     */
    private List<AppData> getAppsBetween(Context context, long start, long end) {
        Map<String, AppData> apps = new LinkedHashMap<>();
        Map<String, Long> resumed = new HashMap<>();
        UsageEvents events = queryEvents(context, start, end);
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            int type = event.getEventType();
            if (type != UsageEvents.Event.ACTIVITY_RESUMED && type != UsageEvents.Event.ACTIVITY_PAUSED) {
                continue;
            }
            String packageName = event.getPackageName();
            AppData app = apps.get(packageName);
            if (app == null) {
                app = newEntry(context, packageName);
                apps.put(packageName, app);
                if (type == UsageEvents.Event.ACTIVITY_PAUSED) {
                    resumed.put(packageName, start);
                }
            }
            app.mEventTime = event.getTimeStamp();
            if (type == UsageEvents.Event.ACTIVITY_RESUMED) {
                app.mCount++;
                if (!resumed.containsKey(packageName)) {
                    resumed.put(packageName, event.getTimeStamp());
                }
            } else if (resumed.containsKey(packageName)) {
                app.mUsageTime += event.getTimeStamp() - resumed.remove(packageName);
            }
        }
        long stop = Math.min(end, System.currentTimeMillis());
        for (Map.Entry<String, Long> open : resumed.entrySet()) {
            apps.get(open.getKey()).mUsageTime += Math.max(0, stop - open.getValue());
        }
        List<AppData> list = new ArrayList<>(apps.values());
        Collections.sort(list, (one, two) -> Long.compare(two.mUsageTime, one.mUsageTime));
        return list;
    }

    /**
     * The app's sessions as events in time order: each ACTIVITY_RESUMED followed by its
     * ACTIVITY_PAUSED, whose mUsageTime is the session's length. A pause with no resume before it
     * in the range is left out; a session still open ends the list with its resume.
     */
    private List<AppData> getTimelineBetween(Context context, String packageName, long start, long end) {
        List<AppData> list = new ArrayList<>();
        AppData open = null;
        UsageEvents events = queryEvents(context, start, end);
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (!packageName.equals(event.getPackageName())) {
                continue;
            }
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED && open == null) {
                open = newEntry(context, packageName);
                open.mEventType = UsageEvents.Event.ACTIVITY_RESUMED;
                open.mEventTime = event.getTimeStamp();
                list.add(open);
            } else if (event.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED && open != null) {
                AppData pause = newEntry(context, packageName);
                pause.mEventType = UsageEvents.Event.ACTIVITY_PAUSED;
                pause.mEventTime = event.getTimeStamp();
                pause.mUsageTime = pause.mEventTime - open.mEventTime;
                list.add(pause);
                open = null;
            }
        }
        return list;
    }

    private UsageEvents queryEvents(Context context, long start, long end) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        return manager.queryEvents(start, end);
    }

    private AppData newEntry(Context context, String packageName) {
        AppData app = new AppData();
        app.mPackageName = packageName;
        PackageManager pm = context.getPackageManager();
        try {
            app.mName = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            app.mName = packageName;
        }
        return app;
    }

    /**
     * Start and end of a period; an unknown code gives today.
     */
    private long[] getRange(int period) {
        long today = startOfToday();
        long now = System.currentTimeMillis();
        switch (period) {
            case AppConstants.YESTERDAY:
                return new long[]{today - DAY, today};
            case AppConstants.WEEKLY:
                return new long[]{today - 6 * DAY, now};
            case AppConstants.MONTHLY:
                return new long[]{today - 29 * DAY, now};
            default:
                return new long[]{today, now};
        }
    }

    private long startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private long parseDay(String day) {
        try {
            return new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).parse(day).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a ddMMyyyy date: " + day, e);
        }
    }
}
