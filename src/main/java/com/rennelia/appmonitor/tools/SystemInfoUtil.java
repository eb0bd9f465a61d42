package com.rennelia.appmonitor.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens an app, its system info screen or its store page, and names the folder where app icons
 * are kept.
 */
public class SystemInfoUtil {

    private final Context mContext;

    public SystemInfoUtil(Context context) {
        mContext = context;
    }

    /**
     * The app's private "Images" folder, where the app records keep their icons.
     */
    public String getIconFolderPath() {
        return mContext.getDir("Images", Context.MODE_PRIVATE).getAbsolutePath();
    }

    public void launchAnApp(String packageName) {
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void showAppInfo(String packageName, Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + packageName)));
    }

    /**
     * Opens the app's page in the store.
     */
    public void appToDownload(String packageName) {
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
