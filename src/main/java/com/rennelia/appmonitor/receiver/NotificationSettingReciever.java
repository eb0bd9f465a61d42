package com.rennelia.appmonitor.receiver;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Told by the settings screens that usage notifications were switched off ("setting_notify_action"
 * with TYPE_4 = 4): it stops the repeating usage alarm and removes the notifications shown.
 */
public class NotificationSettingReciever extends BroadcastReceiver {

    public static final String ACTION = "setting_notify_action";
    public static final int TYPE_4 = 4;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION.equals(intent.getAction()) || intent.getIntExtra("TYPE_4", 0) != TYPE_4) {
            return;
        }
        // The same request code and intent as the screens that set the alarm, so this finds it.
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, MessageAlarmReciever.class), 0);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
