package com.rennelia.appmonitor.datamanager;

/**
 * One app's usage of a day as AlarmService records it. Its fields are public and set directly.
 */
public class HistoryItem {
    public String mName;
    public String mPackageName;
    public long mMobileTraffic;
    public long mWifiTraffic;
    public int mIsSystem;
    public long mDuration;
    public long mTimeStamp;
    public String mDate;
}
