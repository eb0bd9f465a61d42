package com.rennelia.appmonitor.datamanager;

/**
 * One app's usage in a period, or one of its usage events in a timeline. Extends the timeline
 * entry with the counters the usage screens read. Its fields are public and set directly.
 */
public class AppData extends TimelineModel {
    public String mImage;
    public int mCount;
    public long mMobile;
    public long mWifi;
    public long mUsageForegroundTime;
    public boolean mCanOpen;

    /**
     * A field-by-field copy, so changing the copy's event type leaves this entry as it was.
     */
    public AppData copy() {
        AppData data = new AppData();
        data.mName = mName;
        data.mPackageName = mPackageName;
        data.mEventType = mEventType;
        data.mEventTime = mEventTime;
        data.mUsageTime = mUsageTime;
        data.mImage = mImage;
        data.mCount = mCount;
        data.mMobile = mMobile;
        data.mWifi = mWifi;
        data.mUsageForegroundTime = mUsageForegroundTime;
        data.mCanOpen = mCanOpen;
        return data;
    }
}
