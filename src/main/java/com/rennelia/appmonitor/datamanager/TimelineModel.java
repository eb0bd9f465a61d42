/*
 * Plain holder for one app event: names, event type and time, and usage time.
 */
package com.rennelia.appmonitor.datamanager;

public class TimelineModel {
    public String mName;
    public String mPackageName;
    public int mEventType;
    public long mEventTime;
    public long mUsageTime;
}
