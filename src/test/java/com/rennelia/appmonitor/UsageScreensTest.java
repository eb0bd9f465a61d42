/*
 * Exercises the usage screens against a fixed set of sessions. setUp installs three apps and
 * records sessions for today and three days back through TestDevice, whose clock object supplies
 * the times and is restored after each test. Each test builds one screen with Robolectric, waits
 * with TestDevice.settle for its load and checks shown text, chart values or list rows. Many tests
 * change the UsageSpinner selection to reload another period. Two helpers read a TextView's text
 * by id, and runLoads runs captured background tasks one at a time, so a test can interleave loads
 * with selection changes.
 */
package com.rennelia.appmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarEntry;
import com.rennelia.appmonitor.activity.AddictionLevelActivity;
import com.rennelia.appmonitor.activity.AllAppUsageListActivity;
import com.rennelia.appmonitor.activity.AppUsageDetails;
import com.rennelia.appmonitor.activity.BarGraphUsageActivity;
import com.rennelia.appmonitor.customview.UsageSpinner;
import com.rennelia.appmonitor.dashboard.DashboardActivity;
import com.rennelia.appmonitor.model.DataHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class UsageScreensTest {

    private static final String ALPHA = "com.example.alpha";
    private Application app;
    /**
     * Supplies the today(h, m) and daysAgo(d, h, m) timestamps the sessions use. It is restored in
     * tearDown.
     */
    private TestDevice clock;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        clock = TestDevice.atNoon();
        TestDevice.install(app, ALPHA, "Alpha");
        TestDevice.install(app, "com.example.beta", "Beta");
        TestDevice.install(app, "com.example.gamma", "Gamma");
        // Today Alpha 40 min in two sessions and Beta 55 min; Gamma 2 h three days ago.
        TestDevice.session(app, ALPHA, clock.today(8, 0), 30);
        TestDevice.session(app, ALPHA, clock.today(9, 0), 10);
        TestDevice.session(app, "com.example.beta", clock.today(10, 0), 55);
        TestDevice.session(app, "com.example.gamma", clock.daysAgo(3, 12, 0), 120);
    }

    @After
    public void tearDown() {
        clock.restore();
    }

    /**
     * Both helpers cast the found view to TextView, so the id must exist and name one. The
     * Activity overload searches the whole decor view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    @Test
    public void homeShowsTodaysTotalTheTopAppsAndTheHourlyLine() {
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        LineChart line = home.findViewById(R.id.line_chart);
        // The chart has data only once the load has finished.
        TestDevice.settle(() -> line.getData() != null);

        // 40 + 55 = 95 minutes today, shown as 1h 35m 0s. Beta's 55 minutes rank it above Alpha's
        // 40.
        assertEquals("1h 35m 0s", text(home, R.id.totalUsage));
        assertEquals("Beta", text(home, R.id.name_topOne));
        assertEquals("Alpha", text(home, R.id.name_topTwo));
        // The line adds up each hour before now, in hours once the day passes one: 95 min by 11:00.
        assertEquals(95 / 60f, line.getData().getDataSetByIndex(0).getValues().get(11).getY(), 0.01f);
        // The left axis is expected to end one hour above the 95/60 ≈ 1.58 total.
        assertEquals(95 / 60f + 1, line.getAxisLeft().getAxisMaximum(), 0.01f);
        assertEquals(View.GONE, home.findViewById(R.id.progressBar).getVisibility());

        // A picked date with Gamma alone: its card only, and the progress bar goes again.
        ((UsageSpinner) home.findViewById(R.id.spinner)).setSelection(4);
        Calendar day = Calendar.getInstance();
        // The open DatePickerDialog is set to Gamma's day, three days ago, and confirmed with its
        // positive button.
        day.setTimeInMillis(clock.daysAgo(3, 12, 0));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestDevice.settle(() -> home.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertEquals(View.GONE, home.findViewById(R.id.progressBar).getVisibility());
        assertEquals("Gamma", text(home, R.id.name_topOne));
        // With a single app on that day, the second card is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.rl_topTwo).getVisibility());
    }

    @Test
    public void allAppsAreSortedByTimeAsChosenAndAnEmptyPeriodSaysSo() {
        AllAppUsageListActivity all = Robolectric.buildActivity(AllAppUsageListActivity.class).setup().get();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        // Only Alpha and Beta have use today, so there are two rows. Gamma's session is three days
        // old.
        TestDevice.settle(() -> list.getAdapter().getItemCount() == 2);
        // The RecyclerView needs measure and layout before getChildAt returns row views, so both
        // are repeated after each reorder.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // By default Beta (55 minutes) comes before Alpha (40).
        assertEquals("Beta", text(list.getChildAt(0), R.id.app_name));

        all.findViewById(R.id.sort).performClick();
        AlertDialog sort = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second sort choice must put Alpha first even though it has less time. Alpha has two
        // sessions to Beta's one.
        sort.getListView().performItemClick(null, 1, 1);
        // Idling runs the main-looper work that the click posted, before the list is laid out
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Alpha", text(list.getChildAt(0), R.id.app_name));

        ((UsageSpinner) all.findViewById(R.id.spinner)).setSelection(1);
        // Waits for any dialog other than the sort dialog.
        TestDevice.settle(() -> ShadowDialog.getLatestDialog() != sort);
        assertEquals(app.getString(R.string.no_list_available),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
    }

    @Test
    public void theWeeksBarGraphHasADayBarForEachDayWithUse() {
        BarGraphUsageActivity graph = Robolectric.buildActivity(BarGraphUsageActivity.class).setup().get();
        BarChart chart = graph.findViewById(R.id.barChart);
        TestDevice.settle(() -> chart.getData() != null);
        ((UsageSpinner) graph.findViewById(R.id.spinner)).setSelection(2);
        TestDevice.settle(() -> chart.getData().getEntryCount() == 2);

        // The last index is today (95 min), three days ago is index 4 (2 h), in hours.
        BarEntry threeDaysAgo = chart.getData().getDataSetByIndex(0).getValues().get(0);
        BarEntry today = chart.getData().getDataSetByIndex(0).getValues().get(1);
        // Three days ago sits at x 4 and shows 120 minutes as 2 hours. Today sits at x 7 and shows
        // 95/60 ≈ 1.58.
        assertEquals(4f, threeDaysAgo.getX(), 0f);
        assertEquals(2f, threeDaysAgo.getY(), 0.01f);
        assertEquals(7f, today.getX(), 0f);
        assertEquals(95 / 60f, today.getY(), 0.01f);

        // A date picker left with back loads nothing: the loader goes and the week is chosen again.
        UsageSpinner spinner = graph.findViewById(R.id.spinner);
        // Selection 4 opens the date picker, and pressing back dismisses it without a date.
        spinner.setSelection(4);
        ShadowDialog.getLatestDialog().onBackPressed();
        TestDevice.settle(() -> graph.findViewById(R.id.progress_loader).getVisibility() != View.VISIBLE);
        assertTrue(graph.findViewById(R.id.progress_loader).getVisibility() != View.VISIBLE);
        // The spinner returns to the week, position 2, which was chosen before.
        assertEquals(2, spinner.getSelectedItemPosition());
    }

    @Test
    public void aDaysHourlyBarsComeAsEachAppLoadsAndAnotherDayNeverMixesIn() {
        // Yesterday's 08:00 Alpha session of 20 minutes falls in the same hour as today's 08:00
        // session. A mixed result would show 50 or 20 in hour 8 instead of 30.
        TestDevice.session(app, ALPHA, clock.daysAgo(1, 8, 0), 20);
        // The loads wait here, so each runs when the test says and the clock stands still.
        List<Runnable> loads = new ArrayList<>();
        // Every AsyncTask is added to loads instead of running, so only runLoads decides when each
        // one runs.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        BarGraphUsageActivity graph = Robolectric.buildActivity(BarGraphUsageActivity.class).setup().get();
        BarChart chart = graph.findViewById(R.id.barChart);
        UsageSpinner spinner = graph.findViewById(R.id.spinner);
        // 100 is only an upper bound, since runLoads stops once loads is empty. Today has use at
        // hours 8, 9 and 10, giving three bars.
        runLoads(loads, 100);
        assertEquals(3, chart.getData().getEntryCount());

        // Yesterday's list comes in, then today is chosen again before yesterday's sessions do.
        spinner.setSelection(1);
        // Only yesterday's first load runs, so its later loads are still queued when today is
        // chosen again.
        runLoads(loads, 1);
        spinner.setSelection(0);
        runLoads(loads, 100);
        // The condition never holds, so settle cannot return early on it before the chart is read.
        TestDevice.settle(() -> false);
        float eight = 0;
        // The last bar at x 8 wins. 30 is today's Alpha session alone, with none of yesterday's 20
        // minutes.
        for (BarEntry bar : chart.getData().getDataSetByIndex(0).getValues()) {
            eight = bar.getX() == 8f ? bar.getY() : eight;
        }
        assertEquals(30f, eight, 0.01f);
    }

    /**
     * Idles the main looper first so queued posts run. It then runs at most `most` captured tasks
     * in order, idling after each one so results reach the views. Tasks queued meanwhile join the
     * end of the list before the next check.
     */
    private static void runLoads(List<Runnable> loads, int most) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < most && !loads.isEmpty(); i++) {
            loads.remove(0).run();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void anAppsDetailsShowItsFiguresAndSessions() {
        // A DataHolder for Alpha with today's 40 minutes, passed in the dataholder extra. The
        // screen's name, time and figures are checked against it.
        DataHolder holder = new DataHolder("Alpha", ALPHA, null, clock.today(9, 10), 40 * 60_000L,
                1, 2, 0, 0, 0, 0, 1);
        AppUsageDetails details = Robolectric.buildActivity(AppUsageDetails.class,
                new Intent(app, AppUsageDetails.class).putExtra("dataholder", holder)).setup().get();
        RecyclerView sessions = details.findViewById(R.id.recycler);
        // Alpha's two sessions today give two rows.
        TestDevice.settle(() -> sessions.getAdapter().getItemCount() == 2);

        assertEquals("Alpha", text(details, R.id.name));
        assertEquals("40m 0s", text(details, R.id.total_usage_time));
        assertEquals("2", text(details, R.id.usage_rank));
        assertEquals("2", text(details, R.id.launchTime));

        // Alpha is in use again; the row of a finished session reused for it keeps no duration.
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // A resume at 11:50 with no pause after it leaves an open session today.
        shadowOf(usage).addEvent(ALPHA, clock.today(11, 50), UsageEvents.Event.ACTIVITY_RESUMED);
        ((UsageSpinner) details.findViewById(R.id.spinner)).setSelection(2);
        ((UsageSpinner) details.findViewById(R.id.spinner)).setSelection(0);
        // Leaving today and choosing it again reloads the list, which now has three rows including
        // the open session.
        TestDevice.settle(() -> sessions.getAdapter().getItemCount() == 3);
        sessions.measure(0, 0);
        sessions.layout(0, 0, 1000, 2000);
        // Row 0 is the first session, 08:00 to 08:30.
        RecyclerView.ViewHolder row = sessions.findViewHolderForAdapterPosition(0);
        assertEquals("30m 0s", text(row.itemView, R.id.usage_time));
        ((RecyclerView.Adapter) sessions.getAdapter()).onBindViewHolder(row, 2);
        assertEquals("", text(row.itemView, R.id.usage_time));
        ((UsageSpinner) details.findViewById(R.id.spinner)).setSelection(1);
        // Alpha has no session yesterday in setUp, so a dialog says so.
        TestDevice.settle(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("The app was not used yesterday",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
    }

    @Test
    public void theAddictionLevelMarksTheLevelTheDaysUseReaches() {
        AddictionLevelActivity level = Robolectric.buildActivity(AddictionLevelActivity.class).setup().get();
        // title1 stays empty until the load has finished.
        TestDevice.settle(() -> text(level, R.id.title1).length() > 0);

        // Today's 95 minutes reach the Habitual level, marked by the third arrow, while the first
        // arrow stays hidden.
        assertEquals("Habitual", text(level, R.id.title1));
        assertEquals(View.VISIBLE, level.findViewById(R.id.image_arrow3).getVisibility());
        assertEquals("1h 35m 0s", text(level, R.id.habitual_time));
        assertTrue(level.findViewById(R.id.image_arrow1).getVisibility() != View.VISIBLE);

        // Yesterday had no use; back on today the header shows today's total again.
        ((UsageSpinner) level.findViewById(R.id.spinner)).setSelection(1);
        TestDevice.settle(() -> text(level, R.id.title).equals("0s"));
        ((UsageSpinner) level.findViewById(R.id.spinner)).setSelection(0);
        TestDevice.settle(() -> text(level, R.id.title).equals("1h 35m 0s"));
        assertEquals("1h 35m 0s", text(level, R.id.title));
        level.findViewById(R.id.back).performClick();
        // The bound click waits for the main looper before taking the next one.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(level.isFinishing());
    }
}
