package com.rennelia.appmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.rennelia.appmonitor.receiver.NotificationSoftwareReciever;
import com.rennelia.appmonitor.tools.DownloadAppDetails;
import com.rennelia.appmonitor.tools.SettingsActivity;
import com.rennelia.appmonitor.tools.SoftwareUpdateActivity;
import com.rennelia.appmonitor.tools.UpdateForDownLoadedApp;
import com.rennelia.appmonitor.util.AppSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import store.StandInStore;

@RunWith(RobolectricTestRunner.class)
public class UpdatesTest {

    private Application app;
    private StandInStore store;
    /**
     * The versions file the store was built with. Rewriting it before a check changes the versions
     * the store reports, as the second test does.
     */
    private File versions;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"Alpha", "Beta", "Gamma"}) {
            // Each name gives the package com.example.<name in lower case> with the name as label,
            // so Alpha becomes com.example.alpha.
            TestDevice.install(app, "com.example." + name.toLowerCase(), name);
        }
        // The store has newer versions of Alpha and Beta; every app here has 1.0.
        versions = new File(app.getCacheDir(), "versions.txt");
        // One package=version per line. Against the installed 1.0, alpha and beta are newer and
        // gamma is equal, so gamma must not be listed.
        Files.write(versions.toPath(), "com.example.alpha=2.0\ncom.example.beta=1.1\ncom.example.gamma=1.0\n".getBytes());
        store = new StandInStore(0, versions);
        // commit writes synchronously, so the URL is in place before any test starts a screen or
        // the receiver.
        app.getSharedPreferences("app_shared_preferences", Context.MODE_PRIVATE).edit()
                .putString("store_page_url", "http://127.0.0.1:" + store.getPort() + "/store/apps/details?id=").commit();
    }

    @After
    public void tearDown() throws Exception {
        // setUp starts a new store for every test, so each one is stopped here.
        store.stop();
    }

    @Test
    public void theUpdateCheckStoresTheAppsWithNewerVersionsAndNotifiesOnceDue() {
        AppSharedPreferences preferences = new AppSharedPreferences(app);
        preferences.setKeyChecked(true);
        // Notifications are switched on and the last one is dated 2 × 86,400,000 ms, two days,
        // before now. With that, the test expects notification 1201 to be posted.
        preferences.setLastNotificationTime(System.currentTimeMillis() - 2 * 86_400_000L);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // onReceive is called directly with an intent naming the receiver, not through a
        // broadcast. Its work finishes later, hence the settle on the notification count.
        new NotificationSoftwareReciever().onReceive(app, new Intent(app, NotificationSoftwareReciever.class));
        TestDevice.settle(() -> shadowOf(notifications).size() > 0);

        // Compared as sets, so the order in which the apps were stored does not matter.
        assertEquals(Set.of("com.example.alpha", "com.example.beta"), new HashSet<>(preferences.getUpdateApps()));
        assertNotNull(shadowOf(notifications).getNotification(1201));
    }

    @Test
    public void aSingleNewerAppIsNotifiedAndAPageWithoutAVersionIsNot() throws Exception {
        // Alpha alone is newer; Beta's page names no version.
        Files.write(versions.toPath(), "com.example.alpha=2.0\ncom.example.beta=\ncom.example.gamma=1.0\n".getBytes());
        AppSharedPreferences preferences = new AppSharedPreferences(app);
        preferences.setKeyChecked(true);
        preferences.setLastNotificationTime(System.currentTimeMillis() - 2 * 86_400_000L);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        new NotificationSoftwareReciever().onReceive(app, new Intent(app, NotificationSoftwareReciever.class));
        // Waits for both results, since the stored list and the notification may arrive at
        // different times.
        TestDevice.settle(() -> preferences.getUpdateApps().size() > 0 && shadowOf(notifications).size() > 0);

        // An empty version for beta does not count as newer, so the list holds alpha alone. Here
        // it is compared as an ordered List.
        assertEquals(List.of("com.example.alpha"), preferences.getUpdateApps());
        assertNotNull(shadowOf(notifications).getNotification(1201));
    }

    @Test
    public void theUpdateSettingsStoreTheChosenIntervalAndKeepItShown() {
        AppSharedPreferences preferences = new AppSharedPreferences(app);
        // setup() carries the activity through create, start and resume before the views are used.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        ((SwitchCompat) settings.findViewById(R.id.toggleButton)).setChecked(true);
        settings.findViewById(R.id.radioButton1).performClick();
        // Option 1 stores one day in milliseconds, 86,400,000, and option 2 stores seven days,
        // 604,800,000.
        assertEquals(86_400_000L, preferences.getServiceTime());
        settings.findViewById(R.id.radioButton2).performClick();
        assertEquals(7 * 86_400_000L, preferences.getServiceTime());

        // Pausing and stopping the screen must leave the second option checked, not fall back to
        // the first.
        controller.pause().stop();
        assertTrue(((RadioButton) settings.findViewById(R.id.radioButton2)).isChecked());
    }

    @Test
    public void theDownloadedAppsListFiltersByNameAndShowsAllAgainWhenCleared() {
        SoftwareUpdateActivity hub = Robolectric.buildActivity(SoftwareUpdateActivity.class).setup().get();
        assertEquals("Software update", hub.getSupportActionBar().getTitle());
        hub.findViewById(R.id.download_apps).performClick();
        // Clicking the download apps entry starts an activity. That started intent is used to
        // build UpdateForDownLoadedApp, so the screen receives whatever the hub put in it.
        UpdateForDownLoadedApp downloaded = Robolectric.buildActivity(UpdateForDownLoadedApp.class,
                shadowOf(hub).getNextStartedActivity()).setup().get();
        ListView list = downloaded.findViewById(R.id.listView);
        // The row count before filtering, which clearing the search must restore.
        int all = list.getAdapter().getCount();
        EditText search = downloaded.findViewById(R.id.search);

        // Of the three apps installed in setUp, only Beta has the letters be in its label or
        // package, so one row should remain.
        search.setText("be");
        TestDevice.settle(() -> list.getAdapter().getCount() == 1);
        assertEquals(1, list.getAdapter().getCount());
        search.setText("");
        TestDevice.settle(() -> list.getAdapter().getCount() == all);
        assertEquals(all, list.getAdapter().getCount());
    }

    @Test
    public void anAppsDetailsShowItsVersionAndTheStores() {
        // The app to show is passed as a package name in the PackageName extra.
        DownloadAppDetails details = Robolectric.buildActivity(DownloadAppDetails.class,
                new Intent(app, DownloadAppDetails.class).putExtra("PackageName", "com.example.alpha")).setup().get();
        TextView storeVersion = details.findViewById(R.id.textStatus);
        // The store version arrives after the screen is up, so the test waits for alpha's 2.0 from
        // the versions file.
        TestDevice.settle(() -> storeVersion.getText().toString().equals("2.0"));

        // The installed 1.0 is shown beside the store's 2.0, and the button is labelled for an
        // update.
        assertEquals("1.0", ((TextView) details.findViewById(R.id.appCurrentVersion)).getText().toString());
        assertEquals("2.0", storeVersion.getText().toString());
        assertEquals("Version on the store", ((TextView) details.findViewById(R.id.checklunchingtext)).getText().toString());
        assertEquals(app.getString(R.string.buttonUpdate), ((TextView) details.findViewById(R.id.updateLunchButton)).getText().toString());
    }
}
