package com.rennelia.appmonitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Process;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * Test helper: puts the device clock's zone where it is noon now, so times earlier today and on
 * past days are always in the past; installs apps and records their usage sessions.
 */
public class TestClock {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final TimeZone saved = TimeZone.getDefault();

    public static TestClock atNoon() {
        TestClock clock = new TestClock();
        long now = System.currentTimeMillis();
        int offset = (int) (DAY / 2 - now % DAY);
        TimeZone.setDefault(new SimpleTimeZone(offset, "TestNoon"));
        return clock;
    }

    public void restore() {
        TimeZone.setDefault(saved);
    }

    public long today(int hour, int minute) {
        return daysAgo(0, hour, minute);
    }

    public long daysAgo(int days, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static PackageInfo install(Context context, String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        // An installed app has its package file; an empty one stands for it.
        File apk = new File(context.getCacheDir(), packageName + ".apk");
        try {
            apk.createNewFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(context.getPackageManager()).installPackage(info);
        return info;
    }

    public static void setUsageAccess(Context context, int mode) {
        shadowOf((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), mode);
    }

    public static void session(Context context, String packageName, long start, long minutes) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(manager).addEvent(packageName, start, UsageEvents.Event.ACTIVITY_RESUMED);
        shadowOf(manager).addEvent(packageName, start + minutes * 60_000L, UsageEvents.Event.ACTIVITY_PAUSED);
    }
}
