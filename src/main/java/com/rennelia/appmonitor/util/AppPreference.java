/*
 * Wraps the app's default SharedPreferences in typed getters and setters, each tied to a fixed key
 * or to a key built from a caller's string. Every setter writes through one shared editor and
 * calls commit() straight away, so the value is stored before the setter returns. Getters fall
 * back to a per-key default when nothing is stored. Twenty-four long slots are written one at a
 * time and read back by position through getByIndex or getTopApps, which pass the raw value
 * through AppUtils.getAbsoluteTimeFrames. The per-package keys are built from the prefixes in
 * AppConstants.
 */
package com.rennelia.appmonitor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Calendar;

/**
 * Sharepreference.
 */

public class AppPreference {

    public static final String TOTAL_APP_USAGE = "total_app_usage";
    public static final String TOTAL_LOCK_COUNT = "total_lock_count";
    /**
     * These are twenty-four long slots, reached by index 0 to 23 through getByIndex and 0 to 5
     * through getTopApps. An unset slot reads as 0, which is the same value clear() writes.
     */
    private static final String KEY_0 = "_key_0";
    private static final String KEY_1 = "_key_1";
    private static final String KEY_2 = "_key_2";
    private static final String KEY_3 = "_key_3";
    private static final String KEY_4 = "_key_4";
    private static final String KEY_5 = "_key_5";
    private static final String KEY_6 = "_key_6";
    private static final String KEY_7 = "_key_7";
    private static final String KEY_8 = "_key_8";
    private static final String KEY_9 = "_key_9";
    private static final String KEY_10 = "_key_10";
    private static final String KEY_11 = "_key_11";
    private static final String KEY_12 = "_key_12";
    private static final String KEY_13 = "_key_13";
    private static final String KEY_14 = "_key_14";
    private static final String KEY_15 = "_key_15";
    private static final String KEY_16 = "_key_16";
    private static final String KEY_17 = "_key_17";
    private static final String KEY_18 = "_key_18";
    private static final String KEY_19 = "_key_19";
    private static final String KEY_20 = "_key_20";
    private static final String KEY_21 = "_key_21";
    private static final String KEY_22 = "_key_22";
    private static final String KEY_23 = "_key_23";
    /**
     * Backs setUnlockCount and getUnlockCount as an int that reads as 0 until set.
     */
    private static final String KEY_UNLOCK_COUNT = "_unlock_count";
    private static final String APP_USAGE = "app_usage";
    private static final String PHONE_USAGE_TIMER = "phone_usage_timer";
    private static final String LOCK_COUNT_TIMER = "lock_count_timer";
    /**
     * Both PHONE_USAGE_TEXT and LOCK_COUNT_TEXT are declared here, but no method in this class
     * reads or writes them.
     */
    private static final String LOCK_COUNT_TEXT = "lock_count_text";
    private static final String PHONE_USAGE_TEXT = "phone_usage_text";
    /**
     * "notifi" holds a boolean switch, while TOTAL_NOTIFICATION_KEY holds a long time. Reading
     * either one with the other's type makes SharedPreferences throw ClassCastException, so the
     * two must stay separate.
     */
    private static final String TOTAL_USAGE_NOTIFICATION_KEY = "notifi";
    private static final String LOCK_COUNT_NOTIFICATION = "lock_count_notification";
    private static final String GOAL_NOTIFICATION_KEY = "goal_notification_key";
    private static final String NOTIFICATION_KEY = "switch_notification";
    private static final String TOTAL_NOTIFICATION_KEY = "total_usage_notification";
    private static final String TIME_KEY = "time_key";
    private static final String SORT_POSITION_KEY = "sort_position";
    private static final String HOME_SORT_POSITION_KEY = "home_sort_position";
    private static final String USERNAME = "username";
    private static final String EMAIL = "email";
    private static final String PROFILE_IMAGE = "profile_image";
    /**
     * A single editor is created in the constructor and reused by every setter, so each put and
     * its commit apply to the same pending edit.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public AppPreference(Context context) {
        // The default preferences file is shared by the whole app, so separate AppPreference
        // instances read and write the same values.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        editor = preferences.edit();
    }

    public void setUnlockCount(int unlockcount) {
        editor.putInt(KEY_UNLOCK_COUNT, unlockcount);
        // commit() writes synchronously, so a getter called right after the setter sees the new
        // value.
        editor.commit();
    }

    public int getUnlockCount() {
        return preferences.getInt(KEY_UNLOCK_COUNT, 0);
    }

    /**
     * Each of the slot setters set0 to set23 follows this pattern: one putLong to its KEY_n, then
     * a commit.
     */
    public void set0(long key) {
        editor.putLong(KEY_0, key);
        editor.commit();
    }

    public long get0() {
        return preferences.getLong(KEY_0, 0);
    }

    public void set1(long key) {
        editor.putLong(KEY_1, key);
        editor.commit();
    }

    public long get1() {
        return preferences.getLong(KEY_1, 0);
    }

    public void set2(long key) {
        editor.putLong(KEY_2, key);
        editor.commit();
    }

    /**
     * From get2 onward the getters return a boxed Long, while get0 and get1 return a primitive.
     * The boxed values are never null, because getLong returns a primitive that is then autoboxed.
     */
    public Long get2() {
        return preferences.getLong(KEY_2, 0);
    }

    public void set3(long key) {
        editor.putLong(KEY_3, key);
        editor.commit();
    }

    public Long get3() {
        return preferences.getLong(KEY_3, 0);
    }

    public void set4(long key) {
        editor.putLong(KEY_4, key);
        editor.commit();
    }

    public Long get4() {
        return preferences.getLong(KEY_4, 0);
    }

    public void set5(long key) {
        editor.putLong(KEY_5, key);
        editor.commit();
    }

    public Long get5() {
        return preferences.getLong(KEY_5, 0);
    }

    public void set6(long key) {
        editor.putLong(KEY_6, key);
        editor.commit();
    }

    public Long get6() {
        return preferences.getLong(KEY_6, 0);
    }

    public void set7(long key) {
        editor.putLong(KEY_7, key);
        editor.commit();
    }

    public Long get7() {
        return preferences.getLong(KEY_7, 0);
    }

    public void set8(long key) {
        editor.putLong(KEY_8, key);
        editor.commit();
    }

    public Long get8() {
        return preferences.getLong(KEY_8, 0);
    }

    public void set9(long key) {
        editor.putLong(KEY_9, key);
        editor.commit();
    }

    public Long get9() {
        return preferences.getLong(KEY_9, 0);
    }

    public void set10(long key) {
        editor.putLong(KEY_10, key);
        editor.commit();
    }

    public Long get10() {
        return preferences.getLong(KEY_10, 0);
    }

    public void set11(long key) {
        editor.putLong(KEY_11, key);
        editor.commit();
    }

    public Long get11() {
        return preferences.getLong(KEY_11, 0);
    }

    public void set12(long key) {
        editor.putLong(KEY_12, key);
        editor.commit();
    }

    public Long get12() {
        return preferences.getLong(KEY_12, 0);
    }

    public void set13(long key) {
        editor.putLong(KEY_13, key);
        editor.commit();
    }

    public Long get13() {
        return preferences.getLong(KEY_13, 0);
    }

    public void set14(long key) {
        editor.putLong(KEY_14, key);
        editor.commit();
    }

    public Long get14() {
        return preferences.getLong(KEY_14, 0);
    }

    public void set15(long key) {
        editor.putLong(KEY_15, key);
        editor.commit();
    }

    public Long get15() {
        return preferences.getLong(KEY_15, 0);
    }

    public void set16(long key) {
        editor.putLong(KEY_16, key);
        editor.commit();
    }

    public Long get16() {
        return preferences.getLong(KEY_16, 0);
    }

    public void set17(long key) {
        editor.putLong(KEY_17, key);
        editor.commit();
    }

    public Long get17() {
        return preferences.getLong(KEY_17, 0);
    }

    public void set18(long key) {
        editor.putLong(KEY_18, key);
        editor.commit();
    }

    public Long get18() {
        return preferences.getLong(KEY_18, 0);
    }

    public void set19(long key) {
        editor.putLong(KEY_19, key);
        editor.commit();
    }

    public Long get19() {
        return preferences.getLong(KEY_19, 0);
    }

    public void set20(long key) {
        editor.putLong(KEY_20, key);
        editor.commit();
    }

    public Long get20() {
        return preferences.getLong(KEY_20, 0);
    }

    public void set21(long key) {
        editor.putLong(KEY_21, key);
        editor.commit();
    }

    public Long get21() {
        return preferences.getLong(KEY_21, 0);
    }

    public void set22(long key) {
        editor.putLong(KEY_22, key);
        editor.commit();
    }

    public Long get22() {
        return preferences.getLong(KEY_22, 0);
    }

    public void set23(long key) {
        editor.putLong(KEY_23, key);
        editor.commit();
    }

    public Long get23() {
        return preferences.getLong(KEY_23, 0);
    }

    /**
     * Writes 0 to all twenty-four slots, one commit per slot, so twenty-four separate writes
     * happen. If one fails partway, the earlier slots are already zero.
     */
    public void clear() {
        set0(0);
        set1(0);
        set2(0);
        set3(0);
        set4(0);
        set5(0);
        set6(0);
        set7(0);
        set8(0);
        set9(0);
        set10(0);
        set11(0);
        set12(0);
        set13(0);
        set14(0);
        set15(0);
        set16(0);
        set17(0);
        set18(0);
        set19(0);
        set20(0);
        set21(0);
        set22(0);
        set23(0);
    }

    /**
     * Calendar.HOUR is the 12-hour field (0 to 11) in the default time zone, so a time of 13:05:09
     * yields {1, 5, 9}, and noon and midnight both give hour 0.
     */
    private long[] getHourMinuteSecond(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        long hour = calendar.get(Calendar.HOUR);
        long minute = calendar.get(Calendar.MINUTE);
        long second = calendar.get(Calendar.SECOND);
        return new long[]{hour, minute, second};
    }

    /**
     * Maps a position to its slot getter and converts the stored long with
     * AppUtils.getAbsoluteTimeFrames. For example, getByIndex(7) reads _key_7.
     */
    public float getByIndex(int index) {
        switch (index) {
            case 0:
                return AppUtils.getAbsoluteTimeFrames(get0());
            case 1:
                return AppUtils.getAbsoluteTimeFrames(get1());
            case 2:
                return AppUtils.getAbsoluteTimeFrames(get2());
            case 3:
                return AppUtils.getAbsoluteTimeFrames(get3());
            case 4:
                return AppUtils.getAbsoluteTimeFrames(get4());
            case 5:
                return AppUtils.getAbsoluteTimeFrames(get5());
            case 6:
                return AppUtils.getAbsoluteTimeFrames(get6());
            case 7:
                return AppUtils.getAbsoluteTimeFrames(get7());
            case 8:
                return AppUtils.getAbsoluteTimeFrames(get8());
            case 9:
                return AppUtils.getAbsoluteTimeFrames(get9());
            case 10:
                return AppUtils.getAbsoluteTimeFrames(get10());
            case 11:
                return AppUtils.getAbsoluteTimeFrames(get11());
            case 12:
                return AppUtils.getAbsoluteTimeFrames(get12());
            case 13:
                return AppUtils.getAbsoluteTimeFrames(get13());
            case 14:
                return AppUtils.getAbsoluteTimeFrames(get14());
            case 15:
                return AppUtils.getAbsoluteTimeFrames(get15());
            case 16:
                return AppUtils.getAbsoluteTimeFrames(get16());
            case 17:
                return AppUtils.getAbsoluteTimeFrames(get17());
            case 18:
                return AppUtils.getAbsoluteTimeFrames(get18());
            case 19:
                return AppUtils.getAbsoluteTimeFrames(get19());
            case 20:
                return AppUtils.getAbsoluteTimeFrames(get20());
            case 21:
                return AppUtils.getAbsoluteTimeFrames(get21());
            case 22:
                return AppUtils.getAbsoluteTimeFrames(get22());
            case 23:
                return AppUtils.getAbsoluteTimeFrames(get23());
        }
        // Any index outside 0 to 23, such as -1 or 24, returns 0, which is also what an empty slot
        // gives when it reads as 0. A caller cannot tell a bad index from an empty slot unless
        // getAbsoluteTimeFrames(0) is non-zero.
        return 0;
    }

    public void setPhoneUsageTimer(int timer) {
        editor.putInt(PHONE_USAGE_TIMER, timer);
        editor.commit();
    }

    public int getPhoneUsageTimer() {
        // When nothing has been stored this returns 1, not 0.
        return preferences.getInt(PHONE_USAGE_TIMER, 1);
    }

    public void setTotalLockCount(int timer) {
        // This writes "lock_count_timer", not the public TOTAL_LOCK_COUNT key, and it reads back
        // as 10 until set.
        editor.putInt(LOCK_COUNT_TIMER, timer);
        editor.commit();
    }

    public int getTotalLockCount() {
        return preferences.getInt(LOCK_COUNT_TIMER, 10);
    }

    public void setSpecificAppTimer(String pkgname, int timer) {
        // The package name itself is the key, with no prefix, so it shares one key space with
        // every other entry here. A name that matches a key already holding a non-int value would
        // make the getter throw ClassCastException.
        editor.putInt(pkgname, timer);
        editor.commit();
    }

    public int getSpecificAppTimer(String pkgname) {
        // An app with no stored timer reads as 1, the same default as the phone usage timer.
        return preferences.getInt(pkgname, 1);
    }

    public void setNoUses(boolean nouses) {
        // The literal "nouses" key reads as false until set.
        editor.putBoolean("nouses", nouses);
        editor.commit();
    }

    public boolean getNoUses() {
        return preferences.getBoolean("nouses", false);
    }

    public void setAppSwitchStatus(String pkgname, boolean enabled) {
        editor.putBoolean(AppConstants.APPEND_SWITCH_KEY + pkgname, enabled);
        editor.commit();
    }

    public boolean getAppSwitchStatus(String pkgname) {
        // A package with no stored switch reads as false, so switches start off.
        return preferences.getBoolean(AppConstants.APPEND_SWITCH_KEY + pkgname, false);
    }

    public void setNotificationSwitchStatus(boolean status) {
        editor.putBoolean(NOTIFICATION_KEY, status);
        editor.commit();
    }

    public boolean getNotificationSwitchStatus() {
        // Unlike most flags here, this one reads as true until someone sets it, so notifications
        // start enabled.
        return preferences.getBoolean(NOTIFICATION_KEY, true);
    }

    public Boolean getSpecificAppNotification(String key) {
        // The key is "notification." plus the caller's key. The result is a boxed Boolean that is
        // never null and reads as false until set.
        return preferences.getBoolean(AppConstants.APPEND_SPECIFIC_NOTIFICATION_KEY + key, false);
    }

    public void setSpecificAppNotification(String key, boolean value) {
        editor.putBoolean(AppConstants.APPEND_SPECIFIC_NOTIFICATION_KEY + key, value);
        editor.commit();
    }

    public void setTotalAppUsageNotification(boolean status) {
        editor.putBoolean(TOTAL_USAGE_NOTIFICATION_KEY, status);
        editor.commit();
    }

    public Boolean getTotalAppUsageNotification() {
        return preferences.getBoolean(TOTAL_USAGE_NOTIFICATION_KEY, false);
    }

    public void setSortPositionKey(int position) {
        editor.putInt(SORT_POSITION_KEY, position);
        editor.commit();
    }

    public int getSortPositionKey() {
        // Both sort positions read as AppConstants.SORT_DEFAULT (0) until set, and they are stored
        // under separate keys so the two lists sort independently.
        return preferences.getInt(SORT_POSITION_KEY, AppConstants.SORT_DEFAULT);
    }

    public void setHomeSortKey(int position) {
        editor.putInt(HOME_SORT_POSITION_KEY, position);
        editor.commit();
    }

    public int getHomeSortKey() {
        return preferences.getInt(HOME_SORT_POSITION_KEY, AppConstants.SORT_DEFAULT);
    }

    public void setUsername(String username) {
        editor.putString(USERNAME, username);
        editor.commit();
    }

    public String getUsername() {
        // The string getters for username, email, profile image and graph package return null
        // until set, so callers must handle null.
        return preferences.getString(USERNAME, null);
    }

    public void setEmail(String email) {
        editor.putString(EMAIL, email);
        editor.commit();
    }

    public String getEmail() {
        return preferences.getString(EMAIL, null);
    }

    public void setProfileImage(String path) {
        editor.putString(PROFILE_IMAGE, path);
        editor.commit();
    }

    public String getProfileImage() {
        return preferences.getString(PROFILE_IMAGE, null);
    }

    public void setGraphAppUsage(String packagename) {
        editor.putString(APP_USAGE, packagename);
        editor.commit();
    }

    public String getGraphAppUsage() {
        return preferences.getString(APP_USAGE, null);
    }

    public long getLastNotificationTime(String key) {
        // The key is "last_notification" joined directly to the caller's key, and 0 is returned
        // when no time has been stored for it.
        return preferences.getLong(AppConstants.APPEND_LAST_NOTIFICATION_KEY + key, 0);
    }

    public void setLastNotificationTime(String key, long time) {
        editor.putLong(AppConstants.APPEND_LAST_NOTIFICATION_KEY + key, time);
        editor.commit();
    }

    public long getLastTotalNotificationTime() {
        // The total, goal and lock-count notification times each read as 0 until first set.
        return preferences.getLong(TOTAL_NOTIFICATION_KEY, 0);
    }

    public void setLastTotalNotificationTime(long time) {
        editor.putLong(TOTAL_NOTIFICATION_KEY, time);
        editor.commit();
    }

    public long getLastGoalNotificationTime() {
        return preferences.getLong(GOAL_NOTIFICATION_KEY, 0);
    }

    public void setLastGoalNotificationTime(long time) {
        editor.putLong(GOAL_NOTIFICATION_KEY, time);
        editor.commit();
    }

    public long getLastLockCountNotification() {
        return preferences.getLong(LOCK_COUNT_NOTIFICATION, 0);
    }

    public void setLastLockCountNotification(long time) {
        editor.putLong(LOCK_COUNT_NOTIFICATION, time);
        editor.commit();
    }

    public long getServiceTime() {
        // When no value has been stored this returns 60000.
        return preferences.getLong(TIME_KEY, 60000);
    }

    public void setServiceTime(long time) {
        editor.putLong(TIME_KEY, time);
        editor.commit();
    }

    public void setFirstTime(boolean firsttime) {
        // The literal "is_first_time" differs from AppConstants.IS_FIRST_TIME ("_is_first_time"),
        // so the two flags are stored separately. This one reads as true until setFirstTime(false)
        // is called.
        editor.putBoolean("is_first_time", firsttime);
        editor.commit();
    }

    public boolean isFirsttime() {
        return preferences.getBoolean("is_first_time", true);
    }

    public void setLanguagePosition(int position) {
        editor.putInt("lang_pos", position);
        editor.commit();
    }

    public int getLanguagePosition() {
        // The language position reads as 0 until set.
        return preferences.getInt("lang_pos", 0);
    }

    /**
     * Slots 0 to 5 are read the same way getByIndex reads them, and any index below 0 or above 5
     * returns 0.
     */
    public float getTopApps(int top) {
        switch (top) {
            case 0: {
                return AppUtils.getAbsoluteTimeFrames(get0());
            }
            case 1: {
                return AppUtils.getAbsoluteTimeFrames(get1());
            }
            case 2: {
                return AppUtils.getAbsoluteTimeFrames(get2());
            }
            case 3: {
                return AppUtils.getAbsoluteTimeFrames(get3());
            }
            case 4: {
                return AppUtils.getAbsoluteTimeFrames(get4());
            }
            case 5: {
                return AppUtils.getAbsoluteTimeFrames(get5());
            }

        }
        return 0;
    }

    public void setProfileLayout(boolean isGrid) {
        editor.putBoolean("set_profile_layout", isGrid);
        editor.commit();
    }

    public Boolean getProfileLayout() {
        // The profile layout reads as false until set, while the first-time layout flag below
        // reads as true.
        return preferences.getBoolean("set_profile_layout", false);
    }

    public void setFirstTimeProfileLayout(boolean isGrid) {
        editor.putBoolean("set_first_profile_layout", isGrid);
        editor.commit();
    }

    public Boolean getFirstTimeProfileLayout() {
        return preferences.getBoolean("set_first_profile_layout", true);
    }

    public void setLocCount(int loc) {
        // "TOTAL_LOC_COUNT" is separate from both the unlock count and the lock count timer, so
        // setting one never changes the others.
        editor.putInt("TOTAL_LOC_COUNT", loc);
        editor.commit();
    }

    public int getLocCount() {
        return preferences.getInt("TOTAL_LOC_COUNT", 0);
    }

    public void setCurrentItem(int position) {
        editor.putInt("SET_CURRENT_ITEM", position);
        editor.commit();
    }

    public int getCurrentItem() {
        // The current item reads as 0 until set.
        return preferences.getInt("SET_CURRENT_ITEM", 0);
    }


}
