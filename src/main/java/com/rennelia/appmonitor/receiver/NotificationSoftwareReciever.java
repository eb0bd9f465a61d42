/*
 * Finds user-installed apps whose version name differs from a version string scraped from a web
 * page, and posts one notification showing their icons. onReceive fills four index-aligned lists
 * for non-system packages and, when the preference key is checked, starts NewUpdateVersion and
 * holds the broadcast open with goAsync. The task scrapes one page per package on a worker thread.
 * Back on the main thread it records the differing packages, checks connectivity, mode and elapsed
 * interval, calls addNotification and finishes the held broadcast. addNotification fills a
 * collapsed view with up to 7 icons and an expanded grid with up to 24.
 */
package com.rennelia.appmonitor.receiver;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.mapper.MapperActivity;
import com.rennelia.appmonitor.service.NotificationActionReceiver;
import com.rennelia.appmonitor.service.ServicesUtils;
import com.rennelia.appmonitor.util.AppSharedPreferences;
import com.rennelia.appmonitor.util.FirebaseUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

/**
 * All working values live in instance fields. onReceive fills them, the inner NewUpdateVersion
 * task reads them and writes its results back, and addNotification reads updatePackageName from
 * them, so all three must run against the same receiver object. The no-argument constructor sets
 * nothing, so every field starts at its Java default: null for references and 0 for ints, apart
 * from those given initial values in their declarations.
 */
public class NotificationSoftwareReciever extends BroadcastReceiver {

    //This class use for Software updates notification
    private int NOTIFICATION_ID = 1001;
    /**
     * Rebuilt on every addNotification call. After it returns, they hold the two intents wrapped
     * by the most recent PendingIntents: mapperIntent opens MapperActivity, and buttonIntent is
     * delivered to NotificationActionReceiver.
     */
    Intent mapperIntent, buttonIntent;
    /**
     * Written only by the exact-count switch cases of addNotification. The seven smallIcon fields
     * match the collapsed layout's image1 to image7 slots, and the twenty-four gridIcon fields
     * match the expanded layout's image1 to image24. Because they are fields, these bitmaps stay
     * referenced by the receiver after the notification is posted, while the overflow branches
     * keep their bitmaps in local variables. A field numbered above the current icon count keeps
     * whatever an earlier call on the same instance put there.
     */
    Bitmap smallIcon1, smallIcon2, smallIcon3, smallIcon4, smallIcon5, smallIcon6, smallIcon7, gridIcon1, gridIcon2, gridIcon3, gridIcon4, gridIcon5, gridIcon6, gridIcon7, gridIcon8, gridIcon9, gridIcon10, gridIcon11, gridIcon12, gridIcon13, gridIcon14, gridIcon15
            , gridIcon16, gridIcon17, gridIcon18, gridIcon19, gridIcon20, gridIcon21, gridIcon22, gridIcon23, gridIcon24;
    /**
     * iconArr is index-aligned with pkgArr, appArr and verArr, because getInstalledApps appends
     * one entry to each in the same pass. doInBackground reads entry i of iconArr together with
     * package i.
     */
    private ArrayList<Drawable> updateIcon, iconArr;
    /**
     * appArr, pkgArr and verArr are appended together by getInstalledApps, so index i of each
     * describes the same package. Adding to one list without the others would pair scraped
     * versions with the wrong installed version in doInBackground. updatePackageName holds the
     * packages found to differ in the latest successful check. addNotification reads it for the
     * tap intent, and getAppIcon reads it for the icons.
     */
    private ArrayList<String> updatePackageName, updateAppsName, pkgArr, appArr, verArr, updateVersion;
    /**
     * Per-item scratch values. getInstalledApps overwrites appName, verName and pkgName for every
     * kept package, and doInBackground overwrites package_name, packageName and app for every
     * index, so after a run each holds the last item processed. firstappName is the label placed
     * first in the notification message, taken from the first differing package.
     */
    private String packageName, package_name, appName, pkgName, verName, firstappName, app;
    /**
     * icon keeps the last icon loaded by getInstalledApps. update_icon is set by doInBackground to
     * the icon of the package it is currently checking.
     */
    private Drawable update_icon, icon;
    /**
     * Assigned at the very start of onReceive. getInstalledApps calls into it, so it must be set
     * before that call, and onReceive keeps that order.
     */
    private PackageManager pm;
    /**
     * appSize is the number of differing packages beyond the first and follows the "+" in the
     * message. As an int field it starts at 0 and changes only when a check finds at least one
     * difference.
     */
    private int appSize, ID = 1;
    private AppSharedPreferences preference;
    /**
     * Mode read from preferences in onPostExecute. Values 0 to 4 each have a branch there, and any
     * other value only produces a log line.
     */
    private int valRadio;
    /**
     * One entry per non-system package, as returned by getInstalledApps. Only its size is read,
     * for a log line in onReceive.
     */
    private ArrayList<ApplicationInfo> apps;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Created per broadcast in onReceive. Its checkConnection result decides whether onPostExecute
     * stores results and considers posting at all.
     */
    private ServicesUtils servicesUtils;
    /**
     * Keeps the broadcast, and so the process, alive while the check runs; null when onReceive is
     * called directly.
     */
    private PendingResult pendingResult;

    /**
     * Used three ways in addNotification: as the request code of both PendingIntents, as the value
     * stored under the TYPE_4 extra of the button intent, and as the id passed to notify. A new
     * post therefore replaces the one on screen instead of adding a second notification.
     */
    int TYPE_4 = 1201;
    int TYPE_5 = 1202;

    /**
     * Takes no arguments and sets nothing. All state is created in onReceive, so a receiver built
     * here has null lists until a broadcast arrives.
     */
    public NotificationSoftwareReciever() {}
    /**
     * Rebuilds all state on every broadcast, then hands off to the background task. The order
     * matters: pm and the lists must exist before getInstalledApps appends to them, and the lists
     * must be full before the task starts, because doInBackground reads them by index. The package
     * scan runs on the calling thread every time, even when the preference key is unchecked and no
     * check follows.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        pm = context.getPackageManager();
        // A fresh AppSharedPreferences wrapper per broadcast. The task later reads the store
        // prefix, last notification time, service interval and mode through this same object, and
        // writes the update list and notification time through it.
        preference = new AppSharedPreferences(context);
        servicesUtils = new ServicesUtils(context);

        System.out.println("NotificationSoftwareReciever.onReceive");
        // New lists on every broadcast. Entries from an earlier broadcast handled by the same
        // object therefore cannot remain and shift the shared indexes of appArr, pkgArr, verArr
        // and iconArr.
        appArr = new ArrayList<>();
        pkgArr = new ArrayList<>();
        verArr = new ArrayList<>();
        iconArr = new ArrayList<>();
        updateVersion = new ArrayList<>();
        updateIcon = new ArrayList<>();
        updateAppsName = new ArrayList<>();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Fills appArr, pkgArr, verArr and iconArr as a side effect. The returned list only
        // matches their length and is used for the size log below.
        apps = getInstalledApps();//Get installed apps
        System.out.println("NotificationService size" + apps.size());

        //check keychecked
        if (preference.isKeyChecked()) {
            // When the key is not checked, no task starts and goAsync is never called. The
            // broadcast then ends as soon as onReceive returns, pendingResult stays null, and the
            // lists built above are not used further.
            try {
                // execute() queues the task and returns at once. doInBackground runs on a worker
                // thread and onPostExecute is posted back to the main thread. When onReceive runs
                // on the main thread, onPostExecute cannot start before onReceive returns, so
                // pendingResult is already assigned when the task reads it. An AsyncTask object
                // can be executed only once, which is why a new one is built per broadcast.
                new NewUpdateVersion(context).execute();
                // The task outlives onReceive and finishes the broadcast when it is done.
                pendingResult = goAsync();
            } catch (Exception e) {
                // Reached only if execute or goAsync throws. The check is then skipped for this
                // broadcast. If goAsync was not reached, pendingResult stays null and the
                // broadcast finishes when onReceive returns.
                System.out.println("NotificationService Exception " + e.getMessage());
            }
        }
    }

    /**
     * Scans installed packages with flags 0, so each PackageInfo carries only basic fields such as
     * packageName, versionName and applicationInfo. On Android 11 and later the result covers only
     * packages visible to this app. The label and icon of every kept package are loaded inside
     * this loop, so the cost grows with the number of user-installed apps, and it is paid on every
     * broadcast.
     */
    private ArrayList<ApplicationInfo> getInstalledApps() {
        ArrayList<ApplicationInfo> res = new ArrayList<ApplicationInfo>();
        List<PackageInfo> packs = pm.getInstalledPackages(0);
        // i indexes packs, not the parallel lists. Skipped system packages leave no entry, so with
        // 5 packages of which 2 are system, i runs 0 to 4 while the lists end with 3 entries each.
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            if (!isSystemPackage(p)) {
                // loadLabel resolves the display label and falls back to the package name when the
                // app defines none, so appArr entries are never null.
                appName = p.applicationInfo.loadLabel(pm).toString();
                // versionName may be null for a package that declares none. That null is stored in
                // verArr as it is, and the comparison in doInBackground meets it later.
                verName = p.versionName;
                pkgName = p.packageName;
                // loadIcon returns the app's icon, or the system's default app icon when none is
                // set. On Android 8.0 and later this can be an AdaptiveIconDrawable rather than a
                // BitmapDrawable. addNotification's 8.0 branches draw any Drawable into a new
                // bitmap, so they accept these icons too.
                icon = p.applicationInfo.loadIcon(pm);

                // The four appends happen together for each kept package and in the same order.
                // That keeps the lists the same length and aligned by index.
                appArr.add(appName);
                pkgArr.add(pkgName);
                verArr.add(verName);
                iconArr.add(icon);
                System.out.println("DeviceApp in NotificationActivity "+appName+"  "+verName +"  "+pkgName);
                // One entry per kept package, so res.size() equals appArr.size() when the method
                // returns. Each entry is a newly constructed ApplicationInfo, not the package's
                // own applicationInfo.
                res.add(new ApplicationInfo());
            }
        }
        return res;
    }

    /**
     * FLAG_SYSTEM is bit 0x1 of the flags. For flags 0x81 the AND gives 0x1, which is non-zero, so
     * the package counts as system and getInstalledApps skips it. Updated system apps keep this
     * bit, so they are skipped as well. Flags of 0x0 give 0 and the package is kept.
     */
    private boolean isSystemPackage(PackageInfo pkgInfo) {
        return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * Builds two RemoteViews from the same icon list and posts them as one notification under id
     * 1201. Both layouts are filled by position: drawable n goes to image slot n, up to the
     * layout's capacity. A null or empty list still posts a notification that carries only the
     * title text. An exception from icon conversion leaves this method before notify, so nothing
     * is posted, and the caller's catch decides what happens next.
     */
    public void addNotification(String msg, ArrayList<Drawable> updateList, Context context) {
        System.out.println("NotificationService.addNotification hello notification");

        //Set notification information:
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Tapping the notification body, the expanded layout's linear_notify area or its button2
        // all open MapperActivity through this one intent.
        mapperIntent = new Intent(context, MapperActivity.class);
        // click_value holds the key, _key_notification, under which the package list is attached
        // two statements below.
        mapperIntent.putExtra("click_type", "deeplink");
        // Categories take part in Intent.filterEquals. This app's package name therefore becomes
        // part of the identity that the PendingIntent below is matched on, together with the
        // target class.
        mapperIntent.addCategory(context.getPackageName());
        mapperIntent.putExtra("click_value", "_key_notification");
        // Reads the field updatePackageName, not the updateList parameter, so a caller must set
        // the field first. onPostExecute does so before every call. An ArrayList of strings goes
        // in through the Serializable overload of putExtra.
        mapperIntent.putExtra("_key_notification", updatePackageName);

        // Target of the expanded layout's R.id.button, delivered as a broadcast rather than an
        // activity start.
        buttonIntent = new Intent(context, NotificationActionReceiver.class);
        buttonIntent.addCategory(context.getPackageName());
        // The action string, the category and the target class make up this intent's filterEquals
        // identity, which decides which existing PendingIntent the call below finds and updates.
        buttonIntent.setAction("btn_action");
        // Carries the value 1201 under the key TYPE_4, the same number used as request code and
        // notification id.
        buttonIntent.putExtra("TYPE_4", TYPE_4);
        buttonIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Logged on every call before any layout work. It counts calls that later fail during icon
        // conversion as well as those that post a notification.
        FirebaseUtils.onClickButtonFirebaseAnalytics(context, "AN_Software_Update_Notify_Trigger");
        //create PendingIntent object:
        PendingIntent pendingIntent = PendingIntent.getActivity(context, TYPE_4, mapperIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Both PendingIntents use request code 1201 with FLAG_UPDATE_CURRENT. A matching existing
        // PendingIntent is kept, and its extras are replaced with these, so a notification still
        // holding it delivers the newest package list. Activity and broadcast PendingIntents are
        // separate kinds to the system, so sharing the request code does not make them match each
        // other.
        PendingIntent pi = PendingIntent.getBroadcast(context, TYPE_4, buttonIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        //custom default layout
        RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.notification);
        // A null or empty list skips icon filling here and in the expanded view. Only the title
        // text is set, and every image slot keeps what the layout defines.
        if (updateList != null && updateList.size() != 0) {
            // From Android 8.0 each drawable is drawn into a new bitmap by getBitmapFromDrawable,
            // which accepts any Drawable type. Below 8.0 the drawable is cast to BitmapDrawable
            // and its bitmap is used directly. Any other drawable type then throws
            // ClassCastException out of this method.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // More than 7 icons: the first 7 fill every slot and R.id.tv shows "...". With 10
                // differing apps, drawables 0 to 6 appear here, and drawables 7 to 9 appear only
                // in the expanded grid.
                if (updateList.size() > 7) {
                    // Overflow bitmaps are local variables and are not kept after the method
                    // returns, unlike the smallIcon fields of the switch below.
                    Bitmap icon1 = getBitmapFromDrawable(updateList.get(0));
                    Bitmap icon2 = getBitmapFromDrawable(updateList.get(1));
                    Bitmap icon3 = getBitmapFromDrawable(updateList.get(2));
                    Bitmap icon4 = getBitmapFromDrawable(updateList.get(3));
                    Bitmap icon5 = getBitmapFromDrawable(updateList.get(4));
                    Bitmap icon6 = getBitmapFromDrawable(updateList.get(5));
                    Bitmap icon7 = getBitmapFromDrawable(updateList.get(6));
                    contentView.setImageViewBitmap(R.id.image1, icon1);
                    contentView.setImageViewBitmap(R.id.image2, icon2);
                    contentView.setImageViewBitmap(R.id.image3, icon3);
                    contentView.setImageViewBitmap(R.id.image4, icon4);
                    contentView.setImageViewBitmap(R.id.image5, icon5);
                    contentView.setImageViewBitmap(R.id.image6, icon6);
                    contentView.setImageViewBitmap(R.id.image7, icon7);
                    // tv is set only in the overflow branches. With 7 or fewer icons it keeps what
                    // the layout defines.
                    contentView.setTextViewText(R.id.tv, "...");
                } else {
                    // A count n from 1 to 7 fills image1 through imageN. For 3 icons, image1 to
                    // image3 are set and image4 to image7 keep the layout's own content. There is
                    // no default case: 0 was filtered out above, and counts above 7 took the
                    // overflow branch.
                    switch (updateList.size()) {
                        case 1:
                            // Stored in the smallIcon fields rather than in locals, so these
                            // bitmaps stay referenced by the receiver after the notification is
                            // posted.
                            smallIcon1 = getBitmapFromDrawable(updateList.get(0));
                            contentView.setImageViewBitmap(R.id.image1, smallIcon1);
                            break;
                        // Each larger case repeats the smaller one and adds one more slot, always
                        // in index order. Drawable 1 goes to image2, and so on.
                        case 2:
                            smallIcon1 = getBitmapFromDrawable(updateList.get(0));
                            smallIcon2 = getBitmapFromDrawable(updateList.get(1));
                            contentView.setImageViewBitmap(R.id.image1, smallIcon1);
                            contentView.setImageViewBitmap(R.id.image2, smallIcon2);
                            break;
                        case 3:
                            smallIcon1 = getBitmapFromDrawable(updateList.get(0));
                            smallIcon2 = getBitmapFromDrawable(updateList.get(1));
                            smallIcon3 = getBitmapFromDrawable(updateList.get(2));
                            contentView.setImageViewBitmap(R.id.image1, smallIcon1);
                            contentView.setImageViewBitmap(R.id.image2, smallIcon2);
                            contentView.setImageViewBitmap(R.id.image3, smallIcon3);
                            break;
                        case 4:
                            smallIcon1 = getBitmapFromDrawable(updateList.get(0));
                            smallIcon2 = getBitmapFromDrawable(updateList.get(1));
                            smallIcon3 = getBitmapFromDrawable(updateList.get(2));
                            smallIcon4 = getBitmapFromDrawable(updateList.get(3));
                            contentView.setImageViewBitmap(R.id.image1, smallIcon1);
                            contentView.setImageViewBitmap(R.id.image2, smallIcon2);
                            contentView.setImageViewBitmap(R.id.image3, smallIcon3);
                            contentView.setImageViewBitmap(R.id.image4, smallIcon4);
                            break;
                        case 5:
                            smallIcon1 = getBitmapFromDrawable(updateList.get(0));
                            smallIcon2 = getBitmapFromDrawable(updateList.get(1));
                            smallIcon3 = getBitmapFromDrawable(updateList.get(2));
                            smallIcon4 = getBitmapFromDrawable(updateList.get(3));
                            smallIcon5 = getBitmapFromDrawable(updateList.get(4));
                            contentView.setImageViewBitmap(R.id.image1, smallIcon1);
                            contentView.setImageViewBitmap(R.id.image2, smallIcon2);
                            contentView.setImageViewBitmap(R.id.image3, smallIcon3);
                            contentView.setImageViewBitmap(R.id.image4, smallIcon4);
                            contentView.setImageViewBitmap(R.id.image5, smallIcon5);
                            break;
                        case 6:
                            smallIcon1 = getBitmapFromDrawable(updateList.get(0));
                            smallIcon2 = getBitmapFromDrawable(updateList.get(1));
                            smallIcon3 = getBitmapFromDrawable(updateList.get(2));
                            smallIcon4 = getBitmapFromDrawable(updateList.get(3));
                            smallIcon5 = getBitmapFromDrawable(updateList.get(4));
                            smallIcon6 = getBitmapFromDrawable(updateList.get(5));
                            contentView.setImageViewBitmap(R.id.image1, smallIcon1);
                            contentView.setImageViewBitmap(R.id.image2, smallIcon2);
                            contentView.setImageViewBitmap(R.id.image3, smallIcon3);
                            contentView.setImageViewBitmap(R.id.image4, smallIcon4);
                            contentView.setImageViewBitmap(R.id.image5, smallIcon5);
                            contentView.setImageViewBitmap(R.id.image6, smallIcon6);
                            break;
                        // Seven icons fill every collapsed slot. The result matches the overflow
                        // branch except that tv is left untouched, so no "..." is shown.
                        case 7:
                            smallIcon1 = getBitmapFromDrawable(updateList.get(0));
                            smallIcon2 = getBitmapFromDrawable(updateList.get(1));
                            smallIcon3 = getBitmapFromDrawable(updateList.get(2));
                            smallIcon4 = getBitmapFromDrawable(updateList.get(3));
                            smallIcon5 = getBitmapFromDrawable(updateList.get(4));
                            smallIcon6 = getBitmapFromDrawable(updateList.get(5));
                            smallIcon7 = getBitmapFromDrawable(updateList.get(6));
                            contentView.setImageViewBitmap(R.id.image1, smallIcon1);
                            contentView.setImageViewBitmap(R.id.image2, smallIcon2);
                            contentView.setImageViewBitmap(R.id.image3, smallIcon3);
                            contentView.setImageViewBitmap(R.id.image4, smallIcon4);
                            contentView.setImageViewBitmap(R.id.image5, smallIcon5);
                            contentView.setImageViewBitmap(R.id.image6, smallIcon6);
                            contentView.setImageViewBitmap(R.id.image7, smallIcon7);
                            break;
                    }
                }
            } else {
                // Below Android 8.0 the same rule applies: the first 7 icons plus "..." for more
                // than 7. Here every drawable among the first 7 must be a BitmapDrawable, or the
                // cast throws before any slot is set.
                if (updateList.size() > 7) {
                    // The cast runs for all 7 entries before the first setImageViewBitmap. A
                    // single non-bitmap drawable among them leaves the collapsed view without any
                    // icon and ends the method.
                    Bitmap img1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                    Bitmap img2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                    Bitmap img3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                    Bitmap img4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                    Bitmap img5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                    Bitmap img6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                    Bitmap img7 = ((BitmapDrawable) updateList.get(6)).getBitmap();

                    contentView.setImageViewBitmap(R.id.image1, img1);
                    contentView.setImageViewBitmap(R.id.image2, img2);
                    contentView.setImageViewBitmap(R.id.image3, img3);
                    contentView.setImageViewBitmap(R.id.image4, img4);
                    contentView.setImageViewBitmap(R.id.image5, img5);
                    contentView.setImageViewBitmap(R.id.image6, img6);
                    contentView.setImageViewBitmap(R.id.image7, img7);
                    // Same overflow marker as in the 8.0 branch.
                    contentView.setTextViewText(R.id.tv, "...");
                } else {
                    // Below Android 8.0 an exact count uses the same slot rule as from 8.0 on,
                    // with the BitmapDrawable cast in place of drawing.
                    switch (updateList.size()) {
                        case 1:
                            // The bitmap comes from the drawable itself, so no new bitmap is
                            // allocated here, unlike the getBitmapFromDrawable path.
                            smallIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            contentView.setImageViewBitmap(R.id.image1, smallIcon1);
                            break;
                        case 2:
                            smallIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            smallIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            contentView.setImageViewBitmap(R.id.image1, smallIcon1);
                            contentView.setImageViewBitmap(R.id.image2, smallIcon2);
                            break;
                        case 3:
                            smallIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            smallIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            smallIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            contentView.setImageViewBitmap(R.id.image1, smallIcon1);
                            contentView.setImageViewBitmap(R.id.image2, smallIcon2);
                            contentView.setImageViewBitmap(R.id.image3, smallIcon3);
                            break;
                        case 4:
                            smallIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            smallIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            smallIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            smallIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            contentView.setImageViewBitmap(R.id.image1, smallIcon1);
                            contentView.setImageViewBitmap(R.id.image2, smallIcon2);
                            contentView.setImageViewBitmap(R.id.image3, smallIcon3);
                            contentView.setImageViewBitmap(R.id.image4, smallIcon4);
                            break;
                        case 5:
                            smallIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            smallIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            smallIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            smallIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            smallIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            contentView.setImageViewBitmap(R.id.image1, smallIcon1);
                            contentView.setImageViewBitmap(R.id.image2, smallIcon2);
                            contentView.setImageViewBitmap(R.id.image3, smallIcon3);
                            contentView.setImageViewBitmap(R.id.image4, smallIcon4);
                            contentView.setImageViewBitmap(R.id.image5, smallIcon5);
                            break;
                        case 6:
                            smallIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            smallIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            smallIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            smallIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            smallIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            smallIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();

                            contentView.setImageViewBitmap(R.id.image1, smallIcon1);
                            contentView.setImageViewBitmap(R.id.image2, smallIcon2);
                            contentView.setImageViewBitmap(R.id.image3, smallIcon3);
                            contentView.setImageViewBitmap(R.id.image4, smallIcon4);
                            contentView.setImageViewBitmap(R.id.image5, smallIcon5);
                            contentView.setImageViewBitmap(R.id.image6, smallIcon6);
                            break;
                        // Seven icons fill every collapsed slot and tv is left as the layout
                        // defines it.
                        case 7:
                            smallIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            smallIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            smallIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            smallIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            smallIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            smallIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            smallIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            contentView.setImageViewBitmap(R.id.image1, smallIcon1);
                            contentView.setImageViewBitmap(R.id.image2, smallIcon2);
                            contentView.setImageViewBitmap(R.id.image3, smallIcon3);
                            contentView.setImageViewBitmap(R.id.image4, smallIcon4);
                            contentView.setImageViewBitmap(R.id.image5, smallIcon5);
                            contentView.setImageViewBitmap(R.id.image6, smallIcon6);
                            contentView.setImageViewBitmap(R.id.image7, smallIcon7);
                            break;
                    }
                }
            }
        }
        // The title is set after the icons and holds the caller's message. onPostExecute builds it
        // from the first label, "+", the count of the remaining apps and the notification_msg
        // string.
        contentView.setTextViewText(R.id.contentTitle, msg);

        //Notification configure:
        RemoteViews contentViewn = new RemoteViews(context.getPackageName(), R.layout.notification_grid);
        // Expanded grid: R.id.button sends the broadcast to NotificationActionReceiver, while
        // linear_notify and button2 open MapperActivity through the same activity PendingIntent.
        contentViewn.setOnClickPendingIntent(R.id.button,pi);
        contentViewn.setOnClickPendingIntent(R.id.linear_notify,pendingIntent);
        System.out.println("NotificationAlarmReceiver.addNotification");
        contentViewn.setOnClickPendingIntent(R.id.button2,pendingIntent);
        // Same null and empty guard as the collapsed view, but the grid holds up to 24 icons
        // instead of 7.
        if (updateList != null && updateList.size() != 0) {
            // Same version split as the collapsed view. From 8.0 each drawable is drawn into a new
            // bitmap, and below 8.0 it is cast to BitmapDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // More than 24 icons: slots 1 to 23 take the first 23 apps and slot 24 shows the
                // moreapp drawable. With 30 differing apps, drawables 0 to 22 are shown and 23 to
                // 29 are not. With exactly 24, the switch below fills all 24 slots with app icons
                // and moreapp is not used.
                if (updateList.size() > 24) {
                    // These are fresh bitmaps, separate from the ones made for the collapsed view.
                    // Each drawable shown in both layouts is therefore converted twice.
                    Bitmap icon1 = getBitmapFromDrawable(updateList.get(0));
                    Bitmap icon2 = getBitmapFromDrawable(updateList.get(1));
                    Bitmap icon3 = getBitmapFromDrawable(updateList.get(2));
                    Bitmap icon4 = getBitmapFromDrawable(updateList.get(3));
                    Bitmap icon5 = getBitmapFromDrawable(updateList.get(4));
                    Bitmap icon6 = getBitmapFromDrawable(updateList.get(5));
                    Bitmap icon7 = getBitmapFromDrawable(updateList.get(6));
                    Bitmap icon8 = getBitmapFromDrawable(updateList.get(7));
                    Bitmap icon9 = getBitmapFromDrawable(updateList.get(8));
                    Bitmap icon10 = getBitmapFromDrawable(updateList.get(9));
                    Bitmap icon11 = getBitmapFromDrawable(updateList.get(10));
                    Bitmap icon12 = getBitmapFromDrawable(updateList.get(11));
                    Bitmap icon13 = getBitmapFromDrawable(updateList.get(12));
                    Bitmap icon14 = getBitmapFromDrawable(updateList.get(13));
                    Bitmap icon15 = getBitmapFromDrawable(updateList.get(14));
                    Bitmap icon16 = getBitmapFromDrawable(updateList.get(15));
                    Bitmap icon17 = getBitmapFromDrawable(updateList.get(16));
                    Bitmap icon18 = getBitmapFromDrawable(updateList.get(17));
                    Bitmap icon19 = getBitmapFromDrawable(updateList.get(18));
                    Bitmap icon20 = getBitmapFromDrawable(updateList.get(19));
                    Bitmap icon21 = getBitmapFromDrawable(updateList.get(20));
                    Bitmap icon22 = getBitmapFromDrawable(updateList.get(21));
                    Bitmap icon23 = getBitmapFromDrawable(updateList.get(22));
                    // Decoded from resources on every call. BitmapFactory returns null when the
                    // resource cannot be decoded as a bitmap, for example a vector drawable, and
                    // that null then goes to slot 24.
                    Bitmap icon24 = BitmapFactory.decodeResource(
                            context.getResources(), R.drawable.moreapp);

                    contentViewn.setImageViewBitmap(R.id.image1, icon1);
                    contentViewn.setImageViewBitmap(R.id.image2, icon2);
                    contentViewn.setImageViewBitmap(R.id.image3, icon3);
                    contentViewn.setImageViewBitmap(R.id.image4, icon4);
                    contentViewn.setImageViewBitmap(R.id.image5, icon5);
                    contentViewn.setImageViewBitmap(R.id.image6, icon6);
                    contentViewn.setImageViewBitmap(R.id.image7, icon7);
                    contentViewn.setImageViewBitmap(R.id.image8, icon8);
                    contentViewn.setImageViewBitmap(R.id.image9, icon9);
                    contentViewn.setImageViewBitmap(R.id.image10, icon10);
                    contentViewn.setImageViewBitmap(R.id.image11, icon11);
                    contentViewn.setImageViewBitmap(R.id.image12, icon12);
                    contentViewn.setImageViewBitmap(R.id.image13, icon13);
                    contentViewn.setImageViewBitmap(R.id.image14, icon14);
                    contentViewn.setImageViewBitmap(R.id.image15, icon15);
                    contentViewn.setImageViewBitmap(R.id.image16, icon16);
                    contentViewn.setImageViewBitmap(R.id.image17, icon17);
                    contentViewn.setImageViewBitmap(R.id.image18, icon18);
                    contentViewn.setImageViewBitmap(R.id.image19, icon19);
                    contentViewn.setImageViewBitmap(R.id.image20, icon20);
                    contentViewn.setImageViewBitmap(R.id.image21, icon21);
                    contentViewn.setImageViewBitmap(R.id.image22, icon22);
                    contentViewn.setImageViewBitmap(R.id.image23, icon23);
                    // In this branch slot 24 always holds moreapp, never an app icon.
                    contentViewn.setImageViewBitmap(R.id.image24, icon24);
                } else {
                    // An exact count from 1 to 24 fills image1 through imageN, one case per count.
                    // For 5 icons, image1 to image5 are set and image6 to image24 keep the
                    // layout's own content. There is no default case, for the same reasons as in
                    // the collapsed switch.
                    switch (updateList.size()) {
                        case 1:
                            // Grid bitmaps go into the gridIcon fields, separate from the
                            // smallIcon fields. For counts up to 7 the same drawables therefore
                            // end up as two sets of bitmaps held by the receiver.
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            break;
                        case 2:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            break;
                        case 3:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            break;
                        case 4:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            break;
                        case 5:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            break;
                        case 6:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            break;
                        case 7:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            break;
                        // From 8 icons on, the grid shows apps that the collapsed view already
                        // dropped. With 8, drawable 7 appears only here, and the collapsed view
                        // shows "..." in its place.
                        case 8:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            break;
                        case 9:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            gridIcon9 = getBitmapFromDrawable(updateList.get(8));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            break;
                        case 10:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            gridIcon9 = getBitmapFromDrawable(updateList.get(8));
                            gridIcon10 = getBitmapFromDrawable(updateList.get(9));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);

                            break;
                        case 11:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            gridIcon9 = getBitmapFromDrawable(updateList.get(8));
                            gridIcon10 = getBitmapFromDrawable(updateList.get(9));
                            gridIcon11 = getBitmapFromDrawable(updateList.get(10));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            break;
                        case 12:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            gridIcon9 = getBitmapFromDrawable(updateList.get(8));
                            gridIcon10 = getBitmapFromDrawable(updateList.get(9));
                            gridIcon11 = getBitmapFromDrawable(updateList.get(10));
                            gridIcon12 = getBitmapFromDrawable(updateList.get(11));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            break;
                        case 13:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            gridIcon9 = getBitmapFromDrawable(updateList.get(8));
                            gridIcon10 = getBitmapFromDrawable(updateList.get(9));
                            gridIcon11 = getBitmapFromDrawable(updateList.get(10));
                            gridIcon12 = getBitmapFromDrawable(updateList.get(11));
                            gridIcon13 = getBitmapFromDrawable(updateList.get(12));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            break;
                        case 14:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            gridIcon9 = getBitmapFromDrawable(updateList.get(8));
                            gridIcon10 = getBitmapFromDrawable(updateList.get(9));
                            gridIcon11 = getBitmapFromDrawable(updateList.get(10));
                            gridIcon12 = getBitmapFromDrawable(updateList.get(11));
                            gridIcon13 = getBitmapFromDrawable(updateList.get(12));
                            gridIcon14 = getBitmapFromDrawable(updateList.get(13));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            break;
                        case 15:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            gridIcon9 = getBitmapFromDrawable(updateList.get(8));
                            gridIcon10 = getBitmapFromDrawable(updateList.get(9));
                            gridIcon11 = getBitmapFromDrawable(updateList.get(10));
                            gridIcon12 = getBitmapFromDrawable(updateList.get(11));
                            gridIcon13 = getBitmapFromDrawable(updateList.get(12));
                            gridIcon14 = getBitmapFromDrawable(updateList.get(13));
                            gridIcon15 = getBitmapFromDrawable(updateList.get(14));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            break;
                        case 16:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            gridIcon9 = getBitmapFromDrawable(updateList.get(8));
                            gridIcon10 = getBitmapFromDrawable(updateList.get(9));
                            gridIcon11 = getBitmapFromDrawable(updateList.get(10));
                            gridIcon12 = getBitmapFromDrawable(updateList.get(11));
                            gridIcon13 = getBitmapFromDrawable(updateList.get(12));
                            gridIcon14 = getBitmapFromDrawable(updateList.get(13));
                            gridIcon15 = getBitmapFromDrawable(updateList.get(14));
                            gridIcon16 = getBitmapFromDrawable(updateList.get(15));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            break;
                        case 17:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            gridIcon9 = getBitmapFromDrawable(updateList.get(8));
                            gridIcon10 = getBitmapFromDrawable(updateList.get(9));
                            gridIcon11 = getBitmapFromDrawable(updateList.get(10));
                            gridIcon12 = getBitmapFromDrawable(updateList.get(11));
                            gridIcon13 = getBitmapFromDrawable(updateList.get(12));
                            gridIcon14 = getBitmapFromDrawable(updateList.get(13));
                            gridIcon15 = getBitmapFromDrawable(updateList.get(14));
                            gridIcon16 = getBitmapFromDrawable(updateList.get(15));
                            gridIcon17 = getBitmapFromDrawable(updateList.get(16));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            contentViewn.setImageViewBitmap(R.id.image17, gridIcon17);
                            break;

                        case 18:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            gridIcon9 = getBitmapFromDrawable(updateList.get(8));
                            gridIcon10 = getBitmapFromDrawable(updateList.get(9));
                            gridIcon11 = getBitmapFromDrawable(updateList.get(10));
                            gridIcon12 = getBitmapFromDrawable(updateList.get(11));
                            gridIcon13 = getBitmapFromDrawable(updateList.get(12));
                            gridIcon14 = getBitmapFromDrawable(updateList.get(13));
                            gridIcon15 = getBitmapFromDrawable(updateList.get(14));
                            gridIcon16 = getBitmapFromDrawable(updateList.get(15));
                            gridIcon17 = getBitmapFromDrawable(updateList.get(16));
                            gridIcon18 = getBitmapFromDrawable(updateList.get(17));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            contentViewn.setImageViewBitmap(R.id.image17, gridIcon17);
                            contentViewn.setImageViewBitmap(R.id.image18, gridIcon18);
                            break;

                        case 19:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            gridIcon9 = getBitmapFromDrawable(updateList.get(8));
                            gridIcon10 = getBitmapFromDrawable(updateList.get(9));
                            gridIcon11 = getBitmapFromDrawable(updateList.get(10));
                            gridIcon12 = getBitmapFromDrawable(updateList.get(11));
                            gridIcon13 = getBitmapFromDrawable(updateList.get(12));
                            gridIcon14 = getBitmapFromDrawable(updateList.get(13));
                            gridIcon15 = getBitmapFromDrawable(updateList.get(14));
                            gridIcon16 = getBitmapFromDrawable(updateList.get(15));
                            gridIcon17 = getBitmapFromDrawable(updateList.get(16));
                            gridIcon18 = getBitmapFromDrawable(updateList.get(17));
                            gridIcon19 = getBitmapFromDrawable(updateList.get(18));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            contentViewn.setImageViewBitmap(R.id.image17, gridIcon17);
                            contentViewn.setImageViewBitmap(R.id.image18, gridIcon18);
                            contentViewn.setImageViewBitmap(R.id.image19, gridIcon19);
                            break;

                        case 20:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            gridIcon9 = getBitmapFromDrawable(updateList.get(8));
                            gridIcon10 = getBitmapFromDrawable(updateList.get(9));
                            gridIcon11 = getBitmapFromDrawable(updateList.get(10));
                            gridIcon12 = getBitmapFromDrawable(updateList.get(11));
                            gridIcon13 = getBitmapFromDrawable(updateList.get(12));
                            gridIcon14 = getBitmapFromDrawable(updateList.get(13));
                            gridIcon15 = getBitmapFromDrawable(updateList.get(14));
                            gridIcon16 = getBitmapFromDrawable(updateList.get(15));
                            gridIcon17 = getBitmapFromDrawable(updateList.get(16));
                            gridIcon18 = getBitmapFromDrawable(updateList.get(17));
                            gridIcon19 = getBitmapFromDrawable(updateList.get(18));
                            gridIcon20 = getBitmapFromDrawable(updateList.get(19));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            contentViewn.setImageViewBitmap(R.id.image17, gridIcon17);
                            contentViewn.setImageViewBitmap(R.id.image18, gridIcon18);
                            contentViewn.setImageViewBitmap(R.id.image19, gridIcon19);
                            contentViewn.setImageViewBitmap(R.id.image20, gridIcon20);
                            break;

                        case 21:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            gridIcon9 = getBitmapFromDrawable(updateList.get(8));
                            gridIcon10 = getBitmapFromDrawable(updateList.get(9));
                            gridIcon11 = getBitmapFromDrawable(updateList.get(10));
                            gridIcon12 = getBitmapFromDrawable(updateList.get(11));
                            gridIcon13 = getBitmapFromDrawable(updateList.get(12));
                            gridIcon14 = getBitmapFromDrawable(updateList.get(13));
                            gridIcon15 = getBitmapFromDrawable(updateList.get(14));
                            gridIcon16 = getBitmapFromDrawable(updateList.get(15));
                            gridIcon17 = getBitmapFromDrawable(updateList.get(16));
                            gridIcon18 = getBitmapFromDrawable(updateList.get(17));
                            gridIcon19 = getBitmapFromDrawable(updateList.get(18));
                            gridIcon20 = getBitmapFromDrawable(updateList.get(19));
                            gridIcon21 = getBitmapFromDrawable(updateList.get(20));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            contentViewn.setImageViewBitmap(R.id.image17, gridIcon17);
                            contentViewn.setImageViewBitmap(R.id.image18, gridIcon18);
                            contentViewn.setImageViewBitmap(R.id.image19, gridIcon19);
                            contentViewn.setImageViewBitmap(R.id.image20, gridIcon20);
                            contentViewn.setImageViewBitmap(R.id.image21, gridIcon21);
                            break;

                        case 22:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            gridIcon9 = getBitmapFromDrawable(updateList.get(8));
                            gridIcon10 = getBitmapFromDrawable(updateList.get(9));
                            gridIcon11 = getBitmapFromDrawable(updateList.get(10));
                            gridIcon12 = getBitmapFromDrawable(updateList.get(11));
                            gridIcon13 = getBitmapFromDrawable(updateList.get(12));
                            gridIcon14 = getBitmapFromDrawable(updateList.get(13));
                            gridIcon15 = getBitmapFromDrawable(updateList.get(14));
                            gridIcon16 = getBitmapFromDrawable(updateList.get(15));
                            gridIcon17 = getBitmapFromDrawable(updateList.get(16));
                            gridIcon18 = getBitmapFromDrawable(updateList.get(17));
                            gridIcon19 = getBitmapFromDrawable(updateList.get(18));
                            gridIcon20 = getBitmapFromDrawable(updateList.get(19));
                            gridIcon21 = getBitmapFromDrawable(updateList.get(20));
                            gridIcon22 = getBitmapFromDrawable(updateList.get(21));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            contentViewn.setImageViewBitmap(R.id.image17, gridIcon17);
                            contentViewn.setImageViewBitmap(R.id.image18, gridIcon18);
                            contentViewn.setImageViewBitmap(R.id.image19, gridIcon19);
                            contentViewn.setImageViewBitmap(R.id.image20, gridIcon20);
                            contentViewn.setImageViewBitmap(R.id.image21, gridIcon21);
                            contentViewn.setImageViewBitmap(R.id.image22, gridIcon22);
                            break;

                        case 23:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            gridIcon9 = getBitmapFromDrawable(updateList.get(8));
                            gridIcon10 = getBitmapFromDrawable(updateList.get(9));
                            gridIcon11 = getBitmapFromDrawable(updateList.get(10));
                            gridIcon12 = getBitmapFromDrawable(updateList.get(11));
                            gridIcon13 = getBitmapFromDrawable(updateList.get(12));
                            gridIcon14 = getBitmapFromDrawable(updateList.get(13));
                            gridIcon15 = getBitmapFromDrawable(updateList.get(14));
                            gridIcon16 = getBitmapFromDrawable(updateList.get(15));
                            gridIcon17 = getBitmapFromDrawable(updateList.get(16));
                            gridIcon18 = getBitmapFromDrawable(updateList.get(17));
                            gridIcon19 = getBitmapFromDrawable(updateList.get(18));
                            gridIcon20 = getBitmapFromDrawable(updateList.get(19));
                            gridIcon21 = getBitmapFromDrawable(updateList.get(20));
                            gridIcon22 = getBitmapFromDrawable(updateList.get(21));
                            gridIcon23 = getBitmapFromDrawable(updateList.get(22));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            contentViewn.setImageViewBitmap(R.id.image17, gridIcon17);
                            contentViewn.setImageViewBitmap(R.id.image18, gridIcon18);
                            contentViewn.setImageViewBitmap(R.id.image19, gridIcon19);
                            contentViewn.setImageViewBitmap(R.id.image20, gridIcon20);
                            contentViewn.setImageViewBitmap(R.id.image21, gridIcon21);
                            contentViewn.setImageViewBitmap(R.id.image22, gridIcon22);
                            contentViewn.setImageViewBitmap(R.id.image23, gridIcon23);
                            break;
                        // Exactly 24 fills the whole grid with app icons. One more would switch to
                        // the branch that shows 23 icons plus moreapp.
                        case 24:
                            gridIcon1 = getBitmapFromDrawable(updateList.get(0));
                            gridIcon2 = getBitmapFromDrawable(updateList.get(1));
                            gridIcon3 = getBitmapFromDrawable(updateList.get(2));
                            gridIcon4 = getBitmapFromDrawable(updateList.get(3));
                            gridIcon5 = getBitmapFromDrawable(updateList.get(4));
                            gridIcon6 = getBitmapFromDrawable(updateList.get(5));
                            gridIcon7 = getBitmapFromDrawable(updateList.get(6));
                            gridIcon8 = getBitmapFromDrawable(updateList.get(7));
                            gridIcon9 = getBitmapFromDrawable(updateList.get(8));
                            gridIcon10 = getBitmapFromDrawable(updateList.get(9));
                            gridIcon11 = getBitmapFromDrawable(updateList.get(10));
                            gridIcon12 = getBitmapFromDrawable(updateList.get(11));
                            gridIcon13 = getBitmapFromDrawable(updateList.get(12));
                            gridIcon14 = getBitmapFromDrawable(updateList.get(13));
                            gridIcon15 = getBitmapFromDrawable(updateList.get(14));
                            gridIcon16 = getBitmapFromDrawable(updateList.get(15));
                            gridIcon17 = getBitmapFromDrawable(updateList.get(16));
                            gridIcon18 = getBitmapFromDrawable(updateList.get(17));
                            gridIcon19 = getBitmapFromDrawable(updateList.get(18));
                            gridIcon20 = getBitmapFromDrawable(updateList.get(19));
                            gridIcon21 = getBitmapFromDrawable(updateList.get(20));
                            gridIcon22 = getBitmapFromDrawable(updateList.get(21));
                            gridIcon23 = getBitmapFromDrawable(updateList.get(22));
                            gridIcon24 = getBitmapFromDrawable(updateList.get(23));
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            contentViewn.setImageViewBitmap(R.id.image17, gridIcon17);
                            contentViewn.setImageViewBitmap(R.id.image18, gridIcon18);
                            contentViewn.setImageViewBitmap(R.id.image19, gridIcon19);
                            contentViewn.setImageViewBitmap(R.id.image20, gridIcon20);
                            contentViewn.setImageViewBitmap(R.id.image21, gridIcon21);
                            contentViewn.setImageViewBitmap(R.id.image22, gridIcon22);
                            contentViewn.setImageViewBitmap(R.id.image23, gridIcon23);
                            contentViewn.setImageViewBitmap(R.id.image24, gridIcon24);
                            break;
                    }
                }
            } else {
                // Below Android 8.0 the same rule applies: 23 icons plus moreapp for more than 24.
                // The first 23 drawables must all be BitmapDrawables, or the cast throws before
                // any grid slot is set.
                if (updateList.size() > 24) {
                    Bitmap img1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                    Bitmap img2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                    Bitmap img3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                    Bitmap img4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                    Bitmap img5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                    Bitmap img6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                    Bitmap img7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                    Bitmap img8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                    Bitmap img9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                    Bitmap img10 = ((BitmapDrawable) updateList.get(9)).getBitmap();
                    Bitmap img11 = ((BitmapDrawable) updateList.get(10)).getBitmap();
                    Bitmap img12 = ((BitmapDrawable) updateList.get(11)).getBitmap();
                    Bitmap img13 = ((BitmapDrawable) updateList.get(12)).getBitmap();
                    Bitmap img14 = ((BitmapDrawable) updateList.get(13)).getBitmap();
                    Bitmap img15 = ((BitmapDrawable) updateList.get(14)).getBitmap();
                    Bitmap img16 = ((BitmapDrawable) updateList.get(15)).getBitmap();
                    Bitmap img17 = ((BitmapDrawable) updateList.get(16)).getBitmap();
                    Bitmap img18 = ((BitmapDrawable) updateList.get(17)).getBitmap();
                    Bitmap img19 = ((BitmapDrawable) updateList.get(18)).getBitmap();
                    Bitmap img20 = ((BitmapDrawable) updateList.get(19)).getBitmap();
                    Bitmap img21 = ((BitmapDrawable) updateList.get(20)).getBitmap();
                    Bitmap img22 = ((BitmapDrawable) updateList.get(21)).getBitmap();
                    Bitmap img23 = ((BitmapDrawable) updateList.get(22)).getBitmap();
                    // Same resource decode as in the 8.0 branch, and a null result reaches slot 24
                    // the same way.
                    Bitmap img24 = BitmapFactory.decodeResource(
                            context.getResources(), R.drawable.moreapp);
                    contentViewn.setImageViewBitmap(R.id.image1, img1);
                    contentViewn.setImageViewBitmap(R.id.image2, img2);
                    contentViewn.setImageViewBitmap(R.id.image3, img3);
                    contentViewn.setImageViewBitmap(R.id.image4, img4);
                    contentViewn.setImageViewBitmap(R.id.image5, img5);
                    contentViewn.setImageViewBitmap(R.id.image6, img6);
                    contentViewn.setImageViewBitmap(R.id.image7, img7);
                    contentViewn.setImageViewBitmap(R.id.image8, img8);
                    contentViewn.setImageViewBitmap(R.id.image9, img9);
                    contentViewn.setImageViewBitmap(R.id.image10, img10);
                    contentViewn.setImageViewBitmap(R.id.image11, img11);
                    contentViewn.setImageViewBitmap(R.id.image12, img12);
                    contentViewn.setImageViewBitmap(R.id.image13, img13);
                    contentViewn.setImageViewBitmap(R.id.image14, img14);
                    contentViewn.setImageViewBitmap(R.id.image15, img15);
                    contentViewn.setImageViewBitmap(R.id.image16, img16);
                    contentViewn.setImageViewBitmap(R.id.image17, img17);
                    contentViewn.setImageViewBitmap(R.id.image18, img18);
                    contentViewn.setImageViewBitmap(R.id.image19, img19);
                    contentViewn.setImageViewBitmap(R.id.image20, img20);
                    contentViewn.setImageViewBitmap(R.id.image21, img21);
                    contentViewn.setImageViewBitmap(R.id.image22, img22);
                    contentViewn.setImageViewBitmap(R.id.image23, img23);
                    contentViewn.setImageViewBitmap(R.id.image24, img24);
                } else {
                    // Below Android 8.0 an exact count from 1 to 24 uses the same slot rule. Each
                    // case also logs its count once its slots are set.
                    switch (updateList.size()) {
                        case 1:
                            // A ClassCastException here ends the method before notify. The
                            // collapsed view built above is then discarded along with this one.
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            System.out.println("NotificationService.addNotification 1");
                            break;
                        case 2:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            System.out.println("NotificationService.addNotification 2");
                            break;
                        case 3:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            System.out.println("NotificationService.addNotification 3");
                            break;
                        case 4:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            System.out.println("NotificationService.addNotification 4");
                            break;
                        case 5:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            System.out.println("NotificationService.addNotification 5");
                            break;
                        case 6:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();


                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            System.out.println("NotificationService.addNotification 6");
                            break;
                        case 7:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            System.out.println("NotificationService.addNotification 7");
                            break;
                        case 8:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            System.out.println("NotificationService.addNotification 8");
                            break;
                        case 9:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            gridIcon9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            System.out.println("NotificationService.addNotification 9");
                            break;
                        case 10:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            gridIcon9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                            gridIcon10 = ((BitmapDrawable) updateList.get(9)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            System.out.println("NotificationService.addNotification 10");
                            break;
                        case 11:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            gridIcon9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                            gridIcon10 = ((BitmapDrawable) updateList.get(9)).getBitmap();
                            gridIcon11 = ((BitmapDrawable) updateList.get(10)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            System.out.println("NotificationService.addNotification 11");
                            break;
                        case 12:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            gridIcon9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                            gridIcon10 = ((BitmapDrawable) updateList.get(9)).getBitmap();
                            gridIcon11 = ((BitmapDrawable) updateList.get(10)).getBitmap();
                            gridIcon12 = ((BitmapDrawable) updateList.get(11)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            System.out.println("NotificationService.addNotification 12");
                            break;
                        case 13:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            gridIcon9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                            gridIcon10 = ((BitmapDrawable) updateList.get(9)).getBitmap();
                            gridIcon11 = ((BitmapDrawable) updateList.get(10)).getBitmap();
                            gridIcon12 = ((BitmapDrawable) updateList.get(11)).getBitmap();
                            gridIcon13 = ((BitmapDrawable) updateList.get(12)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            System.out.println("NotificationService.addNotification 13");
                            break;
                        case 14:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            gridIcon9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                            gridIcon10 = ((BitmapDrawable) updateList.get(9)).getBitmap();
                            gridIcon11 = ((BitmapDrawable) updateList.get(10)).getBitmap();
                            gridIcon12 = ((BitmapDrawable) updateList.get(11)).getBitmap();
                            gridIcon13 = ((BitmapDrawable) updateList.get(12)).getBitmap();
                            gridIcon14 = ((BitmapDrawable) updateList.get(13)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            System.out.println("NotificationService.addNotification 14");
                            break;
                        case 15:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            gridIcon9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                            gridIcon10 = ((BitmapDrawable) updateList.get(9)).getBitmap();
                            gridIcon11 = ((BitmapDrawable) updateList.get(10)).getBitmap();
                            gridIcon12 = ((BitmapDrawable) updateList.get(11)).getBitmap();
                            gridIcon13 = ((BitmapDrawable) updateList.get(12)).getBitmap();
                            gridIcon14 = ((BitmapDrawable) updateList.get(13)).getBitmap();
                            gridIcon15 = ((BitmapDrawable) updateList.get(14)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            System.out.println("NotificationService.addNotification 15");
                            break;
                        case 16:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            gridIcon9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                            gridIcon10 = ((BitmapDrawable) updateList.get(9)).getBitmap();
                            gridIcon11 = ((BitmapDrawable) updateList.get(10)).getBitmap();
                            gridIcon12 = ((BitmapDrawable) updateList.get(11)).getBitmap();
                            gridIcon13 = ((BitmapDrawable) updateList.get(12)).getBitmap();
                            gridIcon14 = ((BitmapDrawable) updateList.get(13)).getBitmap();
                            gridIcon15 = ((BitmapDrawable) updateList.get(14)).getBitmap();
                            gridIcon16 = ((BitmapDrawable) updateList.get(15)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            System.out.println("NotificationService.addNotification 16");
                            break;
                        case 17:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            gridIcon9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                            gridIcon10 = ((BitmapDrawable) updateList.get(9)).getBitmap();
                            gridIcon11 = ((BitmapDrawable) updateList.get(10)).getBitmap();
                            gridIcon12 = ((BitmapDrawable) updateList.get(11)).getBitmap();
                            gridIcon13 = ((BitmapDrawable) updateList.get(12)).getBitmap();
                            gridIcon14 = ((BitmapDrawable) updateList.get(13)).getBitmap();
                            gridIcon15 = ((BitmapDrawable) updateList.get(14)).getBitmap();
                            gridIcon16 = ((BitmapDrawable) updateList.get(15)).getBitmap();
                            gridIcon17 = ((BitmapDrawable) updateList.get(16)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            contentViewn.setImageViewBitmap(R.id.image17, gridIcon17);
                            System.out.println("NotificationService.addNotification 17");
                            break;

                        case 18:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            gridIcon9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                            gridIcon10 = ((BitmapDrawable) updateList.get(9)).getBitmap();
                            gridIcon11 = ((BitmapDrawable) updateList.get(10)).getBitmap();
                            gridIcon12 = ((BitmapDrawable) updateList.get(11)).getBitmap();
                            gridIcon13 = ((BitmapDrawable) updateList.get(12)).getBitmap();
                            gridIcon14 = ((BitmapDrawable) updateList.get(13)).getBitmap();
                            gridIcon15 = ((BitmapDrawable) updateList.get(14)).getBitmap();
                            gridIcon16 = ((BitmapDrawable) updateList.get(15)).getBitmap();
                            gridIcon17 = ((BitmapDrawable) updateList.get(16)).getBitmap();
                            gridIcon18 = ((BitmapDrawable) updateList.get(17)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            contentViewn.setImageViewBitmap(R.id.image17, gridIcon17);
                            contentViewn.setImageViewBitmap(R.id.image18, gridIcon18);
                            System.out.println("NotificationService.addNotification 18");
                            break;
                        case 19:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            gridIcon9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                            gridIcon10 = ((BitmapDrawable) updateList.get(9)).getBitmap();
                            gridIcon11 = ((BitmapDrawable) updateList.get(10)).getBitmap();
                            gridIcon12 = ((BitmapDrawable) updateList.get(11)).getBitmap();
                            gridIcon13 = ((BitmapDrawable) updateList.get(12)).getBitmap();
                            gridIcon14 = ((BitmapDrawable) updateList.get(13)).getBitmap();
                            gridIcon15 = ((BitmapDrawable) updateList.get(14)).getBitmap();
                            gridIcon16 = ((BitmapDrawable) updateList.get(15)).getBitmap();
                            gridIcon17 = ((BitmapDrawable) updateList.get(16)).getBitmap();
                            gridIcon18 = ((BitmapDrawable) updateList.get(17)).getBitmap();
                            gridIcon19 = ((BitmapDrawable) updateList.get(18)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            contentViewn.setImageViewBitmap(R.id.image17, gridIcon17);
                            contentViewn.setImageViewBitmap(R.id.image18, gridIcon18);
                            contentViewn.setImageViewBitmap(R.id.image19, gridIcon19);
                            System.out.println("NotificationService.addNotification 19");
                            break;

                        case 20:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            gridIcon9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                            gridIcon10 = ((BitmapDrawable) updateList.get(9)).getBitmap();
                            gridIcon11 = ((BitmapDrawable) updateList.get(10)).getBitmap();
                            gridIcon12 = ((BitmapDrawable) updateList.get(11)).getBitmap();
                            gridIcon13 = ((BitmapDrawable) updateList.get(12)).getBitmap();
                            gridIcon14 = ((BitmapDrawable) updateList.get(13)).getBitmap();
                            gridIcon15 = ((BitmapDrawable) updateList.get(14)).getBitmap();
                            gridIcon16 = ((BitmapDrawable) updateList.get(15)).getBitmap();
                            gridIcon17 = ((BitmapDrawable) updateList.get(16)).getBitmap();
                            gridIcon18 = ((BitmapDrawable) updateList.get(17)).getBitmap();
                            gridIcon19 = ((BitmapDrawable) updateList.get(18)).getBitmap();
                            gridIcon20 = ((BitmapDrawable) updateList.get(19)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            contentViewn.setImageViewBitmap(R.id.image17, gridIcon17);
                            contentViewn.setImageViewBitmap(R.id.image18, gridIcon18);
                            contentViewn.setImageViewBitmap(R.id.image19, gridIcon19);
                            contentViewn.setImageViewBitmap(R.id.image20, gridIcon20);
                            System.out.println("NotificationService.addNotification 20");
                            break;
                        case 21:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            gridIcon9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                            gridIcon10 = ((BitmapDrawable) updateList.get(9)).getBitmap();
                            gridIcon11 = ((BitmapDrawable) updateList.get(10)).getBitmap();
                            gridIcon12 = ((BitmapDrawable) updateList.get(11)).getBitmap();
                            gridIcon13 = ((BitmapDrawable) updateList.get(12)).getBitmap();
                            gridIcon14 = ((BitmapDrawable) updateList.get(13)).getBitmap();
                            gridIcon15 = ((BitmapDrawable) updateList.get(14)).getBitmap();
                            gridIcon16 = ((BitmapDrawable) updateList.get(15)).getBitmap();
                            gridIcon17 = ((BitmapDrawable) updateList.get(16)).getBitmap();
                            gridIcon18 = ((BitmapDrawable) updateList.get(17)).getBitmap();
                            gridIcon19 = ((BitmapDrawable) updateList.get(18)).getBitmap();
                            gridIcon20 = ((BitmapDrawable) updateList.get(19)).getBitmap();
                            gridIcon21 = ((BitmapDrawable) updateList.get(20)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            contentViewn.setImageViewBitmap(R.id.image17, gridIcon17);
                            contentViewn.setImageViewBitmap(R.id.image18, gridIcon18);
                            contentViewn.setImageViewBitmap(R.id.image19, gridIcon19);
                            contentViewn.setImageViewBitmap(R.id.image20, gridIcon20);
                            contentViewn.setImageViewBitmap(R.id.image21, gridIcon21);
                            System.out.println("NotificationService.addNotification 21");
                            break;

                        case 22:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            gridIcon9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                            gridIcon10 = ((BitmapDrawable) updateList.get(9)).getBitmap();
                            gridIcon11 = ((BitmapDrawable) updateList.get(10)).getBitmap();
                            gridIcon12 = ((BitmapDrawable) updateList.get(11)).getBitmap();
                            gridIcon13 = ((BitmapDrawable) updateList.get(12)).getBitmap();
                            gridIcon14 = ((BitmapDrawable) updateList.get(13)).getBitmap();
                            gridIcon15 = ((BitmapDrawable) updateList.get(14)).getBitmap();
                            gridIcon16 = ((BitmapDrawable) updateList.get(15)).getBitmap();
                            gridIcon17 = ((BitmapDrawable) updateList.get(16)).getBitmap();
                            gridIcon18 = ((BitmapDrawable) updateList.get(17)).getBitmap();
                            gridIcon19 = ((BitmapDrawable) updateList.get(18)).getBitmap();
                            gridIcon20 = ((BitmapDrawable) updateList.get(19)).getBitmap();
                            gridIcon21 = ((BitmapDrawable) updateList.get(20)).getBitmap();
                            gridIcon22 = ((BitmapDrawable) updateList.get(21)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            contentViewn.setImageViewBitmap(R.id.image17, gridIcon17);
                            contentViewn.setImageViewBitmap(R.id.image18, gridIcon18);
                            contentViewn.setImageViewBitmap(R.id.image19, gridIcon19);
                            contentViewn.setImageViewBitmap(R.id.image20, gridIcon20);
                            contentViewn.setImageViewBitmap(R.id.image21, gridIcon21);
                            contentViewn.setImageViewBitmap(R.id.image22, gridIcon22);
                            System.out.println("NotificationService.addNotification 22");
                            break;
                        case 23:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            gridIcon9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                            gridIcon10 = ((BitmapDrawable) updateList.get(9)).getBitmap();
                            gridIcon11 = ((BitmapDrawable) updateList.get(10)).getBitmap();
                            gridIcon12 = ((BitmapDrawable) updateList.get(11)).getBitmap();
                            gridIcon13 = ((BitmapDrawable) updateList.get(12)).getBitmap();
                            gridIcon14 = ((BitmapDrawable) updateList.get(13)).getBitmap();
                            gridIcon15 = ((BitmapDrawable) updateList.get(14)).getBitmap();
                            gridIcon16 = ((BitmapDrawable) updateList.get(15)).getBitmap();
                            gridIcon17 = ((BitmapDrawable) updateList.get(16)).getBitmap();
                            gridIcon18 = ((BitmapDrawable) updateList.get(17)).getBitmap();
                            gridIcon19 = ((BitmapDrawable) updateList.get(18)).getBitmap();
                            gridIcon20 = ((BitmapDrawable) updateList.get(19)).getBitmap();
                            gridIcon21 = ((BitmapDrawable) updateList.get(20)).getBitmap();
                            gridIcon22 = ((BitmapDrawable) updateList.get(21)).getBitmap();
                            gridIcon23 = ((BitmapDrawable) updateList.get(22)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            contentViewn.setImageViewBitmap(R.id.image17, gridIcon17);
                            contentViewn.setImageViewBitmap(R.id.image18, gridIcon18);
                            contentViewn.setImageViewBitmap(R.id.image19, gridIcon19);
                            contentViewn.setImageViewBitmap(R.id.image20, gridIcon20);
                            contentViewn.setImageViewBitmap(R.id.image21, gridIcon21);
                            contentViewn.setImageViewBitmap(R.id.image22, gridIcon22);
                            contentViewn.setImageViewBitmap(R.id.image23, gridIcon23);
                            System.out.println("NotificationService.addNotification 23");
                            break;
                        // All 24 slots are filled from the casted bitmaps, and moreapp is not
                        // used.
                        case 24:
                            gridIcon1 = ((BitmapDrawable) updateList.get(0)).getBitmap();
                            gridIcon2 = ((BitmapDrawable) updateList.get(1)).getBitmap();
                            gridIcon3 = ((BitmapDrawable) updateList.get(2)).getBitmap();
                            gridIcon4 = ((BitmapDrawable) updateList.get(3)).getBitmap();
                            gridIcon5 = ((BitmapDrawable) updateList.get(4)).getBitmap();
                            gridIcon6 = ((BitmapDrawable) updateList.get(5)).getBitmap();
                            gridIcon7 = ((BitmapDrawable) updateList.get(6)).getBitmap();
                            gridIcon8 = ((BitmapDrawable) updateList.get(7)).getBitmap();
                            gridIcon9 = ((BitmapDrawable) updateList.get(8)).getBitmap();
                            gridIcon10 = ((BitmapDrawable) updateList.get(9)).getBitmap();
                            gridIcon11 = ((BitmapDrawable) updateList.get(10)).getBitmap();
                            gridIcon12 = ((BitmapDrawable) updateList.get(11)).getBitmap();
                            gridIcon13 = ((BitmapDrawable) updateList.get(12)).getBitmap();
                            gridIcon14 = ((BitmapDrawable) updateList.get(13)).getBitmap();
                            gridIcon15 = ((BitmapDrawable) updateList.get(14)).getBitmap();
                            gridIcon16 = ((BitmapDrawable) updateList.get(15)).getBitmap();
                            gridIcon17 = ((BitmapDrawable) updateList.get(16)).getBitmap();
                            gridIcon18 = ((BitmapDrawable) updateList.get(17)).getBitmap();
                            gridIcon19 = ((BitmapDrawable) updateList.get(18)).getBitmap();
                            gridIcon20 = ((BitmapDrawable) updateList.get(19)).getBitmap();
                            gridIcon21 = ((BitmapDrawable) updateList.get(20)).getBitmap();
                            gridIcon22 = ((BitmapDrawable) updateList.get(21)).getBitmap();
                            gridIcon23 = ((BitmapDrawable) updateList.get(22)).getBitmap();
                            gridIcon24 = ((BitmapDrawable) updateList.get(23)).getBitmap();
                            contentViewn.setImageViewBitmap(R.id.image1, gridIcon1);
                            contentViewn.setImageViewBitmap(R.id.image2, gridIcon2);
                            contentViewn.setImageViewBitmap(R.id.image3, gridIcon3);
                            contentViewn.setImageViewBitmap(R.id.image4, gridIcon4);
                            contentViewn.setImageViewBitmap(R.id.image5, gridIcon5);
                            contentViewn.setImageViewBitmap(R.id.image6, gridIcon6);
                            contentViewn.setImageViewBitmap(R.id.image7, gridIcon7);
                            contentViewn.setImageViewBitmap(R.id.image8, gridIcon8);
                            contentViewn.setImageViewBitmap(R.id.image9, gridIcon9);
                            contentViewn.setImageViewBitmap(R.id.image10, gridIcon10);
                            contentViewn.setImageViewBitmap(R.id.image11, gridIcon11);
                            contentViewn.setImageViewBitmap(R.id.image12, gridIcon12);
                            contentViewn.setImageViewBitmap(R.id.image13, gridIcon13);
                            contentViewn.setImageViewBitmap(R.id.image14, gridIcon14);
                            contentViewn.setImageViewBitmap(R.id.image15, gridIcon15);
                            contentViewn.setImageViewBitmap(R.id.image16, gridIcon16);
                            contentViewn.setImageViewBitmap(R.id.image17, gridIcon17);
                            contentViewn.setImageViewBitmap(R.id.image18, gridIcon18);
                            contentViewn.setImageViewBitmap(R.id.image19, gridIcon19);
                            contentViewn.setImageViewBitmap(R.id.image20, gridIcon20);
                            contentViewn.setImageViewBitmap(R.id.image21, gridIcon21);
                            contentViewn.setImageViewBitmap(R.id.image22, gridIcon22);
                            contentViewn.setImageViewBitmap(R.id.image23, gridIcon23);
                            contentViewn.setImageViewBitmap(R.id.image24, gridIcon24);
                            System.out.println("NotificationService.addNotification 24");
                            break;
                    }
                }
            }
        }

        // The expanded view gets the same message as the collapsed one.
        contentViewn.setTextViewText(R.id.contentTitle, msg);
        // Sets the same click target on R.id.button as earlier in the method. For the same view id
        // the later call takes effect, and both point at pi.
        contentViewn.setOnClickPendingIntent(R.id.button,pi);

        // Both branches configure the builder the same way. Only the branch for Android 8.0 and
        // later creates the channel first.
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Fixed channel id shared by both branches. Below Android 8.0, NotificationCompat
            // ignores the channel id.
            String NOTIFICATION_CHANNEL_ID = "12345";
            // Creating a channel that already exists only updates its name and description. The
            // importance set at first creation, or changed by the user since, is kept.
            // IMPORTANCE_HIGH allows the notification to appear as a heads-up on first creation.
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, context.getResources().
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Software update notification");
            // Must run before notify. On Android 8.0 and later a notification posted to a channel
            // that does not exist is not shown.
            notificationManager.createNotificationChannel(notificationChannel);
            // The custom content view is the collapsed layout, and the big content view is the
            // grid shown when the user expands the notification. msg is also set as the plain
            // content text.
            builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setContentText(msg)
                    .setCustomContentView(contentView)
                    .setCustomBigContentView(contentViewn);
        } else {
            builder = new NotificationCompat.Builder(context, "12345")
                    .setContentText(msg)
                    .setCustomContentView(contentView)
                    .setCustomBigContentView(contentViewn);
        }
        // status_app_icon is used from Android 5.0 and app_icon100 below it. NotificationManager
        // rejects a notification without a valid small icon, so one of them must always be set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            builder.setSmallIcon(R.drawable.status_app_icon);
        else
            builder.setSmallIcon(R.drawable.app_icon100);
        // The fields below are written on the built Notification directly, after the builder has
        // run. The builder does not see them, and they override what it produced for the same
        // fields.
        Notification notification = builder.build();
        // Tapping the notification itself opens MapperActivity with the package list, the same
        // target as linear_notify and button2.
        notification.contentIntent = pendingIntent;
        // FLAG_AUTO_CANCEL removes the notification once it is tapped.
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
        // From Android 8.0 sound and vibration follow the channel's settings. These defaults take
        // effect only on earlier versions.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // Id 1201 on every call, so a newer post replaces the one on screen, and both
        // PendingIntents were already refreshed above.
        notificationManager.notify(TYPE_4, notification);

    }

    /**
     * Returns one entry per package name, in the same order. A package that is no longer installed
     * gets null, so positions stay aligned with pName. addNotification then throws when it
     * converts that null entry, and no notification is posted.
     */
    private ArrayList<Drawable> getAppIcon(Context context, ArrayList<String> pName) {
        ArrayList<Drawable> appIcon = new ArrayList<>();
        for (int i = 0; i < pName.size(); i++) {
            Drawable icon = null;
            try {
                icon = context.getPackageManager().getApplicationIcon(pName.get(i));
            } catch (PackageManager.NameNotFoundException e) {
                // The stack trace is printed and the loop goes on, so one missing package does not
                // stop the lookup of the rest.
                e.printStackTrace();
            }
            // Added even when null, which keeps the icon at index i paired with package i.
            appIcon.add(icon);
        }
        return appIcon;
    }
    /**
     * Looks up the label of the first package only. It returns "(unknown)" when that package is
     * not installed and an empty string for an empty list. Labels of the other packages are not
     * read, and the message shows only their count.
     */
    private String getAppName(Context context, ArrayList<String> pkgName) {
        // onPostExecute calls this only with a non-empty list, so the empty-string result does not
        // reach the message there.
        if (pkgName.size() > 0) {
            System.out.println("checking pkgName " + pkgName.get(0));
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo ai;
            try {
                // Flags 0 requests the basic ApplicationInfo, which is enough for
                // getApplicationLabel.
                ai = packageManager.getApplicationInfo(pkgName.get(0), 0);
            } catch (final PackageManager.NameNotFoundException e) {
                // A missing package is not an error here. It leads to the "(unknown)" label below.
                ai = null;
            }
            // The label comes back as a CharSequence and is cast to String before it is returned.
            final String applicationName = (String) (ai != null ? packageManager.getApplicationLabel(ai) : "(unknown)");
            return applicationName;
        }
        return "";
    }

    /**
     * Renders any Drawable at its intrinsic size into a new ARGB_8888 bitmap, 4 bytes per pixel,
     * so a 48 by 48 icon takes 48 × 48 × 4 = 9216 bytes. A drawable without an intrinsic size
     * reports -1, which createBitmap rejects with IllegalArgumentException. A null drawable throws
     * NullPointerException. Both exceptions leave addNotification and reach its caller.
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        final Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bmp);
        // draw paints within the drawable's bounds, so they are set to the whole canvas first.
        // This changes the bounds of the drawable object passed in, which is the same object
        // getAppIcon returned.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // After this call the bitmap holds the rendered icon. It is returned unscaled, and the
        // layout's ImageView decides how it is displayed.
        drawable.draw(canvas);
        return bmp;
    }

    /**
     * Inner task that reads the receiver's parallel lists and preferences in doInBackground and
     * stores the results and posts the notification in onPostExecute. Because it is an inner
     * class, it holds the receiver and mContext until it completes.
     */
    @SuppressLint("StaticFieldLeak")
    private class NewUpdateVersion extends AsyncTask<Void, ArrayList<String>, ArrayList<String>> {
        /**
         * The last scraped string, overwritten for each package checked.
         */
        private String newVersion;
        /**
         * Packages whose scraped version differs from the installed one, in pkgArr order. It is
         * returned as the task result.
         */
        private ArrayList<String> checkList;
        /**
         * Context passed from onReceive. onPostExecute uses it to read strings, look up labels and
         * icons, and post the notification.
         */
        Context mContext;
        public NewUpdateVersion(Context context) {
            mContext = context;
        }

        /**
         * Checks packages one after another on the worker thread, with a try for each package.
         * Each lookup may wait out the 30000 ms timeout, so if all 40 lookups for 40 packages
         * timed out, the loop would run for about 1,200,000 ms, that is 20 minutes. A failing
         * package loses only its own entry, and the remaining packages are still checked.
         */
        @Override
        protected ArrayList<String> doInBackground(Void... voids) {
            // A new list per run, so results from an earlier run never carry over.
            checkList = new ArrayList<>();
            for (int i = 0; i < pkgArr.size(); i++) {
                try {
                    // These fields are written from the worker thread. After the loop,
                    // package_name holds the last package visited, and GetVersionCode reads it
                    // from there.
                    package_name = pkgArr.get(i);
                    packageName = pkgArr.get(i);
                    update_icon = iconArr.get(i);
                    app = appArr.get(i);
                    // pkgArr entries come from PackageInfo.packageName, so this guard skips the
                    // lookup only for a null name.
                    if (package_name != null) {
                        // The package name is appended directly to the stored prefix. No separator
                        // or encoding is added here.
                        String url = preference.getStorePageUrl() + package_name;
                        // select finds divs whose own text contains "Current Version", next()
                        // takes the sibling element that follows each one, and text() joins their
                        // texts. A page without such a div yields an empty string rather than an
                        // exception. HTTP error statuses and timeouts throw and land in the catch
                        // below.
                        newVersion = Jsoup.connect(url).timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                                .referrer("http://www.google.com")
                                .get()
                                .select("div:containsOwn(Current Version)")
                                .next()
                                .text();
                        // Exact string comparison with the installed versionName. Any difference
                        // puts the package on the update list, such as a non-numeric label, or
                        // "1.2" against "1.2.0". An empty scrape result names no version and is
                        // not listed. A null installed versionName throws here. The catch below
                        // then skips that package, so it is never listed.
                        if (verArr.get(i).equals(newVersion)) {
                            System.out.println("equals in NotificationService");
                        } else if (!newVersion.isEmpty()) {
                            // Added by the same index i, so checkList keeps pkgArr's order. The
                            // first entry, which becomes the label shown by name, is the differing
                            // package that the scan loop reached first.
                            checkList.add(pkgArr.get(i));
                        }
                    }
                }catch (Exception e){
                    // Catches any failure for one package, such as a network error or a null
                    // versionName. It logs the failure and moves on to the next index.
                    System.out.println("here is exception asynctask  "+e);
                }
            }
            // Never null. It is empty when no package differs or when every lookup failed or
            // returned an empty string.
            return checkList;
        }

        /**
         * Runs on the main thread after doInBackground. All of its paths end at the pendingResult
         * check, so a held broadcast is released whether or not anything was posted or stored.
         */
        @Override
        protected void onPostExecute(ArrayList<String> appPkgName) {
            super.onPostExecute(appPkgName);
            // Reads size() before any null check. doInBackground always returns a list, so this
            // does not fail.
            System.out.println("here is the appPkgName "+appPkgName.size());
            // Without a connection nothing is stored or posted, and the last notification time
            // stays as it was. The scraped results of this run are dropped, and the broadcast is
            // still finished below.
            if (servicesUtils.checkConnection()) {
                // An empty result skips setUpdateApps, so the list saved by an earlier run stays
                // in preferences unchanged.
                if ((appPkgName != null && appPkgName.size() > 0)) {
                    // firstappName, appSize and updatePackageName are assigned only when at least
                    // one package differs. Otherwise they keep whatever this receiver instance
                    // already held. For a fresh instance firstappName is null, so the
                    // notification step is skipped.
                    firstappName = getAppName(mContext, appPkgName);
                    // appSize counts the differing packages after the first, whose label is shown
                    // by name. With three differing packages the message reads as the first label
                    // followed by "+2", and with exactly one by "+0".
                    appSize = appPkgName.size() - 1;
                    updatePackageName = new ArrayList<>();
                    // The field now refers to the list doInBackground built, the same object as
                    // checkList. addNotification and setUpdateApps both see that one list.
                    updatePackageName = appPkgName;
                    // Saves the differing package names through AppSharedPreferences, replacing
                    // the list saved by an earlier run.
                    preference.setUpdateApps(updatePackageName);
                }
                // Milliseconds since the epoch of the last recorded time, or 0 when none has been
                // stored yet.
                long time = preference.getLastNotificationTime();
                // Elapsed milliseconds. A last time of 1,000,000 and a current time of 4,600,000
                // give 3,600,000, and with a service time of 3,600,000 the >= test passes at
                // exactly that point. A stored time later than now gives a negative value, which
                // fails the test for any non-negative service time.
                long t_dif = System.currentTimeMillis() - time;

                // Modes 0 to 3 behave the same below, mode 4 differs in how a stored 0 is handled,
                // and any other value only logs.
                valRadio = preference.getRadioSelected();
                System.out.println("NotificationService M value " + valRadio);
                // Mode 0: once the interval has passed, post if a differing app is known and a
                // time was already recorded, then record the current time.
                if (valRadio == 0) {
                    // getServiceTime is compared with a millisecond difference, so it acts as an
                    // interval in milliseconds.
                    if (t_dif >= preference.getServiceTime()) {
                        // With no stored time, the first run that passes this point only records
                        // the time. Notifications start with a later run that passes the interval
                        // again.
                        if (time != 0) {
                            // One differing package is enough. firstappName is null when no
                            // differing package was found by this instance.
                            if (firstappName != null && appSize >= 0) {
                                try {
                                    // getAppIcon looks each icon up again by package name. Any
                                    // exception from it or from addNotification is dropped here
                                    // without a log, and the time below is still recorded.
                                    String mText = mContext.getString(R.string.notification_msg);
                                    addNotification(firstappName + "+" + appSize + " "+mText, getAppIcon(mContext, updatePackageName), mContext);
                                } catch (Exception ignore) {}
                            }
                        }
                        // Written whenever the interval has elapsed, whether or not a notification
                        // was posted. A run that finds no differing package therefore
                        // still pushes the next possible notification a full interval away. On the
                        // first run it turns a stored 0 into a real time, which arms the timer.
                        preference.setLastNotificationTime(System.currentTimeMillis());
                        System.out.println("NotificationService Dana its working if . "+preference.getServiceTime()+"radio "+valRadio);
                    } else {
                        // The interval is not over yet: nothing is posted and the stored time
                        // stays, so the next broadcast measures from the same point.
                        System.out.println("NotificationService Dana its working else.");
                    }
                } else if (valRadio == 1) {

                    // Mode 1 follows mode 0 step for step. The difference is that its catch logs
                    // the exception message instead of dropping it.
                    if (t_dif >= preference.getServiceTime()) {
                        if (time != 0) {
                            if (firstappName != null && appSize >= 0) {
                                System.out.println("NotificationService NewUpdateVersion.onPostExecute ");
                                try {
                                    addNotification(firstappName + "+" + appSize + " " + mContext.getString(R.string.notification_msg), getAppIcon(mContext, updatePackageName), mContext);
                                } catch (Exception e) {
                                    // Logs only the message. The time below is still recorded, so
                                    // a failed post does not shorten the wait for the next
                                    // attempt.
                                    System.out.println("NotificationService Dana its working " + e.getMessage());
                                }
                            }
                        }
                        preference.setLastNotificationTime(System.currentTimeMillis());
                        System.out.println("NotificationService Dana its working if . "+preference.getServiceTime()+"radio "+valRadio);

                    } else {
                        System.out.println("NotificationService Dana its working else.");
                    }
                } else if (valRadio == 2) {

                    // Mode 2 is identical to mode 0, including the silently dropped exceptions.
                    if (t_dif >= preference.getServiceTime()) {
                        if (time != 0) {
                            if (firstappName != null && appSize >= 0) {
                                try {
                                    String mText = mContext.getString(R.string.notification_msg);
                                    addNotification(firstappName + "+" + appSize +" " +mText, getAppIcon(mContext, updatePackageName), mContext);
                                } catch (Exception ignore) {}
                            }
                        }
                        preference.setLastNotificationTime(System.currentTimeMillis());
                        System.out.println("NotificationService Dana its working if . "+preference.getServiceTime()+"radio "+valRadio);

                    } else {
                        System.out.println("NotificationService Dana its working else.");
                    }
                } else if (valRadio == 3) {
                    // Mode 3 is identical to mode 0 as well.
                    if (t_dif >= preference.getServiceTime()) {
                        if (time != 0) {
                            if (firstappName != null && appSize >= 0) {
                                try {
                                    String mText = mContext.getString(R.string.notification_msg);
                                    addNotification(firstappName + "+" + appSize +" " +mText, getAppIcon(mContext, updatePackageName), mContext);
                                } catch (Exception ignore) {}
                            }
                        }
                        preference.setLastNotificationTime(System.currentTimeMillis());
                        System.out.println("NotificationService Dana its working if . "+preference.getServiceTime()+"radio "+valRadio);

                    } else {
                        System.out.println("NotificationService Dana its working else.");
                    }
                } else if (valRadio == 4) {
                    // Only notifies once a previous notification time has been recorded
                    if (t_dif >= preference.getServiceTime() && time != 0) {
                        // Unlike modes 0 to 3, a stored 0 fails the test above. This mode
                        // therefore neither posts nor writes a time, and never arms the timer on
                        // its own.
                        if (firstappName != null && appSize >= 0) {
                            try {
                                String mText = mContext.getString(R.string.notification_msg);
                                addNotification(firstappName + "+" + appSize +" "+mText, getAppIcon(mContext, updatePackageName), mContext);
                            } catch (Exception ignore) {}
                        }
                        // Recorded only when the interval has passed and a time already existed.
                        preference.setLastNotificationTime(System.currentTimeMillis());
                    }
                    // Logged in mode 4 whether or not the interval passed.
                    System.out.println("NotificationService Dana its working if . "+preference.getServiceTime()+"radio "+valRadio);
                } else {
                    // Modes outside 0 to 4 post nothing and leave the stored time unchanged.
                    System.out.println("NotificationService Dana its working else.");
                }
            }
            // Null when goAsync was not reached. Otherwise, finishing here releases the held
            // broadcast only after any notification has been posted and the time recorded.
            if (pendingResult != null) {
                pendingResult.finish();
            }
        }
    }

    /**
     * Scrapes a single package with the same request as NewUpdateVersion. It fetches the page for
     * the current package_name field and returns the scraped text, or null when anything throws.
     * Its onPostExecute only calls the superclass, so the result is not stored or compared.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetVersionCode extends AsyncTask<Void, String, String> {

        @Override
        protected String doInBackground(Void... voids) {
            String newVersion;
            try {
                // Uses whatever package_name holds when the worker runs, which is the last package
                // NewUpdateVersion wrote.
                String url = preference.getStorePageUrl() + package_name;
                // Same user agent, referrer, timeout and selector as NewUpdateVersion, so both
                // return the same string for the same page.
                newVersion = Jsoup.connect(url).timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get()
                        .select("div:containsOwn(Current Version)")
                        .next()
                        .text();
            } catch (Exception e) {

                // Any failure, network or parsing, becomes null here. A page without the div gives
                // an empty string instead, so callers can tell the two cases apart.
                newVersion = null;
            }
            // Either the scraped text, possibly empty, or null after an exception.
            return newVersion;
        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            // Only the superclass runs, so the returned version is neither stored in a field nor
            // compared with an installed version.
            super.onPostExecute(onlineVersion);
        }
    }

}
