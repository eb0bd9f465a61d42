package com.rennelia.appmonitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Process;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/**
 * Test helper for the Robolectric device: puts the clock's zone where it is noon now, so times
 * earlier today and on past days are always in the past; installs apps, records their usage
 * sessions, grants usage access, and lets background loads finish.
 */
public class TestDevice {

    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final TimeZone saved = TimeZone.getDefault();

    public static TestDevice atNoon() {
        TestDevice clock = new TestDevice();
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
        shadowOf(context.getPackageManager()).setApplicationIcon(packageName,
                new BitmapDrawable(context.getResources(), Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
        return info;
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds or about five seconds
     * have passed; the app's loads run on background threads and post their results back.
     */
    public static void settle(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the app to start the given activity and returns its intent; intents for other
     * activities started meanwhile are passed over. Null when it is not started.
     */
    public static Intent startedActivity(Context context, Class<?> activity) {
        Intent[] found = new Intent[1];
        settle(() -> {
            Intent intent;
            while ((intent = shadowOf((Application) context.getApplicationContext()).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(activity.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        return found[0];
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
