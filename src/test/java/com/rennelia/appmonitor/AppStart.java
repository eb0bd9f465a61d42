package com.rennelia.appmonitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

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
 * the app opens, each printed and saved as a PNG under target/screens. Not a test: run it with
 * mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestDevice.setUsageAccess(app, AppOpsManager.MODE_ALLOWED);
        File screens = new File("target/screens");
        screens.mkdirs();
        Intent next = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        for (int step = 1; next != null && step <= 10; step++) {
            Activity activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            settle();
            if (activity instanceof androidx.fragment.app.FragmentActivity) System.out.println("DEBUG fragments " + ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments());
            android.view.View vp = activity.findViewById(R.id.viewpager); if (vp != null) System.out.println("DEBUG vp " + ((android.view.ViewGroup) vp).getChildCount() + " " + vp.getWidth() + "x" + vp.getHeight());
            System.out.println("screen " + step + ": " + activity.getClass().getSimpleName());
            save(activity, new File(screens, step + "-" + activity.getClass().getSimpleName() + ".png"));
            View start = activity.findViewById(R.id.layoutStart);
            if (start != null && start.getVisibility() == View.VISIBLE) {
                System.out.println("tap: Let's start");
                start.performClick();
            }
            next = nextScreen(app);
            for (int wait = 0; next == null && wait < 40; wait++) {
                settle();
                next = nextScreen(app);
            }
        }
    }

    /**
     * The next activity of this app that was started; intents for other apps are printed only.
     */
    private static Intent nextScreen(Application app) {
        Intent intent;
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
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Lets the background loads finish and their results reach the screen.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
