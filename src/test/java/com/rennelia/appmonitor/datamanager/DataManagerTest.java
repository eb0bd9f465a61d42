/*
 * Checks DataManager's usage figures and the AppUtils helpers the screens use for display. setUp
 * records sessions with TestDevice for today, yesterday and three days back. The tests cover usage
 * access, per-period app lists with time, launch count and last event, and picking one date by
 * string or by graph index. They also cover an app's resume/pause timeline, a session running over
 * midnight, and conversions of durations and graph units. The clock is restored after each test.
 */
package com.rennelia.appmonitor.datamanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;

import com.rennelia.appmonitor.TestDevice;
import com.rennelia.appmonitor.util.AppConstants;
import com.rennelia.appmonitor.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    private static final long MINUTE = 60_000L;
    private static final String ALPHA = "com.example.alpha";
    private static final String BETA = "com.example.beta";
    private Application app;
    private TestDevice clock;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        clock = TestDevice.atNoon();
        TestDevice.install(app, ALPHA, "Alpha");
        TestDevice.install(app, BETA, "Beta");
        // Today: Alpha 08:00-08:30 and 09:00-09:10, Beta 10:00-10:05.
        session(ALPHA, clock.today(8, 0), 30);
        session(ALPHA, clock.today(9, 0), 10);
        session(BETA, clock.today(10, 0), 5);
        // Yesterday: Alpha 20:00-21:00. Three days ago: Beta 12:00-14:00.
        session(ALPHA, clock.daysAgo(1, 20, 0), 60);
        session(BETA, clock.daysAgo(3, 12, 0), 120);
    }

    @After
    public void tearDown() {
        clock.restore();
    }

    /**
     * Records a session of the given minutes starting at start, through TestDevice for this
     * application.
     */
    private void session(String pkg, long start, long minutes) {
        TestDevice.session(app, pkg, start, minutes);
    }

    @Test
    public void usageAccessIsRefusedUntilGranted() {
        // Only the usage-access op mode changes between the two calls, so it alone decides the
        // answer.
        TestDevice.setUsageAccess(app, AppOpsManager.MODE_IGNORED);
        assertFalse(DataManager.getInstance().hasPermission(app));
        TestDevice.setUsageAccess(app, AppOpsManager.MODE_ALLOWED);
        assertTrue(DataManager.getInstance().hasPermission(app));
    }

    @Test
    public void todayGivesEachAppsTimeAndLaunchesMostUsedFirst() {
        // Alpha's 30 + 10 = 40 minutes over two launches sort before Beta's 5. Alpha's event time
        // is the end of its last session, 09:10.
        List<AppData> apps = DataManager.getInstance().getApps(app, 0, AppConstants.TODAY);
        assertEquals(2, apps.size());
        assertEquals("Alpha", apps.get(0).mName);
        assertEquals(40 * MINUTE, apps.get(0).mUsageTime);
        assertEquals(2, apps.get(0).mCount);
        assertEquals(clock.today(9, 10), apps.get(0).mEventTime);
        assertEquals(BETA, apps.get(1).mPackageName);
        assertEquals(5 * MINUTE, apps.get(1).mUsageTime);
    }

    @Test
    public void yesterdayAndTheWeekCoverTheirOwnDays() {
        // Only Alpha's 60 minutes fall yesterday.
        List<AppData> yesterday = DataManager.getInstance().getApps(app, 0, AppConstants.YESTERDAY);
        assertEquals(1, yesterday.size());
        assertEquals(60 * MINUTE, yesterday.get(0).mUsageTime);

        // For the week, Beta has 5 + 120 = 125 minutes in 2 sessions and Alpha has 30 + 10 + 60 =
        // 100 in 3, so Beta comes first.
        List<AppData> week = DataManager.getInstance().getApps(app, 0, AppConstants.WEEKLY);
        assertEquals(BETA, week.get(0).mPackageName);
        assertEquals(125 * MINUTE, week.get(0).mUsageTime);
        assertEquals(2, week.get(0).mCount);
        assertEquals(100 * MINUTE, week.get(1).mUsageTime);
        assertEquals(3, week.get(1).mCount);
    }

    @Test
    public void aChosenDayAndTheGraphDaysPickTheRightDate() {
        // The ddMMyyyy pattern gives two-digit day and month and a four-digit year, with no
        // separators.
        String day = new SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(clock.daysAgo(3, 0, 0));
        List<AppData> chosen = DataManager.getInstance().getCustomDateApps(app, 0, 7, day);
        assertEquals(1, chosen.size());
        assertEquals(120 * MINUTE, chosen.get(0).mUsageTime);

        // The weekly graph's last index is today, so index 4 is three days ago.
        assertEquals(120 * MINUTE, DataManager.getInstance()
                .iterateWeeklyOrMonthly(app, 0, AppConstants.ITERATE_WEEKLY, 4).get(0).mUsageTime);
        assertEquals(120 * MINUTE, DataManager.getInstance()
                .iterateWeeklyOrMonthly(app, 0, AppConstants.ITERATE_MONTHLY, 26).get(0).mUsageTime);
        assertEquals(AppUtils.getPastDateByIndex(4), AppUtils.getPastMonthDateByIndex(26));
    }

    @Test
    public void anAppsTimelineIsEachResumeFollowedByItsPause() {
        // Two sessions give resume, pause, resume, pause, and each pause carries the length of its
        // session.
        List<AppData> events = DataManager.getInstance().getTargetAppTimeline(app, ALPHA, AppConstants.TODAY);
        assertEquals(4, events.size());
        assertEquals(UsageEvents.Event.ACTIVITY_RESUMED, events.get(0).mEventType);
        assertEquals(clock.today(8, 0), events.get(0).mEventTime);
        assertEquals(UsageEvents.Event.ACTIVITY_PAUSED, events.get(1).mEventType);
        assertEquals(30 * MINUTE, events.get(1).mUsageTime);
        assertEquals(clock.today(9, 0), events.get(2).mEventTime);
        assertEquals(10 * MINUTE, events.get(3).mUsageTime);
    }

    @Test
    public void aSessionOpenAtTheStartOfTheDayCountsFromMidnight() {
        // Beta is still in front at midnight: it resumed yesterday 23:50 and pauses today 00:20.
        session(BETA, clock.daysAgo(1, 23, 50), 30);
        // Midnight to 00:20 is 20 minutes, plus the 5 of the 10:00 session, giving 25. Alpha's 40
        // keep Beta second.
        List<AppData> today = DataManager.getInstance().getApps(app, 0, AppConstants.TODAY);
        assertEquals(BETA, today.get(1).mPackageName);
        assertEquals(25 * MINUTE, today.get(1).mUsageTime);
        // In the timeline, the pause without a resume that day is left out.
        assertEquals(2, DataManager.getInstance().getTargetAppTimeline(app, BETA, AppConstants.TODAY).size());
    }

    @Test
    public void durationsAndGraphUnitsAsTheScreensShowThem() {
        // Zero gives 0s. Leading zero fields are dropped, so 65,000 ms is 1m 5s and 3,723,000 ms
        // is 1h 2m 3s.
        assertEquals("0s", AppUtils.formatMilliSeconds(0));
        assertEquals("45s", AppUtils.formatMilliSeconds(45_000));
        assertEquals("1m 5s", AppUtils.formatMilliSeconds(65_000));
        assertEquals("1h 2m 3s", AppUtils.formatMilliSeconds(3_723_000));
        // A bar needs a whole minute: 59 s gives no bar, 2.5 min a bar of 2.
        assertEquals(0f, AppUtils.getAbsoluteGraphTimeFrames(59_000), 0f);
        assertEquals(2f, AppUtils.getAbsoluteGraphTimeFrames(150_000), 0f);
        // 150,000 ms is 2.5 minutes with no rounding, and 5,400,000 ms is 1.5 hours.
        assertEquals(2.5f, AppUtils.getAbsoluteTimeFrames(150_000), 0f);
        assertEquals(1.5f, AppUtils.getAbsoluteTimeinHours(5_400_000), 0f);
        // The hour of 12:30, returned as a string.
        assertEquals("12", AppUtils.getRunningHour(clock.today(12, 30)));
    }
}
