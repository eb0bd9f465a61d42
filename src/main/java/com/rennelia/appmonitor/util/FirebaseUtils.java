/*
 * Holds the strings used as Firebase Analytics event names, plus one static helper that logs an
 * event. A caller passes a Context and one of these constants. The helper gets the
 * FirebaseAnalytics instance for that context, builds a Bundle whose only entry maps the key to
 * itself, and logs an event with the key as its name. No state is kept between calls, and the
 * constants are grouped by screen or feature under the comments beside them.
 */
package com.rennelia.appmonitor.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Changing a constant's value changes the event name recorded in analytics, while renaming the
 * field does not.
 */
public class FirebaseUtils {

    // On boarding
    public static final String SPLASH_LET_START = "AN_Let_start";

    //UsageCount
    public static final String UNLOCK_TODAY = "AN_Unlock_Today ";
    public static final String UNLOCK_YESTERDAY = "AN_Unlock_Yesterday";
    public static final String UNLOCK_WEEK = "AN_Unlock_Week";
    public static final String UNLOCK_MONTH = "AN_Unlock_Month";
    public static final String UNLOCK_CUSTOM = "AN_Unlock_Custom";
    public static final String UNLOCK_COUNT_CLICK = "AN_Unlock_count_click";
    public static final String UNLOCK_SORT = "AN_Unlock_Sort";

    //UsageTime
    public static final String USAGE_TIME_CLICK = "AN_Usage_time_click";

    //AppUsage
    public static final String APPUSAGE_TODAY = "AN_AppInfo_Today";
    /**
     * These values carry the AN_AppInfo_ prefix, while the BARGRAPH_* values below carry
     * AN_AppUsage_, so reports must be matched by value rather than by field name.
     */
    public static final String APPUSAGE_YESTERDAY = "AN_AppInfo_Yesterday";
    public static final String APPUSAGE_WEEK = "AN_AppInfo_Week";
    public static final String APPUSAGE_MONTH = "AN_AppInfo_Month";
    public static final String APPUSAGE_CUSTOM = "AN_AppInfo_Custom";
    public static final String APPUSAGE_SET = "AN_AppInfo_Set_Usage_Limit";
    public static final String APPUSAGE_CHECK = "AN_AppInfo_Check_Update";
    public static final String APPUSAGE_UNINSTALL = "AN_AppInfo_Uninstall";
    /**
     * Firebase event names are case-sensitive, so this all-capitals value is reported under
     * exactly this spelling.
     */
    public static final String APPUSAGE_LAUNCH = "AN_APPUSAGE_LAUNCH";

    /**
     * Bar graph events for each date range, plus a sorting event.
     */
    public static final String BARGRAPH_TODAY = "AN_AppUsage_Today";
    public static final String BARGRAPH_YESTERDAY = "AN_AppUsage_yesterday";
    public static final String BARGRAPH_WEEK = "AN_AppUsage_Week";
    public static final String BARGRAPH_MONTH = "AN_AppUsage_Month";
    public static final String BARGRAPH_CUSTOM = "AN_AppUsage_Custom";
    public static final String BAR_GRAPH_SORT = "AN_app_usage_sorting";

    //Profile
    public static final String PROFILE_PROCEED = "AN_Profile_proceed";

    //AppRecovery
    public static final String TOOLS_APP_RECOVERY = "AN_app_recovery";
    public static final String APP_RECOVERY_RESTORE = "AN_AppRecovery_restore";
    public static final String APPRECOVERY_REFRESH = "AN_app_recovery_refresh";

    //MoreDetails
    public static final String TOOLS_MORE = "AN_more_details";
    public static final String TOOLS_PHONE_DETAILS = "AN_Phone_Details";
    public static final String TOOLS_SIM_DETAILS = "AN_Sim_details";

    //Profile save
    public static final String PROFILE_SAVE = "AN_Profile_save";

    //Batch uninstall
    public static final String TOOLS_BATCH_UNINSTALL = "AN_Batch_Unistaller";
    /**
     * Despite its generic field name, this value belongs to the batch uninstall group, and it
     * differs from TOOLS_BATCH_UNINSTALL above.
     */
    public static final String UNINSTALL = "AN_Batch_uninstall";
    public static final String BATCH_REFRESH = "AN_Batch_Refresh";
    public static final String BATCH_SORT = "AN_Batch_Sorting";
    public static final String BATCH_SEARCH = "AN_Batch_Search";

    //password
    public static final String PASSWORD_ENABLE = "AN_PASSWORD_ENABLE";
    public static final String PASSWORD_NEXT = "AN_PASSWORD_NEXT";

    /**
     * Each switch state has its own event rather than an on/off parameter, because the helper
     * below can attach no value other than the key itself.
     */
    public static final String SETTINGS_NOTIFICATION_ON = "AN_Settings_Notification_ON";
    public static final String SETTINGS_NOTIFICATION_OFF = "AN_Settings_Notification_OFF";
    public static final String SETTINGS_PHONE_UNLOCK_TIME= "AN_Settings_set_phone_unlock_time";

    public static final String SETTINGS_NOTIFICATION_ON_FIRST_LAUNCH = "AN_Settings_Notification_ON_FirstLaunch";
    public static final String SETTINGS_NOTIFICATION_OFF_FIRST_LAUNCH = "AN_Settings_Notification_OFF_FirstLaunch";

    public static final String SET_TARGET_TIME = "AN_SET_TARGET_TIME";
    public static final String SETTINGS_PHONE_UNLOCK_TIME_FIRST_LAUNCH = "AN_Settings_set_phone_unlock_time_first_launch";

    /**
     * As with the ON/OFF pairs, each notification period gets a separate event name, since no
     * period value can be sent with the event.
     */
    public static final String TWO_DAYS_NOTIFICATION_SETTINGS = "AN_TWO_DAYS_NOTIFICATION_SETTINGS";
    public static final String DAILY_NOTIFICATION_SETTINGS = "AN_DAILY_NOTIFICATION_SETTINGS";
    public static final String SETTINGS_USAGE_TIMER_FIRST_LAUNCH = "AN_Settings_usage_timer_first_launch";
    public static final String SETTINGS_USAGE_TIMER = "AN_Settings_usage_timer";

    public static final String SEVEN_DAY_NOTIFICATION_SETTINGS = "AN_SEVEN_DAY_NOTIFICATION_SETTINGS";
    public static final String FIFTEEN_DAY_NOTIFICATION_SETTINGS = "AN_FIFTEEN_DAY_NOTIFICATION_SETTINGS";
    public static final String MONTHLY_NOTIFICATION_SETTINGS = "AN_MONTHLY_NOTIFICATION_SETTINGS";

    public static final String SPECIFIC_APPUSAGE_SPLASH_NOTIFY =  "AN_SPECIFIC_APPUSAGE_SPLASH_NOTIFY ";
    public static final String SPECIFIC_APPUSAGE_SETTINGS_NOTIFY = "AN_SPECIFIC_APPUSAGE_SETTINGS_NOTIFY";
    public static final String TOTAL_APPUSAGE_SETTING_NOTIFY = "AN_TOTAL_APPUSAGE_SETTINGS_NOTIFY";
    public static final String TOTAL_APPUSAGE_VIEWDETAIL_NOTIFY = "AN_TOTAL_APPUSAGE_VIEWDETAIL_NOTIFY";

    /**
     * Notification events come in two kinds: _CLICK or _Click values for taps, and _TRIGGER or
     * Trigger values for the notification being raised.
     */
    public static final String NOTIFY_TOTAL_APPUSAGECLICK = "AN_Notify_TotalAppUsage_Click";
    public static final String NOTIFY_TOTAL_APPUSAGE_TRIGGER = "AN_Total_AppUsage_Trigger";

    public static final String NOTIFY_SPECIFICAPP_CLICK = "AN_Notify_SpecifiApp_Click";
    public static final String NOTIFY_SPECIFIC_APP_TRIGGER = "AN_Specific_app_notify";

    public  static final String NOTIFY_GOAL_TRIGGER = "AN_Notification_Goal_Trigger";
    public static final String NOTIFY_GLOBAL_APPUSAGE_CLICK =  "AN_Notify_global_click";
    public static final String APP_TOTAL_APPUSAGE_NOTIFY_CLICK = "AN_Total_appUsage_Notify_click";


    public static final String NOTIFY_UNLOCK_COUNT_CLICK = "AN_Notify_unlock_count";
    public static final String NOTIFY_UNLOCK_TRIGGER = "AN_Notify_Unlock_Trigger";

    public static final String SOFTWARE_UPDATE_NOTIFY_CLICK = "AN_Notify_Software_update";
    public static final String SOFTWARE_UPDATE_NOTIFY = "AN_Software_Update_Notify_Trigger";

    public static final String TOOLS_SOFTWARE_UPDATE = "AN_Software_update";

    public static final String SOFTWARE_DOWNLOAD_APPS = "AN_Downloaded_Apps";
    public static final String SOFTWARE_SYSTEM_APPS = "AN_System_Apps";
    public static final String SOFTWARE_CANCEL_NOTIFY = "AN_SOFTWARE_CANCEL_NOTIFY";

    public static final String SYSTEM_SETTINGS = "AN_Software_Settings";

    //password Dialog Enter
    public static final String SETTINGS_PASSWORD_PROTECTION_ON = "AN_Setting_Password_Protection_ON";
    public static final String SETTINGS_PASSWORD_PROTECTION_OFF = "AN_Setting_Password_Protection_OFF";
    public static final String SETTINGS_PASSWORD_PROTECTION_ON_FIRST_LAUNCH = "AN_Setting_Password_Protection_ON_First_Launch";
    public static final String SETTINGS_PASSWORD_PROTECTION_OFF_FIRST_LAUNCH = "AN_Setting_Password_Protection_OFF_First_Launch";
    public static final String SETTINGS_PASSWORD_RECOVERY_FIRST_TIME = "AN_Settings_Password_recovery_firstTime";
    public static final String SETTINGS_PASSWORD_RECOVERY = "AN_Settings_Password_recovery";
    public static final String PENDING_UPDATE = "AN_All_pending_update";

    /**
     * Addiction screen events for each date range, plus one for the level.
     */
    public static final String ADDICTION_TODAY="AN_Addiction_today";
    public static final String ADDICTION_YESTERDAY = "AN_Addiction_yesterday";
    public static final String ADDICTION_WEEK= "AN_Addiction_week";
    public static final String ADDICTION_MONTH ="AN_Addiction_month";
    public static final String ADDICTION_CUSTOM = "AN_Addiction_custom";
    public static final String ADDICTION_LEVEL = "AN_ddiction_Level";

    /**
     * Logs one event named by key. Any Context works, because it is only passed through to
     * getInstance.
     */
    public static void onClickButtonFirebaseAnalytics(Context activity, String key) {
        FirebaseAnalytics mFirebaseAnalytic;
        // getInstance returns a shared singleton, so calling it on every click does not create a
        // new analytics client.
        mFirebaseAnalytic = FirebaseAnalytics.getInstance(activity);
        Bundle bundle = new Bundle();
        // The key serves as both the parameter name and the value, so it must also follow
        // Firebase's parameter-name rules. For example, AN_Batch_Search is logged as event
        // AN_Batch_Search with the single parameter AN_Batch_Search="AN_Batch_Search".
        bundle.putString(key, key);
        // logEvent queues the event for later batched upload, so this call neither blocks nor
        // reports whether delivery succeeded.
        mFirebaseAnalytic.logEvent(key, bundle);
    }
}
