/*
 * Starts BoosterService once the device finishes booting. It uses startForegroundService on 8.0
 * and above, where an app in the background may not start a plain service, and startService on
 * older versions.
 */
package com.rennelia.appmonitor.sleepingapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class PlugInControl extends BroadcastReceiver {

    private BatteryPreference preferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        preferences = new BatteryPreference(context);
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The started service must then call startForeground within a few seconds, which
                // BoosterService does in onCreate.
                context.startForegroundService(new Intent(context, BoosterService.class));
            } else {
                context.startService(new Intent(context, BoosterService.class));
            }
            System.out.println("<<< Boost Completed");

        }
    }

}
