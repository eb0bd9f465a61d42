/*
 * After the device finishes booting, and only if isKeyChecked returns true, re-arms two repeating
 * wall-clock alarms. One broadcasts to NotificationSoftwareReciever and the other to
 * MessageAlarmReciever. Alarms are cleared on reboot, so this restores them.
 */
package com.rennelia.appmonitor.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rennelia.appmonitor.util.AppSharedPreferences;

public class BootReceiver extends BroadcastReceiver {

    AppSharedPreferences preference;

    @Override
    public void onReceive(Context context, Intent intent) { //device boot completed
        String action = intent.getAction();
        preference = new AppSharedPreferences(context);

        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            if (preference.isKeyChecked()) {
                // Both PendingIntents use request code 0 and flags 0. They stay distinct because
                // their intents target different receiver classes.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                        0, new Intent(context, NotificationSoftwareReciever.class), 0);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (alarmManager != null) {
                    // The first fire and each repeat come after 6 hours: 6 × 3,600,000 ms =
                    // 21,600,000 ms. RTC does not wake the device, so delivery waits until it is
                    // awake.
                    alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR * 6, AlarmManager.INTERVAL_HOUR * 6, pendingIntent);
                }

                PendingIntent pendingIntent1 = PendingIntent.getBroadcast(context,
                        0, new Intent(context, MessageAlarmReciever.class), 0);
                AlarmManager alarmManager1 = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                if (alarmManager1 != null) {
                    System.out.println("SplashFragment.setAlarm");
                    // Fires immediately, then every INTERVAL_FIFTEEN_MINUTES / 15 = 900,000 / 15 =
                    // 60,000 ms, which is once a minute. The system may deliver repeating alarms
                    // later than requested.
                    alarmManager1.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), AlarmManager.INTERVAL_FIFTEEN_MINUTES / 15, pendingIntent1);
                }
            }
        }
    }
}
