/*
 * Reacts to package install and removal broadcasts by updating the stored app record for that
 * package. onReceive ignores replacing broadcasts and reads the package name from the intent data.
 * On an add it writes a new awake record with the current time as install time; on a removal it
 * copies the stored record, if there is one, and writes it back marked sleeping. When the
 * do-not-disturb preference is on, an add first runs getDNDDiffTime. That method compares the
 * current time with the configured start and end times and may open NewAppActivity for the new
 * package.
 */
package com.rennelia.appmonitor.sleepingapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;

import com.rennelia.appmonitor.activity.NewAppActivity;
import com.rennelia.appmonitor.datamanager.MyDataBase;
import com.rennelia.appmonitor.tools.SleepingItem;
import com.rennelia.appmonitor.tools.SystemInfoUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

public class SleepingReciever extends BroadcastReceiver {


    /**
     * Rebuilt in each onReceive and filled in by whichever branch matches the action.
     */
    private SleepingItem item;
    private MyDataBase db;
    private String folder_path;
    private SystemInfoUtil systemInfoUtil;
    /**
     * Set by getDNDDiffTime to today's start and end times.
     */
    Calendar startCal,endCal;
    private BatteryPreference preference;

    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("ding ping_onreceive");
        // An update sends a removal and then an add, both marked as replacing; the app stays
        // installed, so its record is left as it is.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }

        systemInfoUtil = new SystemInfoUtil(context);
        preference = new BatteryPreference(context);
        folder_path = systemInfoUtil.getIconFolderPath();
        db = new MyDataBase(context);
        item = new SleepingItem();

        System.out.println("here is my intent data1 " + intent.getDataString().split(":"));
        // Package broadcasts carry data of the form package:<name>, so the part after the colon is
        // the package name.
        String pkg_name = intent.getDataString().split(":")[1];
        System.out.println("here is my intent data2 " + configAppDetails(pkg_name, context.getPackageManager()));
        System.out.println("here is the intent action " + intent.getAction());
        if (intent.getAction().equals("android.intent.action.PACKAGE_INSTALL") ||
                intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            System.out.println("checking dnd 1");
            if(preference.getDNDService()){
                System.out.println("checking dnd 2");
                // Runs before the record is written, so NewAppActivity may be asked to open before
                // the new app is in the database.
                getDNDDiffTime(context, pkg_name);
            }
            System.out.println("here is my intent in if part for added");
            item.pkgName = pkg_name;
            item.appName = configAppDetails(pkg_name, context.getPackageManager());
            // The install time is the moment the broadcast arrives, not the APK file time used by
            // the bulk scans.
            item.install = System.currentTimeMillis();
            item.uninstall = 0;
            item.versionCode = Utility.getVersionCode(context.getPackageManager(), pkg_name);
            item.isSleeping = 0;
            item.iconPath = Utility.saveDrawable(getIcon(pkg_name, context.getPackageManager()), context);
            db.insert(item);
            System.out.println("here is the versionCode " + Utility.getVersionCode(context.getPackageManager(), pkg_name) + " here is appname " + configAppDetails(pkg_name, context.getPackageManager()));
        } else if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {
            // With no stored record for the package, nothing is written for the removal.
            SleepingItem item = db.fetchRecordByPkg(pkg_name);
            if(item!=null){
                this.item.pkgName = pkg_name;
                this.item.appName = item.appName;
                this.item.install = item.install;
                // The stored uninstall value is carried over as is; only the sleeping flag
                // changes.
                this.item.uninstall = item.uninstall;
                this.item.versionCode = item.versionCode;
                this.item.isSleeping = 1;
                this.item.iconPath = item.iconPath;
                db.insert(this.item);
            }
            System.out.println("here is my intent in else part for removed");
        }

    }

    /**
     * Returns the app's label, or null if the lookup throws; the APK size is read only for the
     * debug log.
     */
    private String configAppDetails(String appPkgName, PackageManager packageManager) {
        String appName = null;
        try {
            ApplicationInfo ai = packageManager.getApplicationInfo(appPkgName, 0);
            appName = (String) (ai != null ? packageManager.getApplicationLabel(ai) : "???");
            File f = new File(ai.publicSourceDir);
            Integer apkSize = (int) (f.length());
            Log.d("This is Check", "Size: " + apkSize + " Byte" + "\n");

        } catch (Exception e) {
            System.out.println("here is the NewAppActivity exception " + e);
        }
        return appName;
    }

    /**
     * Returns null when the package cannot be found, and that null is passed on to
     * Utility.saveDrawable.
     */
    private Drawable getIcon(String packageName, PackageManager packageManager) {
        Drawable icon = null;
        try {
            icon = packageManager.getApplicationIcon(packageName);
        } catch (Exception e) {
            System.out.println("here is the NewAppActivity exception " + e);
        }
        return icon;
    }

    // convert from drawable to JPEG byte array
    private byte[] getIconByte(Drawable d) {
        Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Today's date at the given hour and minute; seconds and milliseconds keep the current
     * instant's values.
     */
    private Calendar getEndCalender(int hour_,int minutes_){
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, hour_);
        now.set(Calendar.MINUTE, minutes_);
        return now;
    }

    private Calendar getStartCalender(int hour_ ,int minutes_){
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, hour_);
        now.set(Calendar.MINUTE, minutes_);
        return now;
    }

    private void getDNDDiffTime(Context context , String pkg_name){
        // Start and end preferences are read as hour:minute text and split on the colon.
        endCal = getEndCalender(Integer.parseInt(preference.getEndTime().split(":")[0]),Integer.parseInt(preference.getEndTime().split(":")[1]));
        startCal = getStartCalender(Integer.parseInt(preference.getStartTime().split(":")[0]),Integer.parseInt(preference.getStartTime().split(":")[1]));
        long diff  = endCal.getTimeInMillis() - System.currentTimeMillis();
        // Example with start 22:30 and end 23:45: at 21:00 start is ahead and the activity may
        // open; at 23:00 diff is 45 minutes, inside the window, so nothing opens; at 23:50 diff is
        // negative and the activity may open again.
        if(startCal.getTimeInMillis()>System.currentTimeMillis() ){
            System.out.println("checking dnd 4");
            // The new-app switch must also be on before NewAppActivity is started, in a new task
            // because a receiver has no activity stack.
            if(preference.getNewAppSwitch()){
                System.out.println("checking dnd 3 1");
                context.startActivity(new Intent(context,NewAppActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("_new_package_name",pkg_name));
            }
        }else if(diff > 0){
            System.out.println("checking dnd 5");
        }else if(diff < 0){
            System.out.println("checking dnd 6");
            if(preference.getNewAppSwitch()){
                System.out.println("checking dnd 3 2");
                context.startActivity(new Intent(context,NewAppActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("_new_package_name",pkg_name));
            }
        }
    }

}
