/*
 * Plain data holder with public fields; total_count is boxed, so it may be null, unlike
 * hourly_count.
 */
package com.rennelia.appmonitor.model;

public class UnlockCount {
    public String date;
    public int hourly_count;
    public Integer total_count;

    public UnlockCount() {
    }
}
