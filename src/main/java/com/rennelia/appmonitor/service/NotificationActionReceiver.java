/*
 * Reacts to a "btn_action" broadcast, with the action matched ignoring case. It reads the TYPE_4
 * int extra (0 if absent) into a field, logs it, and cancels the notifications.
 */
package com.rennelia.appmonitor.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationActionReceiver extends BroadcastReceiver {
    int TYPE_4;
    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("NotificationActionReceiver.onReceive ");
        if (intent.getAction().equalsIgnoreCase("btn_action")) {
            TYPE_4 = intent.getIntExtra("TYPE_4",0);
            System.out.println("NotificationCancelReceiver.onReceive"+TYPE_4);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // cancelAll removes every notification this app has posted, not just the one whose
            // button was tapped.
            manager.cancelAll();
        }
    }
}
