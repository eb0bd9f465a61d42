/*
 * Drives the app's launch flows from screen to screen under Robolectric. Each test builds one
 * activity, uses TestDevice.startedActivity to pick out the intent that activity fired, and builds
 * the next screen from that intent. The shared Application carries preferences, granted
 * permissions, app-op modes and the queues of started activities and services from one step to the
 * next. The tests cover four paths: a returning launch through the ad screen to the dashboard, a
 * first launch without usage access, the back key on the access prompt, and a deep link routed
 * through the mapper.
 */
package com.rennelia.appmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.rennelia.appmonitor.activity.OTActivity;
import com.rennelia.appmonitor.activity.SplashActivity;
import com.rennelia.appmonitor.activity.UsageAccessSettingPromptActivity;
import com.rennelia.appmonitor.dashboard.DashboardActivity;
import com.rennelia.appmonitor.engine.TransLaunchFullAdsActivity;
import com.rennelia.appmonitor.mapper.MapperActivity;
import com.rennelia.appmonitor.profile.ProfileActivity;
import com.rennelia.appmonitor.service.MonitorService;
import com.rennelia.appmonitor.tools.PhoneDetailsActivity;
import com.rennelia.appmonitor.util.AppPreference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Its shadow records the activities and services the code under test starts, which the tests
     * read back in order.
     */
    private Application app;

    @Before
    public void setUp() {
        // Fetched again before each test because Robolectric gives every test its own application.
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aLaterLaunchWithUsageAccessReachesTheDashboardThroughTheAdScreen() {
        // Clearing the first-run flag puts the splash on the returning-user path, which this test
        // expects to lead to the ad screen.
        new AppPreference(app).setFirstTime(false);
        Robolectric.buildActivity(SplashActivity.class).setup();

        // Drains the started-activity queue until the ad screen's intent appears and passes over
        // the others, polling for up to about five seconds of looper time.
        Intent ads = TestDevice.startedActivity(app, TransLaunchFullAdsActivity.class);
        // The splash is expected to tell the ad screen it serves the "Launch" placement.
        assertEquals("Launch", ads.getStringExtra("full_ads_type"));
        // Built from the splash's own intent so the ad screen sees the same extras and forwards to
        // the dashboard.
        Robolectric.buildActivity(TransLaunchFullAdsActivity.class, ads).setup();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                TestDevice.startedActivity(app, DashboardActivity.class)).setup().get();

        // TimelineTest relies on this count when it takes the timeline as the page at index 3.
        assertEquals(4, ((TabLayout) dashboard.findViewById(R.id.tab_layout)).getTabCount());

        // The drawer's About names the app; its Rate us opens the store page on yes.
        Menu drawer = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu();
        // Runs the item's handler directly, without opening the drawer.
        drawer.performIdentifierAction(R.id.nav_about, 0);
        // The newest alert dialog is the About box that was just raised.
        assertEquals(app.getString(R.string.app_name), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        drawer.performIdentifierAction(R.id.nav_rate_us, 0);
        // The positive button's handler is posted through the main looper, so the looper is idled
        // before the started intent is read.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The store page is expected as an ACTION_VIEW intent, the next activity the application
        // saw started.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void aFirstLaunchWithoutAccessGoesFromStartToTheProfileAndTheGrantEndsOnTheDashboard() {
        // Usage access is denied first, so the flow has to pass through the profile screen and the
        // access check.
        TestDevice.setUsageAccess(app, AppOpsManager.MODE_IGNORED);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A condition that never holds makes settle run its full loop of about five seconds, long
        // enough for the splash's delayed work to show the Start layout.
        TestDevice.settle(() -> false);
        View start = splash.findViewById(R.id.layoutStart);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class,
                TestDevice.startedActivity(app, ProfileActivity.class)).setup().get();
        // Granted before the proceed tap, so the confirmation dialog is expected to appear without
        // a permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        profile.findViewById(R.id.procced_btn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the dialog button's work run, including the services it starts.
        shadowOf(Looper.getMainLooper()).idle();

        Intent check;
        // Other services may be started first, so the queue is read until the MonitorService
        // intent comes up; if the queue empties first, getNextStartedService returns null and the
        // test fails on it.
        do {
            check = shadowOf(app).getNextStartedService();
        } while (!check.getComponent().getClassName().equals(MonitorService.class.getName()));
        assertEquals("service_action_check", check.getStringExtra("service_action"));
        // Runs the check command by hand. Access is allowed only after the command runs and before
        // OTActivity is created, so the new screen sees the grant and is expected to go on to the
        // dashboard.
        Robolectric.buildService(MonitorService.class, check).create().startCommand(0, 1);
        TestDevice.setUsageAccess(app, AppOpsManager.MODE_ALLOWED);
        Robolectric.buildActivity(OTActivity.class, TestDevice.startedActivity(app, OTActivity.class)).setup();

        assertNotNull(TestDevice.startedActivity(app, DashboardActivity.class));
    }

    @Test
    public void backOnTheUsageAccessQuestionClosesIt() {
        UsageAccessSettingPromptActivity prompt = Robolectric.buildActivity(UsageAccessSettingPromptActivity.class).setup().get();
        // The back key goes to the prompt's dialog, not to the activity; the dialog's cancel path
        // is expected to finish its host.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void aDeepLinkThroughTheMapperOpensTheNamedScreen() {
        new AppPreference(app).setFirstTime(false);
        // The mapper gets the deep-link type and names the target screen in click_value.
        Robolectric.buildActivity(MapperActivity.class, new Intent(app, MapperActivity.class)
                .putExtra("click_type", "deeplink").putExtra("click_value", "app_phone_details")).setup();
        Intent splash = TestDevice.startedActivity(app, SplashActivity.class);
        // The mapper is expected to pass click_value on to the splash unchanged.
        assertEquals("app_phone_details", splash.getStringExtra("click_value"));

        // Each screen is built from the intent the previous one started, so click_value travels to
        // the dashboard.
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        Robolectric.buildActivity(TransLaunchFullAdsActivity.class,
                TestDevice.startedActivity(app, TransLaunchFullAdsActivity.class)).setup();
        Robolectric.buildActivity(DashboardActivity.class,
                TestDevice.startedActivity(app, DashboardActivity.class)).setup();

        // The dashboard is expected to open the screen named by "app_phone_details".
        assertTrue(TestDevice.startedActivity(app, PhoneDetailsActivity.class) != null);
    }
}
