package com.rennelia.appmonitor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The tools' own preferences: the phone and SIM detail flags, the software update check (its
 * switch, interval, last notification and store page address) and the list of apps with a
 * pending update.
 */
public class AppSharedPreferences {

    private static final String PREF = "app_shared_preferences";
    private static final String FROM_PHONE = "from_phone";
    private static final String FROM_SIM = "from_sim";
    private static final String UPDATE_APPS = "update_apps";
    private static final String KEY_CHECKED = "key_checked";
    private static final String RADIO_SELECTED = "radio_selected";
    private static final String SERVICE_TIME = "service_time";
    private static final String LAST_NOTIFICATION_TIME = "last_notification_time";
    private static final String SHOW = "show";
    private static final String DELETE_APP_NAME = "delete_app_name";
    private static final String SCAN_PROMPT = "scan_prompt";
    private static final String SYSTEM_PREFERENCE = "system_preference";
    private static final String UNINSTALL_PREFERENCE = "uninstall_preference";
    private static final String STORE_PAGE_URL = "store_page_url";
    private final SharedPreferences preferences;

    public AppSharedPreferences(Context context) {
        preferences = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
    }

    public void setFromPhone(boolean fromPhone) {
        preferences.edit().putBoolean(FROM_PHONE, fromPhone).apply();
    }

    public boolean getFromPhone() {
        return preferences.getBoolean(FROM_PHONE, false);
    }

    public void setFromSim(boolean fromSim) {
        preferences.edit().putBoolean(FROM_SIM, fromSim).apply();
    }

    public boolean getFromSim() {
        return preferences.getBoolean(FROM_SIM, false);
    }

    /**
     * Package names of the apps whose store version differs, in the order stored; empty when none
     * is stored.
     */
    public ArrayList<String> getUpdateApps() {
        String apps = preferences.getString(UPDATE_APPS, "");
        return TextUtils.isEmpty(apps) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(apps.split(",")));
    }

    public void setUpdateApps(ArrayList<String> apps) {
        preferences.edit().putString(UPDATE_APPS, TextUtils.join(",", apps)).apply();
    }

    /**
     * Whether the software update check is switched on; off until set.
     */
    public boolean isKeyChecked() {
        return preferences.getBoolean(KEY_CHECKED, false);
    }

    public void setKeyChecked(boolean checked) {
        preferences.edit().putBoolean(KEY_CHECKED, checked).apply();
    }

    public int getRadioSelected() {
        return preferences.getInt(RADIO_SELECTED, 0);
    }

    public void setRadioSelected(int radio) {
        preferences.edit().putInt(RADIO_SELECTED, radio).apply();
    }

    /**
     * The interval between update notifications; until set, the one day that option 0 stores.
     */
    public long getServiceTime() {
        return preferences.getLong(SERVICE_TIME, NotificationValue.NOTIFICATION_ONEDAY);
    }

    public void setServiceTime(long time) {
        preferences.edit().putLong(SERVICE_TIME, time).apply();
    }

    public long getLastNotificationTime() {
        return preferences.getLong(LAST_NOTIFICATION_TIME, 0);
    }

    public void setLastNotificationTime(long time) {
        preferences.edit().putLong(LAST_NOTIFICATION_TIME, time).apply();
    }

    /**
     * Whether the update screen shows the pending count; shown until set otherwise.
     */
    public boolean getShow() {
        return preferences.getBoolean(SHOW, true);
    }

    /**
     * The address of an app's store page, to which the update check appends the package name.
     */
    public String getStorePageUrl() {
        return preferences.getString(STORE_PAGE_URL, "https://play.google.com/store/apps/details?id=");
    }

    public void setDeleteAppName(String name) {
        preferences.edit().putString(DELETE_APP_NAME, name).apply();
    }

    public void setScanPromp(boolean prompt) {
        preferences.edit().putBoolean(SCAN_PROMPT, prompt).apply();
    }

    public void setSystemPrefernce(boolean system) {
        preferences.edit().putBoolean(SYSTEM_PREFERENCE, system).apply();
    }

    public void setUninstallPrefernce(boolean uninstall) {
        preferences.edit().putBoolean(UNINSTALL_PREFERENCE, uninstall).apply();
    }
}
