/*
 * Wraps the app's default SharedPreferences file with typed getters and setters for timestamps,
 * switches, strings and counters. One Editor is created in the constructor and reused by every
 * setter. Each setter puts one value and then calls commit(), which writes synchronously on the
 * calling thread, so no change stays pending between calls. Each getter supplies its own default
 * when the key is absent: 0 for timestamps and counters, true for most switches, and fixed strings
 * for the name, language and quiet-hour times.
 */
package com.rennelia.appmonitor.sleepingapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BatteryPreference {

     /**
      * These keys share the default preferences file with any other code that uses it. Reading a
      * key through a getter of a different type throws ClassCastException, and renaming a key
      * leaves values saved under the old name unreachable.
      */
     private static final String KEY_NAME = "me";
     private static final String KEY_IMAGE = "image";
     private static final String KEY_JUNK = "_junk";
     private static final String KEY_TEMP = "_temp";

     private static final String KEY_CACHE = "_cache";

     private static final String KEY_RAM = "_ram";
     private static final String KEY_BATTERY = "_battery";
     private static final String KEY_STORAGE = "_storage";
     private static final String KEY_LANG = "Language";
     private static final String KEY_SPINNER = "spinner";
     private static final String KEY_STARTTIME = "_start_time_";
     private static final String KEY_ENDTIME = "_end_time_";
     private static final String KEY_DND = "_dnd_";


    private static final String KEY_HIGH_CACHE = "high_cache";
    private static final String KEY_HIGH_JUNK = "high_junk";
    private static final String KEY_HIGH_MEM = "high_mem";
    private static final String KEY_BATT_DRAIN = "bat_drain";
    private static final String KEY_FULL_ALERT = "full_alert";
    private static final String KEY_LOW_ALERT = "low_alert";
    private static final String KEY_NEW_APP_ALERT = "new_app_alert";
    private static final String KEY_IMG_DUP_ALERT = "img_dup_alert";
    private static final String KEY_IMAGEDUPLICATE = "_image";
    private Context context = null;
    private SharedPreferences pref = null;
    /**
     * Shared by all setters; the boolean that commit returns is ignored, so a failed write is not
     * reported to callers.
     */
    private SharedPreferences.Editor editor = null;
    private static final String STORAGE_KEY = "storage";
    private static final String RAM_KEY = "ram";
    private static final String BATTERY_KEY = "battery";
    private static final String JUNK_KEY = "junk";
    private static final String CACHE_KEY = "cache";
    private static final String TEMP_KEY = "temp";
    private static final String IMAGEDUPICATE_KEY = "image_duplicate";
    private static final String KEY_SPLASH = "splash";
    private static final String KEY_ENABLESERVICE = "misssmsValue";

    public BatteryPreference(Context context) {
        this.context = context;
        // The default preferences file is the one PreferenceManager also hands to any other code
        // in the app.
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();
    }

    public long getLastExitTime() {
        // Paired with setLastTimeStamp through the "_exitTime_" key. Until that setter runs, this
        // returns 0, so the current time minus it is the full epoch time, larger than any
        // realistic interval.
        return pref.getLong("_exitTime_", 0);
    }

    public void setLastTimeStamp(long time) {
        editor.putLong("_exitTime_", time);
        editor.commit();

    }

    public void setenableService(boolean b) {
        editor.putBoolean(KEY_ENABLESERVICE,b);
        editor.commit();
    }

    public boolean getenableService() {
       // Defaults to true, so the service counts as enabled until setenableService(false) is
       // stored.
       return pref.getBoolean(KEY_ENABLESERVICE,true);
    }
    public long getLastRamExitTime() {
        // Same pattern as getLastExitTime under its own key, written by setLastRamTimeStamp;
        // getLastCPUExitTime below pairs with setLastCPUTimeStamp the same way.
        return pref.getLong("_exit_ram_Time_", 0);
    }

    public void setLastRamTimeStamp(long time) {
        editor.putLong("_exit_ram_Time_", time);
        editor.commit();

    }


    public long getLastCPUExitTime() {
        return pref.getLong("_exit_cpu_Time_", 0);
    }

    public void setLastCPUTimeStamp(long time) {
        editor.putLong("_exit_cpu_Time_", time);
        editor.commit();
    }

    public void setCreateShort(boolean b) {
        editor.putBoolean("IS_ICON_CREATED", b);
        editor.commit();
    }

    public boolean getCreateShort() {
        // Defaults to true, so before anything is stored the icon counts as already created.
        return pref.getBoolean("IS_ICON_CREATED", true);
    }

    public void saveLocal(String text) {
        editor.putString(KEY_LANG, text);
        editor.commit();
    }

    public String loadLocale() {
        String langPref = KEY_LANG;
        // Returns "English" until saveLocal stores a value under the same "Language" key.
        return pref.getString(langPref, "English");
    }

    public void setPosition(int counter) {
        editor.putInt(KEY_SPINNER, counter);
        editor.commit();
    }

    public int getPosition() {
        // Returns the stored spinner index, or 0 when nothing has been saved.
        return pref.getInt(KEY_SPINNER, 0);
    }

    public long getLastBatteryTime() {
        // The lower-case keys used from here ("battery", "ram", ...) differ from the underscored
        // KEY_ constants such as "_battery", so they are separate entries.
        return pref.getLong(BATTERY_KEY, 0);
    }

    public void setLastBatteryTime(long count) {
        editor.putLong(BATTERY_KEY, count);
        editor.commit();
    }

    public long getLastRAMTime() {
        return pref.getLong(RAM_KEY, 0);
    }

    public void setLastRAMTime(long count) {
        editor.putLong(RAM_KEY, count);
        editor.commit();
    }

    public long getLastStorageTime() {
        return pref.getLong(STORAGE_KEY, 0);
    }

    public void setLastStorageTime(long count) {
        editor.putLong(STORAGE_KEY, count);
        editor.commit();
    }

    public long getLastCacheTime() {
        return pref.getLong(CACHE_KEY, 0);
    }

    public void setLastCacheTime(long count) {
        editor.putLong(CACHE_KEY, count);
        editor.commit();
    }

    public long getLastJunkTime() {
        return pref.getLong(JUNK_KEY, 0);
    }

    public void setLastJunkTime(long count) {
        editor.putLong(JUNK_KEY, count);
        editor.commit();
    }

    public long getLastTempTime() {
        return pref.getLong(TEMP_KEY, 0);
    }

    public void setLastTempTime(long count) {
        editor.putLong(TEMP_KEY, count);
        editor.commit();
    }

    public long getLastImageDupTime() {
        return pref.getLong(IMAGEDUPICATE_KEY, 0);
    }

    public void setLastImageDupTime(long count) {
        editor.putLong(IMAGEDUPICATE_KEY, count);
        editor.commit();
    }

    public boolean getsplashScreen() {
        // Unlike most flags in this class, this one and getFacebookImage default to false.
        return pref.getBoolean(KEY_SPLASH, false);
    }

    public void setsplashScreen(boolean enable) {
        editor.putBoolean(KEY_SPLASH, enable);
        editor.commit();
    }

    public boolean getFacebookImage() {
        return pref.getBoolean(KEY_IMAGE, false);
    }

    public void setFacebookImage(boolean enable) {
        editor.putBoolean(KEY_IMAGE, enable);
        editor.commit();
    }

    public String getFacebookName() {
        // Returns "Me" until setFacebookName stores a name.
        return pref.getString(KEY_NAME, "Me");
    }

    public void setFacebookName(String name) {
        editor.putString(KEY_NAME, name);
        editor.commit();
    }

    public void setStartTime(String time) {
        editor.putString(KEY_STARTTIME, time);
        editor.commit();
    }

    public String getStartTime() {
        // Times are plain strings returned as stored, with no parsing or checking; the defaults
        // are "22:00" and "08:00".
        return pref.getString(KEY_STARTTIME, "22:00");
    }

    public void setEndTime(String time) {
        editor.putString(KEY_ENDTIME, time);
        editor.commit();
    }

    public String getEndTime() {
        return pref.getString(KEY_ENDTIME, "08:00");
    }

    public void setDNDService(boolean enable) {
        editor.putBoolean(KEY_DND, enable);
        editor.commit();
    }

    public boolean getDNDService() {
        // This and each alert switch getter below default to true, so each alert counts as on
        // until its setter stores false.
        return pref.getBoolean(KEY_DND, true);
    }

    public void setLowPowerSwitch(boolean enable) {
        editor.putBoolean(KEY_LOW_ALERT, enable);
        editor.commit();
    }

    public boolean getLowPowerSwitch() {
        return pref.getBoolean(KEY_LOW_ALERT, true);
    }

    public void setBatteryChargeSwitch(boolean enable) {
        editor.putBoolean(KEY_FULL_ALERT, enable);
        editor.commit();
    }

    public boolean getBatteryChargeSwitch() {
        return pref.getBoolean(KEY_FULL_ALERT, true);
    }

    public void setBatteryDrainSwitch(boolean enable) {
        editor.putBoolean(KEY_BATT_DRAIN, enable);
        editor.commit();
    }

    public boolean getBatteryDrainSwitch() {
        return pref.getBoolean(KEY_BATT_DRAIN, true);
    }

    public void setHighJunkSwitch(boolean enable) {
        editor.putBoolean(KEY_HIGH_JUNK, enable);
        editor.commit();
    }

    public boolean getHighJunkSwitch() {
        return pref.getBoolean(KEY_HIGH_JUNK, true);
    }

    public void setHighMemSwitch(boolean enable) {
        editor.putBoolean(KEY_HIGH_MEM, enable);
        editor.commit();
    }

    public boolean getHighMemSwitch() {
        return pref.getBoolean(KEY_HIGH_MEM, true);
    }

    public void setHighCacheSwitch(boolean enable) {
        editor.putBoolean(KEY_HIGH_CACHE, enable);
        editor.commit();
    }

    public boolean getHighCacheSwitch() {
        return pref.getBoolean(KEY_HIGH_CACHE, true);
    }

    public void setImageDupSwitch(boolean enable) {
        editor.putBoolean(KEY_IMG_DUP_ALERT, enable);
        editor.commit();
    }

    public boolean getImageDupSwitch() {
        return pref.getBoolean(KEY_IMG_DUP_ALERT, true);
    }

    public void setNewAppSwitch(boolean enable) {
        editor.putBoolean(KEY_NEW_APP_ALERT, enable);
        editor.commit();
    }

    public boolean getNewAppSwitch() {
        return pref.getBoolean(KEY_NEW_APP_ALERT, true);
    }

    public long getLastFloatTime() {
        // "home_exitTime_" is a separate key from "_exitTime_", so the two times are tracked
        // independently.
        return pref.getLong("home_exitTime_", 0);
    }

    public void setLastFloatTime(long timeMillis) {
        editor.putLong("home_exitTime_", timeMillis);
        editor.commit();
    }

    public int getLaunchCounter() {
        // Returns 0 before any setLaunchCounter call; this class only stores the number it is
        // given and never increments it.
        return pref.getInt("_launch_count", 0);
    }

    public void setLaunchCounter(int count) {
        editor.putInt("_launch_count", count);
        editor.commit();
    }

    public void setTestingMode(boolean enable){
        editor.putBoolean("testing_mode",enable);
        editor.commit();

    }
    public boolean getTestingMode(){
       // Defaults to true, so testing mode counts as on until setTestingMode(false) is stored.
       return pref.getBoolean("testing_mode",true);
    }
}
