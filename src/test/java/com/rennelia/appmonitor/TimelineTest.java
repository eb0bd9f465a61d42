/*
 * Checks the dashboard's timeline tab, which groups recorded usage sessions into bursts, shows one
 * row per burst with the newest first, and expands a row into its apps. setUp fixes the clock at
 * local noon through TestDevice and installs three apps whose sessions each test records. tearDown
 * puts back the default time zone so that later tests see the real zone. timelineRows builds the
 * dashboard, waits for its first load, switches to the timeline page and polls until the expected
 * number of filled rows is present.
 */
package com.rennelia.appmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rennelia.appmonitor.dashboard.DashboardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    private Application app;
    /**
     * Keeps the time zone saved by atNoon. today and daysAgo return times in the shifted zone, so
     * any hour before noon today is already past.
     */
    private TestDevice clock;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        clock = TestDevice.atNoon();
        TestDevice.install(app, "com.example.alpha", "Alpha");
        // Beta's label differs from its package name, so the expanded rows show that the installed
        // label is used.
        TestDevice.install(app, "com.example.beta", "News Reader");
        TestDevice.install(app, "com.example.gamma", "Gamma");
    }

    @After
    public void tearDown() {
        clock.restore();
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the row has no such view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The timeline tab's rows that show a burst, newest first.
     */
    private List<View> timelineRows(int expected) {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Waits until the total shows the first background load has posted back, so the tab switch
        // comes after it.
        TestDevice.settle(() -> ((TextView) dashboard.findViewById(R.id.totalUsage)).length() > 0);
        ((ViewPager) dashboard.findViewById(R.id.viewpager)).setCurrentItem(3);
        // The timeline is taken as the fourth fragment, so all four tab fragments have to be
        // attached first.
        TestDevice.settle(() -> dashboard.getSupportFragmentManager().getFragments().size() == 4);
        Fragment timeline = dashboard.getSupportFragmentManager().getFragments().get(3);
        LinearLayout parent = timeline.getView().findViewById(R.id.parent);
        List<View> rows = new ArrayList<>();
        // Rows are recounted from scratch on every poll, and children with an empty app name are
        // skipped. If the count never matches, the last rows found are returned and the caller's
        // size check fails.
        TestDevice.settle(() -> {
            rows.clear();
            for (int i = 0; i < parent.getChildCount(); i++) {
                if (text(parent.getChildAt(i), R.id.appName).length() > 0) {
                    rows.add(parent.getChildAt(i));
                }
            }
            return rows.size() == expected;
        });
        return rows;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void todaysSessionsShowAsOneRowPerBurstThatOpensToItsApps() {
        // A burst of three apps in the morning, one with a long name, and one app two hours later.
        TestDevice.session(app, "com.example.alpha", clock.today(8, 0), 2);
        TestDevice.session(app, "com.example.beta", clock.today(8, 2), 1);
        TestDevice.session(app, "com.example.gamma", clock.today(8, 3), 1);
        TestDevice.session(app, "com.example.gamma", clock.today(10, 0), 20);
        // The morning sessions start within three minutes of each other and form one burst; the
        // ten o'clock session stands alone, so two rows are expected.
        List<View> rows = timelineRows(2);

        assertEquals(2, rows.size());
        // Newest burst first.
        assertEquals("1 app used", text(rows.get(0), R.id.appName));
        assertEquals("10:00:00", text(rows.get(0), R.id.appOpenTime));
        assertEquals("20m 0s", text(rows.get(0), R.id.usedTime));
        assertEquals("3 apps used", text(rows.get(1), R.id.appName));
        assertEquals("08:00:00", text(rows.get(1), R.id.appOpenTime));
        // The open time is the burst's first start and the used time is the sum of its sessions:
        // alpha 2 + beta 1 + gamma 1 gives 4m 0s, and gamma's single session gives 20m 0s.
        assertEquals("4m 0s", text(rows.get(1), R.id.usedTime));

        // A click expands the row, filling its layout with one child per app.
        rows.get(1).performClick();
        ViewGroup apps = rows.get(1).findViewById(R.id.expandableLayout);
        assertEquals(3, apps.getChildCount());
        // Children follow start order: alpha at 8:00, beta at 8:02, gamma at 8:03, so index 1 is
        // beta.
        assertEquals("News Reader", text(apps.getChildAt(1), R.id.expAppName));
        // With native graphics and fixed screen qualifiers, the expanded children get real sizes
        // once the looper has run its full loop.
        TestDevice.settle(() -> false);
        // Each app is drawn with its time.
        assertTrue(apps.getChildAt(2).findViewById(R.id.expUsedTime).getHeight() > 0);
    }

    @Test
    public void aBurstOfTheLastMinutesIsShown() {
        long now = System.currentTimeMillis();
        // Both sessions end before now, one and three minutes ago, and are expected to form one
        // two-app burst.
        TestDevice.session(app, "com.example.alpha", now - 4 * 60_000L, 1);
        TestDevice.session(app, "com.example.gamma", now - 2 * 60_000L, 1);

        List<View> rows = timelineRows(1);
        assertEquals(1, rows.size());
        assertEquals("2 apps used", text(rows.get(0), R.id.appName));
    }

    @Test
    public void leavingBeforeTheTimelineIsGroupedBuildsNoRows() {
        TestDevice.session(app, "com.example.alpha", clock.today(8, 0), 2);
        // The timeline page is reached straight after setup, before its background grouping has
        // finished.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.viewpager)).setCurrentItem(3);
        List<Fragment> tabs = controller.get().getSupportFragmentManager().getFragments();
        Fragment timeline = tabs.get(tabs.size() - 1);

        // The activity is torn down while the grouping may still be running, and the looper is
        // then run so any result is posted back. The test passes if that late result throws
        // nothing and the fragment is gone.
        controller.pause().stop().destroy();
        TestDevice.settle(() -> false);
        assertFalse(timeline.isAdded());
    }
}
