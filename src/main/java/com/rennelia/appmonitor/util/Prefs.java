/*
 * Reads and writes boolean and string values in one private SharedPreferences file, with SETTINGS
 * holding the key names for the password and security-question settings.
 */
package com.rennelia.appmonitor.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {


    /**
     * Every method opens this same file, so all keys share one namespace, and changing this name
     * leaves previously saved values unread.
     */
    static final String PREF = "prefs_share_it";

    public interface SETTINGS {
        String PREF_SAVE_PASSWORD = "PREF_SAVE_PASSWORD";
        String PREF_PASSWORD_RECOVERY_ENABLE = "PREF_PASSWORD_RECOVERY_ENABLE";
        String PREF_SECURITY_QUESTION = "PREF_SECURITY_QUESTION";
        String PREF_SECURITY_ANSWER = "PREF_SECURITY_ANSWER";
        String PREF_SHOW_PASSWORD = "PREF_SHOW_PASSWORD"; // show password enable
    }

    public static boolean getBooleanPref(Context context, String key, boolean defVal) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getBoolean(key, defVal);
    }

    public static void setBooleanPref(Context context, String key, boolean val) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, val);
        // apply updates memory at once and writes to disk in the background, so a later get sees
        // the new value but a crash before the write may lose it.
        editor.apply();
    }

    /**
     * defVal is returned only when the key is absent; if the key holds a boolean, getString throws
     * ClassCastException.
     */
    public static String getStringPref(Context context, String key, String defVal) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getString(key, defVal);
    }

    public static void setStringPref(Context context, String key, String val) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF, Context.MODE_PRIVATE).edit();
        editor.putString(key, val);
        editor.apply();
    }


}
