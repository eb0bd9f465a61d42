/*
 * Keeps the stored list of apps awaiting an update in step with package changes. When a package is
 * replaced or removed, its name is taken out of the list held in AppSharedPreferences, and the
 * list is written back. The list is reloaded on every broadcast, so nothing carries over between
 * deliveries.
 */
package com.rennelia.appmonitor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.rennelia.appmonitor.util.AppSharedPreferences;

import java.util.ArrayList;

public class AppBroadcastReceiver extends BroadcastReceiver {

    /**
     * Package name taken from the intent data on each broadcast.
     */
    String packageName;

    private AppSharedPreferences preference;
    private ArrayList<String> updateList;

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        // Package broadcasts carry data such as "package:com.example.app", so splitting on the
        // colon leaves the package name at index 1.
        final String[] data = intent.getDataString().split(":");

        System.out.println("here is my intent data ding  " + intent.getExtras());

        preference = new AppSharedPreferences(context);
        updateList = preference.getUpdateApps();

        packageName = data[1];
        final Bundle extras = intent.getExtras();
        // An update arrives with EXTRA_REPLACING set to true, so it is handled here before the
        // action is checked.
        if (extras.containsKey(Intent.EXTRA_REPLACING) && extras.getBoolean(Intent.EXTRA_REPLACING)) {
            System.out.println("BootReceiver.onReceive "+packageName);
            System.out.println("11298 checking size "+updateList.size());
            for (int j =0;j<updateList.size();j++) {
                if(updateList.get(j).equals(packageName)){
                    // remove(Object) drops the first equal entry. Breaking right away stops the
                    // loop from reading indexes that shifted after the removal.
                    updateList.remove(packageName);
                    System.out.println("DownLoadAppDetails.onActivityResult 0");
                    break;
                }
                System.out.println("DownLoadAppDetails.onActivityResult 1");
            }
            System.out.println("11298 checking size again "+updateList.size());
            // The list is saved even when nothing matched, which rewrites it unchanged.
            preference.setUpdateApps(updateList);
        } else if (action.equals(Intent.ACTION_PACKAGE_REMOVED)) {
            System.out.println("11298 checking size "+updateList.size());
            for (int j =0;j<updateList.size();j++) {
                if(updateList.get(j).equals(packageName)){
                    updateList.remove(packageName);
                    System.out.println("DownLoadAppDetails.onActivityResult 0");
                    break;
                }
                System.out.println("DownLoadAppDetails.onActivityResult 1");
            }
            System.out.println("11298 checking size again "+updateList.size());
            preference.setUpdateApps(updateList);
        }
    }
}
