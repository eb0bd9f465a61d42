package com.rennelia.appmonitor.util;

import com.rennelia.appmonitor.datamanager.AppData;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last fetched usage list and its total in memory, so screens opened later can show it
 * without fetching again. The list is empty, never null, until the first fetch.
 */
public class AppUsageHolder {

    private static AppUsageHolder mInstance;
    private List<AppData> mAppUsageList = new ArrayList<>();
    private long mTotalUsage;

    public static synchronized AppUsageHolder getInstance() {
        if (mInstance == null) {
            mInstance = new AppUsageHolder();
        }
        return mInstance;
    }

    public synchronized void setAppUsageList(List<AppData> list, long total) {
        mAppUsageList = list;
        mTotalUsage = total;
    }

    public synchronized List<AppData> getAppUsageList() {
        return mAppUsageList;
    }

    public synchronized long getTotalUsage() {
        return mTotalUsage;
    }
}
