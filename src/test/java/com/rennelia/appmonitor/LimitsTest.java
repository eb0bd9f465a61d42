/*
 * Drives the usage-limit notifications, the per-app limit screen and the settings switch through
 * their real entry points: the alarm receiver's onReceive, activities built by Robolectric, and
 * clicks on their views. Every test starts from the usage seeded in setUp on a clock fixed at
 * noon, which tearDown puts back. Notifications and alarms are read through Robolectric shadows.
 */
package com.rennelia.appmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.appmonitor.activity.AllAppUsageListActivity;
import com.rennelia.appmonitor.activity.AppUsagePromptActivity;
import com.rennelia.appmonitor.activity.SetActivity;
import com.rennelia.appmonitor.fragment.SettingFragment;
import com.rennelia.appmonitor.profile.ProfileActivity;
import com.rennelia.appmonitor.receiver.MessageAlarmReciever;
import com.rennelia.appmonitor.util.AppPreference;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LimitsTest {

    private static final String ALPHA = "com.example.alpha";
    private static final String BETA = "com.example.beta";
    private Application app;
    private TestDevice clock;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Noon keeps both sessions, at 8:00 and 10:00, inside today.
        clock = TestDevice.atNoon();
        TestDevice.install(app, ALPHA, "Alpha");
        TestDevice.install(app, BETA, "Beta");
        // Two hours of use today, 90 min Alpha and 30 min Beta; the daily limit stays at 1 hour.
        TestDevice.session(app, ALPHA, clock.today(8, 0), 90);
        TestDevice.session(app, BETA, clock.today(10, 0), 30);
    }

    @After
    public void tearDown() {
        clock.restore();
    }

    @Test
    public void theDailyLimitIsNotifiedOncePerInterval() {
        // onReceive is called directly, as the alarm would call it; the total-usage notification
        // is posted under id 1.
        new MessageAlarmReciever().onReceive(app, new Intent(app, MessageAlarmReciever.class));
        Notification posted = shadowOf(notifications).getNotification(1);
        assertNotNull(posted);
        assertEquals("app_totalappUsage_notify",
                shadowOf(posted.contentIntent).getSavedIntent().getStringExtra("click_value"));

        notifications.cancelAll();
        // With the clock unmoved, a second run in the same interval posts nothing, even though the
        // first notification was cleared.
        new MessageAlarmReciever().onReceive(app, new Intent(app, MessageAlarmReciever.class));
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void anAppOverItsOwnLimitIsNotifiedOnlyWhileItsLimitIsOn() {
        AppPreference preference = new AppPreference(app);
        // Raising the phone limit keeps the total-usage notification out, so the one notification
        // counted below must be per app.
        preference.setPhoneUsageTimer(5);
        for (String pkg : new String[]{ALPHA, BETA}) {
            // Both apps get the same limit and notification flag; only Alpha's switch differs, so
            // Beta's missing notification comes from its switch being off.
            preference.setSpecificAppTimer(pkg, 1);
            preference.setSpecificAppNotification(pkg, true);
        }
        preference.setAppSwitchStatus(ALPHA, true);

        new MessageAlarmReciever().onReceive(app, new Intent(app, MessageAlarmReciever.class));
        // Per-app notifications are posted under the package name's hashCode.
        assertNotNull(shadowOf(notifications).getNotification(ALPHA.hashCode()));
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void aLimitSetForOneAppShowsOnItsRow() {
        SetActivity set = Robolectric.buildActivity(SetActivity.class, new Intent(app, SetActivity.class)
                .putExtra("package_name", BETA).putExtra("apps_name", "Beta")).setup().get();
        ((IndicatorSeekBar) set.findViewById(R.id.seekBar)).setProgress(2);
        ((SwitchCompat) set.findViewById(R.id.switch_limit)).setChecked(true);
        set.findViewById(R.id.btnSave).performClick();
        assertTrue(set.isFinishing());

        AllAppUsageListActivity all = Robolectric.buildActivity(AllAppUsageListActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        // The condition is that both installed apps have rows.
        TestDevice.settle(() -> list.getAdapter().getItemCount() == 2);
        // Measuring with zero (unspecified) specs and laying out by hand gives the RecyclerView
        // child views for getChildAt to reach.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View betaRow = list.getChildAt(1);
        assertEquals(View.VISIBLE, betaRow.findViewById(R.id.usage_time_linear).getVisibility());
        assertEquals(" 2Hours", ((TextView) betaRow.findViewById(R.id.targetTime)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.usage_time_linear).getVisibility());

        // Beta's row reused for Alpha, whose limit is off, shows no target.
        ((RecyclerView.Adapter) list.getAdapter()).onBindViewHolder(list.getChildViewHolder(betaRow), 0);
        assertEquals(View.GONE, betaRow.findViewById(R.id.usage_time_linear).getVisibility());
    }

    @Test
    public void savingThePhoneLimitWithoutMovingItKeepsIt() {
        // Stored before the screen opens, so saving without touching the control must write back
        // the stored value rather than the control's default.
        new AppPreference(app).setPhoneUsageTimer(3);
        AppUsagePromptActivity prompt = Robolectric.buildActivity(AppUsagePromptActivity.class).setup().get();
        prompt.findViewById(R.id.btnSave).performClick();
        assertEquals(3, new AppPreference(app).getPhoneUsageTimer());
    }

    @Test
    public void switchingNotificationsOffInSettingsStopsThem() {
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // This pending intent matches the receiver's, so a repeating alarm exists for the settings
        // switch to cancel.
        alarms.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), AlarmManager.INTERVAL_HALF_HOUR,
                PendingIntent.getBroadcast(app, 0, new Intent(app, MessageAlarmReciever.class), 0));
        new MessageAlarmReciever().onReceive(app, new Intent(app, MessageAlarmReciever.class));
        assertEquals(1, shadowOf(notifications).size());

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Idling runs the posted fragment work, so the settings fragment is attached before its
        // view is read.
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment settings = (SettingFragment) profile.getSupportFragmentManager().getFragments().get(0);
        ((SwitchCompat) settings.getView().findViewById(R.id.switchNotification)).setChecked(false);
        // Idling again lets the switch's change listener finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // Switching off must clear the stored flag, cancel the alarm and remove the notification
        // already posted.
        assertFalse(new AppPreference(app).getNotificationSwitchStatus());
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        assertEquals(0, shadowOf(notifications).size());
    }
}
