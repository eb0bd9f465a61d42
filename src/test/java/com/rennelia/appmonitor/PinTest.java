/*
 * Exercises the PIN screens, the profile name and photo, and the dashboard's lock check through
 * the UI, typing on the keypad as a user would. type and findButton locate keypad buttons by their
 * label in the window's view tree. next presses the menu's next item and drains the main looper.
 * savedPin reads the stored PIN with an empty default, so "" means none is stored.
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
import android.app.AlertDialog;
import android.app.Application;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.rennelia.appmonitor.activity.BaseActivity;
import com.rennelia.appmonitor.activity.ChangePasswordActivity;
import com.rennelia.appmonitor.activity.EditProfileActivity;
import com.rennelia.appmonitor.activity.PasswordPageActivity;
import com.rennelia.appmonitor.activity.SetPassRecoveryActivity;
import com.rennelia.appmonitor.dashboard.DashboardActivity;
import com.rennelia.appmonitor.profile.ProfileActivity;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.Prefs;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PinTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Taps the keypad's digit buttons, as the user does.
     */
    private static void type(Activity activity, String digits) {
        // Each character must be a button label; a character with no matching button makes
        // findButton return null, and the click then throws.
        for (char digit : digits.toCharArray()) {
            findButton(activity.getWindow().getDecorView(), String.valueOf(digit)).performClick();
        }
    }

    /**
     * Searches depth first in child order and returns the first Button whose text equals the label
     * exactly, or null.
     */
    private static Button findButton(View view, String label) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(label)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void next(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.menu_next);
        // Idling runs any work the menu click posted before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String savedPin() {
        return Prefs.getStringPref(app, Prefs.SETTINGS.PREF_SAVE_PASSWORD, "");
    }

    @Test
    public void aPinIsStoredOnlyOnceItIsConfirmed() {
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        EditText pin = change.findViewById(R.id.etv_pin);
        // Two digits are refused at next; four are accepted further on.
        type(change, "12");
        next(change);
        assertEquals(app.getString(R.string.password_minimum_characters), pin.getError().toString());

        // Appending 34 makes 1234 for the first entry; 1235 as the confirmation does not match, so
        // nothing is stored.
        type(change, "34");
        next(change);
        type(change, "1235");
        next(change);
        assertEquals(app.getString(R.string.password_not_matched), pin.getError().toString());
        assertEquals("", savedPin());

        // DEL drops the last digit, turning 1235 into 123, and 4 completes a matching 1234.
        findButton(change.getWindow().getDecorView(), "DEL").performClick();
        type(change, "4");
        next(change);
        assertEquals("1234", savedPin());
        // A confirmed PIN leads on to the recovery question screen.
        assertNotNull(TestDevice.startedActivity(app, SetPassRecoveryActivity.class));
    }

    @Test
    public void theLockRefusesAWrongPinAndLetsTheRightOneIn() {
        Prefs.setStringPref(app, Prefs.SETTINGS.PREF_SAVE_PASSWORD, "1234");
        PasswordPageActivity lock = Robolectric.buildActivity(PasswordPageActivity.class).setup().get();
        // There is no next press here: the lock checks the PIN as soon as four digits are typed.
        type(lock, "1111");
        assertEquals(app.getString(R.string.wrong_pin), ((EditText) lock.findViewById(R.id.etv_pin)).getError().toString());
        assertFalse(lock.isFinishing());

        // C clears the wrong entry, so the right PIN is typed into an empty field.
        findButton(lock.getWindow().getDecorView(), "C").performClick();
        type(lock, "1234");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void theRecoveryAnswerLeadsFromForgotToANewPin() {
        SetPassRecoveryActivity recovery = Robolectric.buildActivity(SetPassRecoveryActivity.class).setup().get();
        ((EditText) recovery.findViewById(R.id.et_question)).setText("First pet?");
        ((EditText) recovery.findViewById(R.id.et_answer)).setText("rex");
        next(recovery);
        // A three-letter answer is refused, and a five-letter one is accepted below.
        assertEquals(app.getString(R.string.answer_minimum_characters),
                ((EditText) recovery.findViewById(R.id.et_answer)).getError().toString());
        ((EditText) recovery.findViewById(R.id.et_answer)).setText("rexie");
        next(recovery);
        assertTrue(recovery.isFinishing());

        Prefs.setStringPref(app, Prefs.SETTINGS.PREF_SAVE_PASSWORD, "1234");
        PasswordPageActivity lock = Robolectric.buildActivity(PasswordPageActivity.class).setup().get();
        View forgot = lock.findViewById(R.id.ibtn_forget_password);
        // With a question and answer now stored, the forgot button is expected to be visible and
        // to open a page showing the question.
        assertEquals(View.VISIBLE, forgot.getVisibility());
        forgot.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("First pet?", ((TextView) lock.findViewById(R.id.tv_msg_ans)).getText().toString());
        ((EditText) lock.findViewById(R.id.etv_pin_ans)).setText("rexie");
        // The right answer opens ChangePasswordActivity to set a new PIN and closes the lock.
        next(lock);

        assertNotNull(TestDevice.startedActivity(app, ChangePasswordActivity.class));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void aNameSavedInTheProfileEditorOrSettingsShowsInTheDrawer() {
        EditProfileActivity editor = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        ((EditText) editor.findViewById(R.id.name)).setText("Ann");
        editor.findViewById(R.id.save_btn).performClick();
        assertTrue(editor.isFinishing());

        // The settings' name row keeps the name on Edit and stores the field on Save.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        View settings = profile.getSupportFragmentManager().getFragments().get(0).getView();
        settings.findViewById(R.id.edit_icon).performClick();
        assertEquals("Ann", new AppPreference(app).getUsername());
        ((EditText) settings.findViewById(R.id.edit_name)).setText("Zoe");
        settings.findViewById(R.id.save_btn).performClick();

        // Opening the drawer without animation lets its header be read at once; Zoe, saved last
        // from settings, replaces Ann.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((DrawerLayout) dashboard.findViewById(R.id.drawer_layout)).openDrawer(android.view.Gravity.START, false);
        View header = ((NavigationView) dashboard.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Zoe", ((TextView) header.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aPhotoTakenWhileItsScreenWasMadeAnewIsKept() {
        // Storage and camera permissions are granted up front, so both screens reach the camera
        // without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The same camera flow runs on both screens that have a profile picture.
        for (Class<? extends Activity> screen : Arrays.asList(EditProfileActivity.class, ProfileActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            controller.get().findViewById(R.id.profilePic).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
            ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
            Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);

            // Short of memory, the screen is destroyed while the camera is open and made anew.
            controller.recreate();
            // The result data is null, as when the camera writes to EXTRA_OUTPUT, so the new
            // instance must still know the Uri chosen before recreation.
            shadowOf(controller.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
            // The stored profile image must equal that Uri's string form.
            assertEquals(photo.toString(), new AppPreference(app).getProfileImage());
        }
    }

    @Test
    public void theDashboardOpensTheLockOnceWhenItIsOn() throws Exception {
        // As in a new process, where the splash's own check has not run yet.
        Field splashChecked = BaseActivity.class.getDeclaredField("isSplashLauncher");
        splashChecked.setAccessible(true);
        splashChecked.set(null, false);
        Prefs.setStringPref(app, Prefs.SETTINGS.PREF_SAVE_PASSWORD, "1234");
        // A stored PIN and the show flag together turn the lock on.
        Prefs.setBooleanPref(app, Prefs.SETTINGS.PREF_SHOW_PASSWORD, true);
        Robolectric.buildActivity(DashboardActivity.class).setup();

        assertNotNull(TestDevice.startedActivity(app, PasswordPageActivity.class));
        // The second lookup finding nothing shows that the dashboard started the lock only once.
        assertNull(TestDevice.startedActivity(app, PasswordPageActivity.class));
    }
}
