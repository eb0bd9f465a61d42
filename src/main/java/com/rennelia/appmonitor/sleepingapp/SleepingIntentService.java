/*
 * Writes a record for each installed user app to the database, marked awake with no uninstall
 * time. When the service is started with an intent, onHandleIntent opens the database on the
 * service's worker thread and then runs doInBackground. doInBackground walks the installed
 * packages, skips system and updated system apps, and inserts one record per remaining app. The
 * inner LoadApplications task instead picks only updated system apps and writes through the same
 * db field, so that field must be set before the task runs.
 */
package com.rennelia.appmonitor.sleepingapp;

import android.app.IntentService;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;

import com.rennelia.appmonitor.datamanager.MyDataBase;
import com.rennelia.appmonitor.tools.SleepingItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * An {@link IntentService} subclass that stores the installed user apps in the database
 * on a separate handler thread.
 */
public class SleepingIntentService extends IntentService {

    /**
     * Set at the start of each onHandleIntent call and shared by doInBackground and the inner
     * task.
     */
    private MyDataBase db;

    /**
     * The system instantiates a service through its no-argument constructor; the string passed up
     * names the worker thread.
     */
    public SleepingIntentService() {
        super("");
    }

    public SleepingIntentService(String name) {
        super(name);
    }

    /**
     * Runs off the main thread, one intent at a time, so the package scan and database writes do
     * not block the UI.
     */
    @Override
    protected void onHandleIntent(Intent workIntent) {
        db = new MyDataBase(getApplicationContext());
        doInBackground();
    }

    protected void doInBackground() {
        PackageManager packageManager = getApplicationContext().getPackageManager();
        List<ApplicationInfo> appList = packageManager.getInstalledApplications(0);

        for (ApplicationInfo info : appList) {
            // Either flag excludes the package, leaving only apps the user installed.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            } else if ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                continue;

            } else {
                SleepingItem item = new SleepingItem();
                try {
                    item.appName = (String) packageManager.getApplicationLabel(info);
                    item.pkgName = info.packageName;
                    item.versionCode = Utility.getVersionCode(packageManager, info.packageName);
                    item.uninstall = 0;
                    item.isSleeping = 0;
                    item.iconPath = Utility.saveDrawable(packageManager.getApplicationIcon(info), getApplicationContext());
                    // A second lookup by package name supplies sourceDir; if the package is gone
                    // by now, NameNotFoundException skips this app and the loop goes on.
                    ApplicationInfo appInfo = packageManager.getApplicationInfo(info.packageName, 0);
                    String appFile = appInfo.sourceDir;
                    // The APK file's last-modified time, in milliseconds since the epoch, is used
                    // as the install time.
                    long installed = new File(appFile).lastModified(); //Epoch Time
                    item.install = installed;
                    System.out.println("SleepingIntentService.doInBackground"+item.install);
                    db.insert(item);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    private class LoadApplications extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            PackageManager packageManager = getApplicationContext().getPackageManager();
            List<ApplicationInfo> appList = packageManager.getInstalledApplications(0);

            for (ApplicationInfo info : appList) {
                // The reverse of doInBackground's filter: only updated system apps are recorded
                // here.
                if ((info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0) {
                    SleepingItem item = new SleepingItem();
                    try {
                        item.appName = (String) packageManager.getApplicationLabel(info);
                        item.pkgName = info.packageName;
                        item.versionCode = Utility.getVersionCode(packageManager, info.packageName);
                        item.uninstall = 0;
                        item.isSleeping = 0;
                        item.iconPath = Utility.saveDrawable(packageManager.getApplicationIcon(info), getApplicationContext());
                        ApplicationInfo appInfo = packageManager.getApplicationInfo(info.packageName, 0);
                        String appFile = appInfo.sourceDir;
                        long installed = new File(appFile).lastModified(); //Epoch Time
                        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                        item.install = Long.parseLong(formatter.format(new Date(installed)));
                        System.out.println("LoadApplications.doInBackground"+Long.parseLong(formatter.format(new Date(installed))));
                        db.insert(item);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void result) {

        }
    }

}
