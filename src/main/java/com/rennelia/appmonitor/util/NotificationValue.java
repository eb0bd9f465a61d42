/*
 * Time spans in milliseconds, from one day to thirty days, plus a thirty-minute delay and a
 * six-hour check interval.
 */
package com.rennelia.appmonitor.util;

public class NotificationValue {
  public static final long  NOTIFICATION_ONEDAY = 86400000;
    public static final long  NOTIFICATION_TWODAY = 172800000;
    public static final long  NOTIFICATION_SEVENDAY = 604800000;
    public static final long  NOTIFICATION_FIFTEENDAY = 1296000000;
    /**
     * Needs the L suffix because 2,592,000,000 exceeds the int maximum of 2,147,483,647.
     */
    public static final long  NOTIFICATION_MONTHLYDAY = 2592000000L;
    public static final long  DELAY_TIME = 30 * 60 * 1000;
    public static final long  CHECK_UPDATE = 6 * 60 * 60 * 1000;
}
