package com.rennelia.appmonitor.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Formats and conversions the usage screens share. Durations are in milliseconds.
 */
public class AppUtils {

    private static final long SECOND = 1000;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;

    /**
     * Hours, minutes and seconds, leaving out leading zero units: 3723000 gives "1h 2m 3s", 65000
     * gives "1m 5s" and 0 gives "0s".
     */
    public static String formatMilliSeconds(long millis) {
        long hours = millis / HOUR;
        long minutes = millis % HOUR / MINUTE;
        long seconds = millis % MINUTE / SECOND;
        if (hours > 0) {
            return hours + "h " + minutes + "m " + seconds + "s";
        }
        if (minutes > 0) {
            return minutes + "m " + seconds + "s";
        }
        return Math.max(seconds, 0) + "s";
    }

    /**
     * Hours and minutes: 5400000 gives "1h 30m".
     */
    public static String getTimeinHours(long millis) {
        return millis / HOUR + "h " + millis % HOUR / MINUTE + "m";
    }

    /**
     * Whole minutes: 150000 gives "2 min".
     */
    public static String formatMinutes(long millis) {
        return millis / MINUTE + " min";
    }

    /**
     * The local hour of day, 0 to 23, of a time.
     */
    public static String getRunningHour(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * A duration in minutes, with the fraction.
     */
    public static float getAbsoluteTimeFrames(long millis) {
        return (float) millis / MINUTE;
    }

    /**
     * A duration in whole minutes, so less than a minute gives 0.
     */
    public static float getAbsoluteGraphTimeFrames(long millis) {
        return millis / MINUTE;
    }

    /**
     * A duration in hours, with the fraction.
     */
    public static float getAbsoluteTimeinHours(long millis) {
        return (float) millis / HOUR;
    }

    /**
     * The date label of a day of the weekly graph: index 7 is today, index 0 a week ago.
     */
    public static String getPastDateByIndex(int index) {
        return getPastDate(7 - index);
    }

    /**
     * The date label of a day of the monthly graph: index 29 is today, index 0 29 days ago.
     */
    public static String getPastMonthDateByIndex(int index) {
        return getPastDate(29 - index);
    }

    private static String getPastDate(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -daysAgo);
        return new SimpleDateFormat("dd MMM", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Midnight at the start of yesterday.
     */
    public static long getYesterdayTimestamp() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * The app's icon, or the system's default icon for a package that is not installed.
     */
    public static Drawable getPackageIcon(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return pm.getDefaultActivityIcon();
        }
    }

    public static boolean isSystemApp(PackageManager pm, String packageName) {
        try {
            return (pm.getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Bytes in the largest binary unit that keeps the number at 1 or more: 1536 gives "1.5 KB".
     */
    public static String humanReadableByteCount(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.getDefault(), "%.1f %sB", bytes / Math.pow(1024, exp), "KMGTPE".charAt(exp - 1));
    }

    /**
     * Shows the home screen.
     */
    public static void goToHome(Context context) {
        context.startActivity(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
