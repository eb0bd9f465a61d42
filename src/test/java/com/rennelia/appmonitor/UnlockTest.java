/*
 * Checks unlock counting end to end. setUp pins the clock at noon and creates DeviceUnlockService,
 * after which the screen-on broadcasts each test sends are counted. Counts land in
 * AppMonitorDataBaseV2 per day and per hour, and the tests read them back in four ways: directly,
 * through the sticky EventBus message, through the limit notification, and through the bar chart
 * in UnlockCountActivity. The last tests store day rows keyed by ddMMyyyy date text and check
 * which rows the week and month views pick and how they label them.
 */
package com.rennelia.appmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.rennelia.appmonitor.activity.AppUsageDetails;
import com.rennelia.appmonitor.activity.UnlockCountActivity;
import com.rennelia.appmonitor.commutator.EventMessage;
import com.rennelia.appmonitor.customview.UsageSpinner;
import com.rennelia.appmonitor.database.AppMonitorDataBaseV2;
import com.rennelia.appmonitor.model.DataHolder;
import com.rennelia.appmonitor.model.UnlockCount;
import com.rennelia.appmonitor.service.DeviceUnlockService;
import com.rennelia.appmonitor.util.AppPreference;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UnlockTest {

    private Application app;
    private TestDevice clock;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        clock = TestDevice.atNoon();
        // Only create is run; after it, screen-on broadcasts are turned into counts.
        Robolectric.buildService(DeviceUnlockService.class).create();
    }

    @After
    public void tearDown() {
        clock.restore();
    }

    /**
     * Idling the main looper lets the registered receivers run before the test reads any count.
     */
    private void screenOn() {
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachScreenOnCountsTodaysTotalAndTheHours() {
        screenOn();
        screenOn();
        // User-present after two screen-ons must not add to the total, which stays at 2.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();

        AppMonitorDataBaseV2 db = new AppMonitorDataBaseV2(app);
        assertEquals(2, (int) db.getTodayTotalUnlockCount());
        // The hour column is 12 because the shifted clock stands at noon.
        assertEquals(Integer.valueOf(2), db.fetchAllColumnsForToday().get(12));
        // EventBus keeps the last sticky message for later subscribers; it is expected to carry
        // action type 2.
        assertEquals(2, EventBus.getDefault().getStickyEvent(EventMessage.class).getActionType());
    }

    @Test
    public void passingTheUnlockLimitIsNotifiedOncePerInterval() {
        // With a limit of 1, the first screen-on reaches the limit without a notification and the
        // second passes it, posting notification id 3.
        new AppPreference(app).setTotalLockCount(1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        screenOn();
        assertEquals(0, shadowOf(notifications).size());
        screenOn();
        assertNotNull(shadowOf(notifications).getNotification(3));

        // After the notification is dismissed, a third screen-on in the same interval must not
        // post it again.
        notifications.cancelAll();
        screenOn();
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void theUnlockScreenShowsTodaysHourlyCounts() {
        screenOn();
        screenOn();
        screenOn();
        UnlockCountActivity unlocks = Robolectric.buildActivity(UnlockCountActivity.class).setup().get();
        BarChart chart = unlocks.findViewById(R.id.barChart);
        // The chart data is loaded off the main thread, so settle waits for it.
        TestDevice.settle(() -> chart.getData() != null);

        List<BarEntry> bars = chart.getData().getDataSetByIndex(0).getValues();
        // Three screen-ons all at noon give a single bar at x 12 with height 3.
        assertEquals(1, bars.size());
        assertEquals(12f, bars.get(0).getX(), 0f);
        assertEquals(3f, bars.get(0).getY(), 0f);
    }

    @Test
    public void anAppOpenedFromAPickedDatesListShowsThatDate() {
        TestDevice.install(app, "com.example.alpha", "Alpha");
        TestDevice.session(app, "com.example.alpha", clock.today(9, 0), 20);
        UnlockCountActivity unlocks = Robolectric.buildActivity(UnlockCountActivity.class).setup().get();
        // Today's list and the picked day's list load in parallel, so each is awaited in turn.
        View loader = unlocks.findViewById(R.id.progress_loader);
        // Waits for today's list to load before picking a date.
        TestDevice.settle(() -> loader.getVisibility() != View.VISIBLE);
        ((UsageSpinner) unlocks.findViewById(R.id.spinner)).setSelection(4);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the date picker's OK, the picked day's list loads behind the same loader, which is
        // awaited again.
        RecyclerView list = unlocks.findViewById(R.id.recyclerView);
        TestDevice.settle(() -> loader.getVisibility() != View.VISIBLE);
        // The RecyclerView is measured and laid out by hand so it creates its first row; without
        // this getChildAt(0) is null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).findViewById(R.id.parent).performClick();

        DataHolder opened = TestDevice.startedActivity(app, AppUsageDetails.class).getParcelableExtra("dataholder");
        // The details screen is expected to get the offset of the spinner position picked, 4.
        assertEquals(4, opened.getOffset());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void theWeekAndTheMonthDrawEachDayOverItsOwnDateWithRoomForTheTallest() {
        AppMonitorDataBaseV2 db = new AppMonitorDataBaseV2(app);
        Calendar day = Calendar.getInstance();
        // The last thirty days but the day before yesterday, with 100 unlocks today up to 129, and
        // days of earlier months whose ddMMyyyy keys come first as text.
        for (int days = 0; days < 30; days++) {
            day.setTimeInMillis(clock.daysAgo(days, 12, 0));
            // Skipping the day before yesterday leaves a gap, so the newest seven rows reach back
            // to day 7.
            if (days != 2)
                store(db, day, 100 + days);
        }
        // Months two to eight back, on the 28th, with 5 unlocks each.
        for (int months = 2; months < 9; months++) {
            day.setTimeInMillis(clock.today(12, 0));
            day.add(Calendar.MONTH, -months);
            day.set(Calendar.DAY_OF_MONTH, 28);
            store(db, day, 5);
        }
        UnlockCountActivity unlocks = Robolectric.buildActivity(UnlockCountActivity.class).setup().get();
        BarChart chart = unlocks.findViewById(R.id.barChart);

        ((UsageSpinner) unlocks.findViewById(R.id.spinner)).setSelection(2);
        // The week holds days 0, 1 and 3 to 7, so the highest bar is 107 and the axis must reach
        // it.
        assertEachBarStandsOverItsDay(chart, 7);
        assertTrue(chart.getAxisLeft().getAxisMaximum() >= 107);

        // The newest 30 rows reach back to a day two months ago, which is not on the chart.
        ((UsageSpinner) unlocks.findViewById(R.id.spinner)).setSelection(3);
        // Thirty rows minus the one from two months ago leaves 29 bars, the highest being 129.
        assertEachBarStandsOverItsDay(chart, 29);
        assertTrue(chart.getAxisLeft().getAxisMaximum() >= 129);
    }

    /**
     * A bar's height encodes its day: y − 100 days ago, so y 103 must be labelled with the date
     * three days back in "dd MMM" form.
     */
    private void assertEachBarStandsOverItsDay(BarChart chart, int bars) {
        List<BarEntry> values = chart.getData().getDataSetByIndex(0).getValues();
        assertEquals(bars, values.size());
        Calendar day = Calendar.getInstance();
        for (BarEntry bar : values) {
            day.setTimeInMillis(clock.daysAgo((int) bar.getY() - 100, 12, 0));
            assertEquals(new SimpleDateFormat("dd MMM", Locale.getDefault()).format(day.getTime()),
                    chart.getXAxis().getFormattedLabel(bar.getX()));
        }
    }

    /**
     * Rows are keyed by the date as ddMMyyyy text in the shifted zone.
     */
    private static void store(AppMonitorDataBaseV2 db, Calendar day, int unlocks) {
        UnlockCount count = new UnlockCount();
        count.date = new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(day.getTime());
        count.total_count = unlocks;
        db.insertLaunchCount(count);
    }
}
