/*
 * Plain holder for an app's package name, display name and creation time.
 */
package com.rennelia.appmonitor.datamanager;

public class IgnoreItem {
    public String mPackageName;
    public String mName;
    public long mCreated;
}
