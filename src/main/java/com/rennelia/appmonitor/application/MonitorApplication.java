package com.rennelia.appmonitor.application;

import android.app.Application;

import com.facebook.FacebookSdk;

/**
 * The app's Application: keeps the display height that the home screen scrolls by, and starts the
 * Facebook SDK that the settings screen takes its context from.
 */
public class MonitorApplication extends Application {

    public static int DEVICE_HEIGHT;

    @Override
    public void onCreate() {
        super.onCreate();
        DEVICE_HEIGHT = getResources().getDisplayMetrics().heightPixels;
        FacebookSdk.sdkInitialize(this);
    }
}
