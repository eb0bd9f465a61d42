/*
 * Wraps a context to answer whether the device has a connected network, asking the connectivity
 * service for the active network on every call instead of caching it.
 */
package com.rennelia.appmonitor.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ServicesUtils {

    private final Context mContext;

    public ServicesUtils(Context context) {
        mContext = context;
    }

    /**
     * True when a network connection is up.
     */
    public boolean checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
