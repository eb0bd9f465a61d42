/*
 * Sticky service that, once created, watches for app install, replace and removal broadcasts
 * through SleepingReciever. On 8.0 and above it first moves to the foreground with a bare
 * notification on the channel shared with DeviceUnlockService. That is needed because
 * PlugInControl starts it with startForegroundService on those versions. The static
 * isServiceExists flag is raised in onStartCommand and cleared in onDestroy, where the receiver is
 * also unregistered.
 */
package com.rennelia.appmonitor.sleepingapp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.service.DeviceUnlockService;

public class BoosterService extends Service {
    private final IntentFilter batteryChanged = new IntentFilter(
            Intent.ACTION_BATTERY_CHANGED);
    /**
     * Static, so it reflects only this process; it stays false between onCreate and the first
     * onStartCommand.
     */
    public static boolean isServiceExists = false;
    public String statuses[] = new String[]{"status_unplugged", "status_unknown",
            "status_charging", "status_discharging", "status_not_charging",
            "status_fully_charged"};

    private SleepingReciever sleepingReceiver;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isServiceExists = true;
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isServiceExists = false;
        // Pairs with the registerReceiver call at the end of onCreate.
        unregisterReceiver(sleepingReceiver);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // On 8.0+ a service started with startForegroundService must call startForeground within a
        // few seconds or the system stops it with an error. The ID must not be 0, and from 8.1 the
        // notification's channel must exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(
                    DeviceUnlockService.NOTIFICATION_CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            super.startForeground(1, new NotificationCompat.Builder(this, DeviceUnlockService.NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_notification).build());
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_INSTALL);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        filter.addDataScheme("package");
        sleepingReceiver= new SleepingReciever();
        System.out.println("ding ping booster service");
        registerReceiver(sleepingReceiver,filter);

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
