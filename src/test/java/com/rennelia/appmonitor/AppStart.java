/*
 * Seeds installed apps and today's usage sessions on a fixed clock, then walks the app's screens
 * by following each activity start that Robolectric records. Each round builds the activity from
 * the current intent, saves its window and any extra ViewPager tabs, and taps the start button if
 * it is shown. It then asks nextScreen for the following intent of this package. The clock is
 * restored once the walk ends.
 */
package com.rennelia.appmonitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rennelia.appmonitor.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app on Robolectric the way the launcher does: SplashActivity first, then every screen
 * the app opens, each printed and saved as a PNG under target/screens (the dashboard once per
 * tab). The device has a morning of use of three apps. Not a test: run it with
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fixing the clock at noon puts every session below earlier the same day: 25, 10, 70 and
        // 15 minutes make 120 minutes, Mail's two sessions giving it 40.
        TestDevice clock = TestDevice.atNoon();
        TestDevice.install(app, "com.example.mail", "Mail");
        TestDevice.install(app, "com.example.maps", "Maps");
        TestDevice.install(app, "com.example.music", "Music");
        TestDevice.session(app, "com.example.mail", clock.today(8, 0), 25);
        TestDevice.session(app, "com.example.maps", clock.today(8, 30), 10);
        TestDevice.session(app, "com.example.music", clock.today(9, 0), 70);
        TestDevice.session(app, "com.example.mail", clock.today(11, 0), 15);
        File screens = new File("target/screens");
        screens.mkdirs();

        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        // The ten-step cap ends the walk even if screens keep starting one another; a null next
        // ends it sooner.
        for (int step = 1; next != null && step <= 10; step++) {
            Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            TestDevice.settle(() -> false);
            String name = step + "-" + activity.getClass().getSimpleName();
            System.out.println("screen " + name);
            save(activity, new File(screens, name + ".png"));
            ViewPager tabs = activity.findViewById(R.id.viewpager);
            // Tab 0 is in the shot already taken, so counting starts at 1: an adapter of three
            // pages adds two files named by page title.
            for (int tab = 1; tabs != null && tab < tabs.getAdapter().getCount(); tab++) {
                tabs.setCurrentItem(tab);
                TestDevice.settle(() -> false);
                System.out.println("screen " + name + " tab " + tabs.getAdapter().getPageTitle(tab));
                save(activity, new File(screens, name + "-" + tabs.getAdapter().getPageTitle(tab) + ".png"));
            }
            View start = activity.findViewById(R.id.layoutStart);
            if (start != null && start.getVisibility() == View.VISIBLE) {
                System.out.println("tap: Let's start");
                start.performClick();
            }
            // Peeking leaves the recorded start in place for nextScreen to consume.
            TestDevice.settle(() -> shadowOf(app).peekNextStartedActivity() != null);
            next = nextScreen(app);
        }
        clock.restore();
    }

    /**
     * The next activity of this app that was started; intents for other apps are printed only.
     */
    private static Intent nextScreen(Application app) {
        Intent intent;
        // Each call removes one recorded start, so starts for other packages, or implicit ones
        // with no component, are dropped after printing.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                return intent;
            }
            System.out.println("asked Android for: " + intent);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The component is never null here: the first intent sets its class, and nextScreen
        // returns only intents that have one.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out has zero size, and a bitmap needs at least 1 × 1 pixels.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
