/*
 * Exercises the app's tool screens and its package, boot and alarm receivers against Robolectric's
 * package manager, notification and telephony shadows. setUp pins the clock at noon and installs
 * two user apps and one app flagged as a system app. Receivers are called directly through
 * onReceive and services are built by hand, then TestDevice.settle polls until their background
 * work reaches the MyDataBase records or starts an intent. The helpers read a list row as its
 * adapter draws it and build package: broadcasts like the system's.
 */
package com.rennelia.appmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rennelia.appmonitor.activity.NewAppActivity;
import com.rennelia.appmonitor.datamanager.MyDataBase;
import com.rennelia.appmonitor.sleepingapp.BatteryPreference;
import com.rennelia.appmonitor.sleepingapp.BoosterService;
import com.rennelia.appmonitor.sleepingapp.PlugInControl;
import com.rennelia.appmonitor.sleepingapp.SleepAppReciever;
import com.rennelia.appmonitor.sleepingapp.SleepingIntentService;
import com.rennelia.appmonitor.sleepingapp.SleepingReciever;
import com.rennelia.appmonitor.tools.AppRecoveryActivity;
import com.rennelia.appmonitor.tools.BatchUninstaller;
import com.rennelia.appmonitor.tools.PhoneDetailsActivity;
import com.rennelia.appmonitor.tools.ShowReinstalledActivity;
import com.rennelia.appmonitor.tools.SimDetailActivity;
import com.rennelia.appmonitor.tools.SleepingItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    /**
     * Holds the saved time zone; the quiet-hours test depends on the clock standing at noon.
     */
    private Application app;
    private TestDevice clock;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        clock = TestDevice.atNoon();
        TestDevice.install(app, "com.example.alpha", "Alpha");
        TestDevice.install(app, "com.example.beta", "Beta");
        // The flag is set on the returned info after install; the uninstaller test expects this
        // app to be treated as a system app and left out.
        TestDevice.install(app, "com.example.system", "System").applicationInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
    }

    @After
    public void tearDown() {
        clock.restore();
    }

    /**
     * The text of one of a list's rows, as its adapter draws it.
     */
    private static String rowText(ListView list, int position, int id) {
        // With no view to recycle, getView inflates a fresh row, so the text is whatever the
        // adapter binds for that position, whatever is on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Intent packageBroadcast(String action, String pkg) {
        // The package name goes in the URI's scheme-specific part, so "com.example.alpha" gives
        // package:com.example.alpha, which getSchemeSpecificPart reads back.
        return new Intent(action, Uri.parse("package:" + pkg));
    }

    @Test
    public void theBatchUninstallerAsksToRemoveThePickedUserAppsAndDropsThoseGone() {
        BatchUninstaller batch = Robolectric.buildActivity(BatchUninstaller.class).setup().get();
        ListView list = batch.findViewById(R.id.app_list);
        ListAdapter apps = list.getAdapter();
        Set<String> listed = new HashSet<>();
        for (int i = 0; i < apps.getCount(); i++) {
            // Items are ApplicationInfo objects; only their package names are compared.
            listed.add(((ApplicationInfo) apps.getItem(i)).packageName);
        }
        assertTrue(listed.contains("com.example.alpha"));
        assertFalse(listed.contains("com.example.system"));

        // Each position stays 0 if its package is not listed, so the clicks below would then hit
        // the first row.
        int alpha = 0;
        int beta = 0;
        for (int i = 0; i < apps.getCount(); i++) {
            String pkg = ((ApplicationInfo) apps.getItem(i)).packageName;
            alpha = pkg.equals("com.example.alpha") ? i : alpha;
            beta = pkg.equals("com.example.beta") ? i : beta;
        }
        // The clicks pass only a position and an id, with no row view, to pick both apps.
        list.performItemClick(null, alpha, alpha);
        list.performItemClick(null, beta, beta);
        batch.findViewById(R.id.btn_action).performClick();

        Set<String> asked = new HashSet<>();
        ShadowActivity.IntentForResult delete;
        // One ACTION_DELETE request for result is expected per picked app; the drained set must
        // hold exactly alpha and beta.
        while ((delete = shadowOf(batch).getNextStartedActivityForResult()) != null) {
            assertEquals(Intent.ACTION_DELETE, delete.intent.getAction());
            asked.add(delete.intent.getData().getSchemeSpecificPart());
        }
        assertEquals(Set.of("com.example.alpha", "com.example.beta"), asked);

        // The package is removed before the result arrives, so the reloaded list sees it gone and
        // shrinks by exactly one.
        shadowOf(app.getPackageManager()).removePackage("com.example.alpha");
        shadowOf(batch).receiveResult(packageBroadcast(Intent.ACTION_DELETE, "com.example.alpha"), Activity.RESULT_OK, null);
        assertEquals(listed.size() - 1, apps.getCount());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRemovedAppIsListedForRecovery() {
        // Running the intent service records the installed apps; the test waits until beta has a
        // record before removing it.
        Robolectric.buildService(SleepingIntentService.class).create().startCommand(0, 1);
        TestDevice.settle(() -> new MyDataBase(app).fetchRecordByPkg("com.example.beta") != null);
        shadowOf(app.getPackageManager()).removePackage("com.example.beta");
        // Without EXTRA_REPLACING the broadcast counts as a real removal, unlike the update case
        // in the install test.
        new SleepingReciever().onReceive(app, packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.beta"));

        AppRecoveryActivity recovery = Robolectric.buildActivity(AppRecoveryActivity.class).setup().get();
        ListView list = recovery.findViewById(R.id.app_list);
        // Only beta was removed, so it is the one row.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Beta", rowText(list, 0, R.id.app_name));

        list.performItemClick(null, 0, 0);
        Intent reinstall = TestDevice.startedActivity(app, ShowReinstalledActivity.class);
        // The clicked record travels as the parcelable "MyClass" extra.
        SleepingItem shown = reinstall.getParcelableExtra("MyClass");
        assertEquals("com.example.beta", shown.pkgName);

        // With no store app to open the download, the screen says so and stays.
        shadowOf(app).checkActivities(true);
        ShowReinstalledActivity again = Robolectric.buildActivity(ShowReinstalledActivity.class, reinstall).setup().get();
        again.findViewById(R.id.installed).performClick();
        // The failure is caught and shown as a toast instead of crashing the screen.
        assertEquals("Could not open the download", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    @Test
    public void theRecordsFollowTheInstalledAppsWhicheverListIsLonger() {
        // The stored record for a package that is not installed should end up marked as sleeping.
        MyDataBase db = new MyDataBase(app);
        db.insert(record("com.example.gone"));
        // The receiver runs its sync in the background, so settle waits for both the new alpha
        // record and the single sleeping record.
        new SleepAppReciever().onReceive(app, new Intent(app, SleepAppReciever.class));
        TestDevice.settle(() -> db.fetchRecordByPkg("com.example.alpha") != null
                && new MyDataBase(app).getSleepingApps().size() == 1);
        assertEquals("com.example.gone", db.getSleepingApps().get(0).pkgName);

        // More records than installed apps, and a new app.
        for (String pkg : new String[]{"com.example.old1", "com.example.old2", "com.example.old3", "com.example.old4"}) {
            db.insert(record(pkg));
        }
        // Delta is installed only after the old records exist, so the second pass has to add a
        // record as well as mark the old ones.
        TestDevice.install(app, "com.example.delta", "Delta");
        new SleepAppReciever().onReceive(app, new Intent(app, SleepAppReciever.class));
        // Sleeping records are gone plus old1 to old4, which makes five; delta gets a record that
        // is not sleeping.
        TestDevice.settle(() -> db.fetchRecordByPkg("com.example.delta") != null && db.getSleepingApps().size() == 5);
        assertEquals(0, db.fetchRecordByPkg("com.example.delta").isSleeping);
        assertEquals(5, db.getSleepingApps().size());
    }

    /**
     * Builds a record whose name is its package name, with install set to 1 and isSleeping left
     * unset.
     */
    private static SleepingItem record(String pkg) {
        SleepingItem item = new SleepingItem();
        item.pkgName = pkg;
        item.appName = pkg;
        item.install = 1;
        return item;
    }

    @Test
    public void aDroppedRecordTableIsReportedMissing() {
        MyDataBase db = new MyDataBase(app);
        // Dropped through the helper's own writable database, so the existence check looks at the
        // same file.
        db.getWritableDatabase().execSQL("DROP TABLE sleeping_app");
        assertFalse(db.isTableExists(null, true));
    }

    @Test
    public void theBootStartsTheBoosterInTheForegroundOnAChannel() {
        // Handing the boot broadcast straight to the receiver is expected to start the booster
        // service.
        new PlugInControl().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        BoosterService booster = Robolectric.buildService(BoosterService.class, shadowOf(app).getNextStartedService())
                .create().get();
        // On Android 8 and later, a foreground notification must name a channel that has been
        // created, so both the id and the registered channel are checked.
        Notification shown = shadowOf(booster).getLastForegroundNotification();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shown.getChannelId());
        assertNotNull(notifications.getNotificationChannel(shown.getChannelId()));
    }

    @Test
    public void anInstallOffersTheNewAppOutsideTheQuietHoursOnly() {
        // An update of an installed app is removed and added again as replacing: no new app.
        new SleepingReciever().onReceive(app, packageBroadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.alpha")
                .putExtra(Intent.EXTRA_REPLACING, true));
        new SleepingReciever().onReceive(app, packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.alpha")
                .putExtra(Intent.EXTRA_REPLACING, true));
        // Neither replacing broadcast may start an activity, because an update is not a new app.
        assertNull(shadowOf(app).getNextStartedActivity());

        TestDevice.install(app, "com.example.delta", "Delta");
        new SleepingReciever().onReceive(app, packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.delta"));
        Intent offered = TestDevice.startedActivity(app, NewAppActivity.class);
        // A genuine install is offered by package name in "_new_package_name".
        assertEquals("com.example.delta", offered.getStringExtra("_new_package_name"));

        // Quiet hours from 10:00 to 14:00 take in the clock's noon.
        BatteryPreference quiet = new BatteryPreference(app);
        // The shifted clock stands at noon, inside 10:00 to 14:00, so the same broadcast must now
        // start nothing.
        quiet.setStartTime("10:00");
        quiet.setEndTime("14:00");
        new SleepingReciever().onReceive(app, packageBroadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.delta"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void phoneAndSimDetailsShowWhatTheDeviceReports() {
        // The permission is granted and the telephony shadow is given fixed values so each row's
        // text is known.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("356938035643809");
        shadowOf(telephony).setNetworkCountryIso("de");
        shadowOf(telephony).setSimOperatorName("Acme Mobile");
        shadowOf(telephony).setSimCountryIso("de");
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);

        ListView phone = Robolectric.buildActivity(PhoneDetailsActivity.class).setup().get().findViewById(R.id.listView1);
        // Row 4 is the device id; values are shown after a leading space.
        assertEquals(app.getString(R.string.device_imei), rowText(phone, 4, R.id.tv_phone_pre));
        assertEquals(" 356938035643809", rowText(phone, 4, R.id.tv_phone_post));
        // Row 7 shows the network country upper-cased, so "de" becomes " DE".
        assertEquals(" DE", rowText(phone, 7, R.id.tv_phone_post));
        // A row scrolled out is reused for another position.
        View reused = phone.getAdapter().getView(7, phone.getAdapter().getView(0, null, phone), phone);
        // Reusing the row built for position 0 must still bind position 7's value, not keep the
        // old text.
        assertEquals(" DE", ((TextView) reused.findViewById(R.id.tv_phone_post)).getText().toString());

        ListView sim = Robolectric.buildActivity(SimDetailActivity.class).setup().get().findViewById(R.id.listView1);
        // The SIM rows are 0 operator name, 2 country upper-cased, and 3 the SIM state as a word.
        assertEquals(" Acme Mobile", rowText(sim, 0, R.id.tv_phone_post));
        assertEquals(" DE", rowText(sim, 2, R.id.tv_phone_post));
        assertEquals(" Ready", rowText(sim, 3, R.id.tv_phone_post));

        // Without the phone-state permission the id and network type are not given, and both
        // screens still open.
        shadowOf(telephony).setReadPhoneStatePermission(false);
        // With the permission withdrawn, the id comes back null and string concatenation shows it
        // as " null".
        ListView denied = Robolectric.buildActivity(PhoneDetailsActivity.class).setup().get().findViewById(R.id.listView1);
        assertEquals(" null", rowText(denied, 4, R.id.tv_phone_post));
        ListView deniedSim = Robolectric.buildActivity(SimDetailActivity.class).setup().get().findViewById(R.id.listView1);
        // Row 7 of the SIM screen falls back to the "na" string.
        assertEquals(" " + app.getString(R.string.na), rowText(deniedSim, 7, R.id.tv_phone_post));
    }
}
