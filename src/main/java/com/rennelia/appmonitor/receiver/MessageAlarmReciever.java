/*
 * On each alarm it reads today's per-app usage once, sums it, and compares both the per-app and
 * the total figures against hour-based targets held in AppPreference. notifyLimit builds each
 * notice, and its tap intent carries a click value that tells MapperActivity which kind of limit
 * fired. Per-app notices use the package name's hash as their id, so each app's notice replaces
 * its own earlier one, while the total uses one fixed id. The last-notified times saved in
 * AppPreference are the only state carried from one alarm to the next.
 */
package com.rennelia.appmonitor.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.datamanager.DataManager;
import com.rennelia.appmonitor.mapper.MapperActivity;
import com.rennelia.appmonitor.service.DeviceUnlockService;
import com.rennelia.appmonitor.util.AppConstants;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.AppUtils;
import com.rennelia.appmonitor.util.BitmapUtil;
import com.rennelia.appmonitor.util.FirebaseUtils;

import java.util.List;

/**
 * Runs on the repeating usage alarm. While usage notifications are on, it checks today's use
 * against the daily limit, and each app whose limit is switched on against that limit. A limit
 * that is passed is notified at most once per AppPreference.getServiceTime() interval, counted
 * from the last notification of the same kind. Taps go through MapperActivity.
 */
public class MessageAlarmReciever extends BroadcastReceiver {

    /**
     * Milliseconds in an hour; the hour targets are multiplied by it to compare with usage in
     * milliseconds, so a 2 hour target becomes 7,200,000.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    /**
     * Fixed notification id for the total-usage notice, also used as the request code of its tap
     * intent.
     */
    private static final int TOTAL_USAGE_NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        AppPreference preference = new AppPreference(context);
        // With notifications off or usage access missing it returns before any check, so no
        // last-notified time changes.
        if (!preference.getNotificationSwitchStatus() || !DataManager.getInstance().hasPermission(context)) {
            return;
        }
        List<AppData> apps = DataManager.getInstance().getApps(context, 0, AppConstants.TODAY);
        long now = System.currentTimeMillis();
        long total = 0;
        for (AppData app : apps) {
            total += app.mUsageTime;
            // An app qualifies only when its switch and its notification are both on, its usage
            // reaches the target, and the service interval has passed since its last notice; a 1
            // hour target with 65 minutes used qualifies once the last notice is older than the
            // interval.
            if (preference.getAppSwitchStatus(app.mPackageName) && preference.getSpecificAppNotification(app.mPackageName)
                    && app.mUsageTime >= preference.getSpecificAppTimer(app.mPackageName) * HOUR
                    && now - preference.getLastNotificationTime(app.mPackageName) >= preference.getServiceTime()) {
                notifyLimit(context, app.mPackageName.hashCode(), app.mName, app.mUsageTime,
                        preference.getSpecificAppTimer(app.mPackageName), "app_specific_set");
                FirebaseUtils.onClickButtonFirebaseAnalytics(context, FirebaseUtils.NOTIFY_SPECIFIC_APP_TRIGGER);
                // The time is saved only after the notice is sent, so the interval counts from the
                // last notice actually shown.
                preference.setLastNotificationTime(app.mPackageName, now);
            }
        }
        // The total sums every app returned, including apps whose own limit is switched off.
        if (total >= preference.getPhoneUsageTimer() * HOUR
                && now - preference.getLastTotalNotificationTime() >= preference.getServiceTime()) {
            notifyLimit(context, TOTAL_USAGE_NOTIFICATION_ID, "Phone usage", total,
                    preference.getPhoneUsageTimer(), "app_totalappUsage_notify");
            FirebaseUtils.onClickButtonFirebaseAnalytics(context, FirebaseUtils.NOTIFY_TOTAL_APPUSAGE_TRIGGER);
            preference.setLastTotalNotificationTime(now);
        }
    }

    /**
     * Shows a notice with a custom layout giving used time and target hours, whose tap opens
     * MapperActivity with clickValue as a deep-link value. The id is both the notification id and
     * the PendingIntent request code, so notices with different ids keep separate intents, while
     * FLAG_UPDATE_CURRENT refreshes the extras of an intent whose id is reused.
     */
    private void notifyLimit(Context context, int id, String name, long usedTime, int targetHours, String clickValue) {
        Intent intent = new Intent(context, MapperActivity.class)
                .addCategory(context.getPackageName())
                .putExtra("click_type", "deeplink")
                .putExtra("click_value", clickValue);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.custom_specfiic_nottification);
        views.setTextViewText(R.id.app_name, name + ": limit reached !");
        views.setTextViewText(R.id.usedtime, "Time Used ");
        views.setTextViewText(R.id.used_time, AppUtils.formatMilliSeconds(usedTime));
        views.setTextViewText(R.id.targettime, "Usage Target");
        views.setTextViewText(R.id.targetTime, targetHours + " Hour");
        views.setOnClickPendingIntent(R.id.manage, pendingIntent);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels are required from Android 8; creating one that already exists again does not
        // change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(DeviceUnlockService.NOTIFICATION_CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, DeviceUnlockService.NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentText("You have reached the usage limit of " + name)
                .setCustomContentView(views)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // Posting with an id already shown replaces that notice instead of adding another.
        manager.notify(id, builder.build());
    }

    /**
     * The icon as a bitmap, so it can travel to SetActivity as an intent extra.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        return BitmapUtil.drawableToBitmap(drawable);
    }
}
