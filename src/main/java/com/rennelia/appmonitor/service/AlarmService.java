/*
 * Handles each incoming intent on IntentService's worker thread by asking the DataManager
 * singleton for app data over the AppConstants.YESTERDAY range, passing 0 as the second argument.
 * Each returned AppData is turned into a HistoryItem. The item copies the name, package, mobile
 * and Wi-Fi traffic and usage time, marks system apps as 1 and others as 0, and stamps it with
 * yesterday's timestamp and a formatted date string.
 */
package com.rennelia.appmonitor.service;

import android.app.IntentService;
import android.content.Intent;

import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.datamanager.DataManager;
import com.rennelia.appmonitor.datamanager.HistoryItem;
import com.rennelia.appmonitor.util.AppConstants;
import com.rennelia.appmonitor.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AlarmService extends IntentService {
    private static final String ALARM_SERVICE_NAME = "alarm.service";

    public AlarmService() {
        // The name passed to IntentService is used to name its worker thread.
        super(ALARM_SERVICE_NAME);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        DataManager manager = DataManager.getInstance();
        // The loop body runs once per returned AppData, or not at all if the list is empty.
        for (AppData data : manager.getApps(getApplicationContext(), 0, AppConstants.YESTERDAY)) {
            HistoryItem history = new HistoryItem();
            history.mName = data.mName;
            history.mPackageName = data.mPackageName;
            history.mMobileTraffic = data.mMobile;
            history.mWifiTraffic = data.mWifi;
            // Kept as an int flag rather than a boolean: 1 for a system app, 0 for any other.
            history.mIsSystem = AppUtils.isSystemApp(getPackageManager(), data.mPackageName)
                    ? 1 : 0;
            history.mDuration = data.mUsageTime;
            history.mTimeStamp = AppUtils.getYesterdayTimestamp();
            // Formats in the device's default time zone and locale, so the same timestamp can
            // print differently on another device.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss",
                    Locale.getDefault());
            history.mDate = formatter.format(new Date(history.mTimeStamp));
        }
    }
}
