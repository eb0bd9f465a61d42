/*
 * Holds app-wide constants: integer codes for screens, time ranges and request results, and string
 * keys and prefixes for stored or passed values. The class has no state or behaviour, so each
 * value's meaning comes from the code that compares or concatenates it. AppPreference builds
 * per-package preference keys by putting the three APPEND_ prefixes in front of a caller's string.
 */
package com.rennelia.appmonitor.util;

public class AppConstants {

    public static final String DRAWER_HEADER="drawer_header";
    public static final String MORE_LAYOUT="more_layout";

    /**
     * These two pairs reuse the values 0 and 1, so a value only has meaning within its own pair
     * and must never be compared across the groups.
     */
    public static final  int USAGE_TIME_FRAGMENT=0;
    public static final  int LAUNCH_COUNT_FRAGMENT=1;
    public static final  int PROFILE_FRAGMENT=0;
    public static final  int SETTING_FRAGMENT=1;

    /**
     * These four codes run 0 to 3 without gaps, so any code that treats them as list positions
     * must keep that order.
     */
    public static final  int DASHBOARD_FRAGMENT =0;
    public static final  int TOOLS_FRAGMENT =1;
    public static final  int SETTINGS_FRAGMENT =2;
    public static final  int TIMELINE_FRAGMENT =3;

    /**
     * The range codes TODAY and YESTERDAY are declared last but take 0 and 1, so the eight range
     * codes cover 0 to 7 with no duplicates.
     */
    public static final int WEEKLY = 2;
    public static final int MONTHLY = 3;
    public static final int CUSTOM = 4;
    public static final int ITERATE_WEEKLY = 5;
    public static final int ITERATE_MONTHLY = 6;
    public static final int CUSTOM_DATE = 7;
    public static final int TODAY = 0;
    public static final int YESTERDAY = 1;

    public static final int REQUEST_CODE_ONE=73;
    public static final int REQUEST_CODE_TWO=74;
    public static final int REQUEST_CODE_THREE=75;

    /**
     * AppPreference puts this in front of a package name, so package p is stored under the key
     * "switch." followed by p.
     */
    public static final String APPEND_SWITCH_KEY = "switch.";
    /**
     * Unlike the other two prefixes this one has no trailing dot, so the caller's key is joined
     * directly to "last_notification".
     */
    public static final String APPEND_LAST_NOTIFICATION_KEY = "last_notification";
    public static final String APPEND_SPECIFIC_NOTIFICATION_KEY = "notification.";
    public static final int SORT_DEFAULT=0;

    public static final String KEY_DATA="_data";
    public static final String USAGE_DATA="UsageData";
    public static final String USAGE_TIME="UsageTime";
    public static final String USAGE_LAUNCH_TIME="LaunchTime";
    public static final String USAGE_EVENT_TIME="EventTime";
    public static final String USAGE_LAST_LAUNCH = "LastLaunch";
    public static final String USAGE_RANK = "UsageRank";

    public static final String KEY_SYSTEM="_key_system";
    public static final String KEY_DOWNLOAD="_key_download";
    public static final String KEY_NOTIFICATION="_key_notification";
    public static final String IS_FIRST_TIME = "_is_first_time";
    public static final String KEY_SYSTEM_APP="System Apps";
    public static final String KEY_DOWNLOAD_APP="Downloaded Apps";
    public static final String KEY_UPDATE_FOUND="Update Found";
    /**
     * HH is the 24-hour field, so afternoon times format as 13 to 23 rather than 1 to 11.
     */
    public static final String DATE_FORMAT = "MMM dd, yyyy HH:mm";

    public static final String APP_NAME="apps_name";
    public static final String APP_ICON="apps_icon";
    public static final String PHONE_DETAIL="phone_detail";
    public static final String SIM_DETAILS="sim_details";
    public static final String BATCH_UNINSTALLER="batch_uninstaller";
    public static final String SOFTWARE_UPDATE="software_update";
    public static final String AddictionLevel="addiction_level";
    public static final String INAPP_Text="inapps";
    public static final String APP_RECOVERY="app_recovery";
    /**
     * These permission request codes (92, 93, 171) are distinct from the 73 to 75 request codes,
     * so result handlers can tell them apart.
     */
    public static final int PERMISSION_FOR_PROFILE=92;
    public static final int PERMISSION_FOR_DASHBOARD=93;
    public static final int PERMISSION_READ_PHONE_STATE =171;

    /**
     * The product is done in int arithmetic: 60000 * 60 = 3,600,000, then * 24 = 86,400,000, which
     * fits in an int before it is widened to long.
     */
    public static final long NOTIFICATION_ONEDAY= 60000 * 60 * 24;


    public static final String PARCELABLE_CLASS_NAME="dataholder";
    public static final String EXTRA_PACKAGE_NAME="package_name";

    public static final String SERVICE_ACTION = "service_action";
    public static final String SERVICE_ACTION_CHECK = "service_action_check";

    public static final long USAGE_TIME_MIX = 5000;

}
