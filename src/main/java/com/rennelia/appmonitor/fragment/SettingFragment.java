/*
 * Settings screen that loads fragment_setting and binds its controls to stored preferences: a
 * daily phone-usage limit in hours, an unlock-count limit, a password-protection switch, an
 * app-usage notification switch, the username and a profile photo. Values are written to
 * AppPreference or Prefs when a seekbar is released or a switch flips, and onResume reads them
 * back into the widgets. Most toggles and seekbar releases also log a Firebase event whose name
 * depends on whether DataManager reports the usage permission as granted. A photo flows from
 * onClick's dialog through cameraIntent and the permission callback to takePhoto, which asks
 * createImageFile for a target file.
 */
package com.rennelia.appmonitor.fragment;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.ChangePasswordActivity;
import com.rennelia.appmonitor.activity.SetPassRecoveryActivity;
import com.rennelia.appmonitor.datamanager.DataManager;
import com.rennelia.appmonitor.receiver.MessageAlarmReciever;
import com.rennelia.appmonitor.receiver.NotificationSettingReciever;
import com.rennelia.appmonitor.sleepingapp.Utility;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.FirebaseUtils;
import com.rennelia.appmonitor.util.Prefs;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SettingFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener,View.OnClickListener {
    private AppPreference mPreference;
    /**
     * Last hour value released on the usage seekbar, kept in step with AppPreference's phone-usage
     * timer.
     */
    private int phoneUsageTimer;
    /**
     * Last unlock count released on the unlock seekbar, kept in step with AppPreference's total
     * lock count.
     */
    private int phoneUnlock;
    IndicatorSeekBar seekBar,phone_unlock;
    TextView progress_text;
    TextView mUsername;
    SwitchCompat mEnablePassword;
    SwitchCompat mEnableNotification;
    RelativeLayout lock_layout;
    private Button mSetPasswordRecovery;
    View lockView;
    TextView mUnlockText;

    private TextView notification_text;
    EditText mEditName;
    ImageView mEditImage;
    Button save_btn;
    private EditText name;
    FirebaseAnalytics mFirebaseAnlytics;
    Uri selectedImageUri;
    /**
     * Records which dialog entry was chosen, holding either the "Take Photo" or the "Gallery"
     * text.
     */
    private String userChoosenTask;
    /**
     * Request code passed with the capture intent in takePhoto; distinct from 2 (gallery pick) and
     * 9 (camera permission).
     */
    private int REQUEST_CAMERA = 213;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        mPreference = new AppPreference(getActivity());
        seekBar = view.findViewById(R.id.seekBar);
        progress_text = view.findViewById(R.id.progress_text);
        phone_unlock = view.findViewById(R.id.phoneunlock_seekbar);
        mUnlockText = view.findViewById(R.id.unlock_text);
        mEnablePassword = view.findViewById(R.id.switchPassword);
        mSetPasswordRecovery = view.findViewById(R.id.set_password_recovery);
        mEnableNotification = view.findViewById(R.id.switchNotification);
        notification_text = view.findViewById(R.id.notification_text);
        mEditName = view.findViewById(R.id.edit_name);
        mEditImage = view.findViewById(R.id.edit_icon);
        mEditImage.setOnClickListener(this);
        name = view.findViewById(R.id.name);
        mUsername = view.findViewById(R.id.username);
        save_btn = view.findViewById(R.id.save_btn);
        lockView = view.findViewById(R.id.view2);
        lock_layout = view.findViewById(R.id.lock_layout);
        save_btn.setOnClickListener(this);
        // Set before the notification listener is attached further down, so this default does not
        // fire it; onResume later applies the saved state.
        mEnableNotification.setChecked(true);
       mSetPasswordRecovery.setOnClickListener(this);
        // The fragment itself handles password-switch changes in onCheckedChanged.
        mEnablePassword.setOnCheckedChangeListener(this);
        notification_text.setText("Disable App Usage Notifications");


        mFirebaseAnlytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnlytics.setCurrentScreen(getActivity(), "SettingFrgament",
                "SettingFragment");


        // setChecked fires this listener only when the state actually changes, so calls inside it
        // that repeat the current state do not recurse.
        mEnableNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning notifications off saves the flag and broadcasts to
                // NotificationSettingReciever with the TYPE_4 extra; turning them on saves the
                // flag and reschedules the half-hour alarm through setMesageAlarm.
                if (!isChecked) {
                    mEnableNotification.setChecked(false);
                    mPreference.setNotificationSwitchStatus(false);
                    notification_text.setText("Enable App Usage Notification");
                    Intent intent = new Intent(getActivity(), NotificationSettingReciever.class);
                    intent.setAction(NotificationSettingReciever.ACTION);
                    intent.putExtra("TYPE_4", NotificationSettingReciever.TYPE_4);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Sent through the Facebook SDK's application context rather than the
                    // activity, so the broadcast does not depend on the fragment still being
                    // attached.
                    FacebookSdk.getApplicationContext().sendBroadcast(intent);


                    // The analytics event gets a FirstLaunch suffix while DataManager reports the
                    // permission as not yet granted.
                    if (!DataManager.getInstance().hasPermission(FacebookSdk.getApplicationContext())) {
                        System.out.println("SettingFragment.onCheckedChanged FirstLaunch ON");
                        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_Settings_Notification_ON_FirstLaunch");
                    } else {
                        System.out.println("SettingFragment.onCheckedChanged ON");
                        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_Settings_Notification_ON");
                    }

                } else {
                    mEnableNotification.setChecked(true);
                    notification_text.setText("Disable App Usage Notifications");
                    mPreference.setNotificationSwitchStatus(true);
                    // Calling this on every switch-on is harmless because the same PendingIntent
                    // replaces the existing alarm.
                    setMesageAlarm();
                    if (!DataManager.getInstance().hasPermission(FacebookSdk.getApplicationContext())) {
                        System.out.println("SettingFragment.onCheckedChanged FirstLaunch OFF");
                        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_Settings_Notification_OFF_FirstLaunch");
                    } else{
                        System.out.println("SettingFragment.onCheckedChanged OFF");
                        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_Settings_Notification_OFF");

                    }
                }
            }
        });

        //hide the lock layout on Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                lockView.setVisibility(View.GONE);
                lock_layout.setVisibility(View.GONE);

        }else {
                lockView.setVisibility(View.VISIBLE);
                lock_layout.setVisibility(View.VISIBLE);

        }
        // Runs after all views are bound because initialLayout configures the seekbar fields
        // assigned above.
        initialLayout(view);
        ads_showFullAds();
        return view;
    }
    /**
     * Schedules MessageAlarmReciever every 30 minutes, with the first run one interval from now.
     * Request code 0 and an equal intent give the same PendingIntent each time, so calling this
     * again replaces the alarm instead of adding one. RTC does not wake a sleeping device.
     */
    private void setMesageAlarm() {
        Intent intent = new Intent(getActivity(), MessageAlarmReciever.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, 0);
        AlarmManager alarm = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        if(alarm != null) {
            System.out.println("SplashFragment.setAlarm");
            alarm.setRepeating(AlarmManager.RTC,System.currentTimeMillis() + AlarmManager.INTERVAL_HALF_HOUR,
                    AlarmManager.INTERVAL_HALF_HOUR, pendingIntent);
        }
    }


    /**
     * Sets the ranges of both seekbars and attaches listeners that act only in
     * onStopTrackingTouch, so values are stored once per drag, not on every step, and programmatic
     * setProgress in onResume stores nothing.
     */
    private void initialLayout(View view) {

            // Hour range 1 to 24, so a saved timer of 0 cannot be shown below the minimum.
            seekBar.setMin(1);
            seekBar.setMax(24);

        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                // getProgress returns the whole-number position; releasing at 5 stores 5 and shows
                // "5H".
                phoneUsageTimer = seekBar.getProgress();
                progress_text.setText(String.valueOf(phoneUsageTimer + "H"));
                mPreference.setPhoneUsageTimer(phoneUsageTimer);
                if (!DataManager.getInstance().hasPermission( FacebookSdk.getApplicationContext() )) {
                    System.out.println("SettingFragment.onCheckedChanged SetFirstLaunchUnlock");
                    FirebaseUtils.onClickButtonFirebaseAnalytics( getActivity(), "AN_Settings_usage_timer_first_launch" );
                } else {

                    System.out.println("SettingFragment.onCheckedChanged Unlock");
                    FirebaseUtils.onClickButtonFirebaseAnalytics( getActivity(), "AN_Settings_usage_timer_first_launch" );
                }


            }
        });
        // Unlock range 10 to 1000; the float setters are this library's API, and getProgress still
        // yields an int.
        phone_unlock.setMax(1000.0f);
        phone_unlock.setMin(10.0f);

        phone_unlock.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Releasing at 250 stores 250 as the total lock count and shows "250Times".
                phoneUnlock = seekBar.getProgress();
                mPreference.setTotalLockCount(phoneUnlock);
                mUnlockText.setText(String.valueOf(phoneUnlock) + "Times");
                if (!DataManager.getInstance().hasPermission(FacebookSdk.getApplicationContext())) {
                    System.out.println("SettingFragment.onCheckedChanged SetFirstLaunchUnlock");
                    FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_Settings_set_phone_unlock_time_first_launch");
                } else {
                    System.out.println("SettingFragment.onCheckedChanged Unlock");
                    FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_Settings_set_phone_unlock_time");
                }

            }
        });

    }

    @Override
    public void onResume() {
        // Restores saved values each time the screen returns, including after
        // ChangePasswordActivity closes, so widgets reflect changes made elsewhere.
        seekBar.setProgress(mPreference.getPhoneUsageTimer());
        phone_unlock.setProgress(mPreference.getTotalLockCount());
        progress_text.setText(String.valueOf(mPreference.getPhoneUsageTimer()) + "H");
        mUnlockText.setText(String.valueOf(mPreference.getTotalLockCount()) + "Times");
        if (mEnablePassword != null) {
            String password = Prefs.getStringPref(getActivity(), "PREF_SAVE_PASSWORD", "");
            boolean isPasswordEnable = !TextUtils.isEmpty(password);
            // The switch is on exactly when a non-empty password is saved; if this changes its
            // state, onCheckedChanged runs and logs the matching event.
            mEnablePassword.setChecked(isPasswordEnable);
            mEnablePassword.requestLayout();
        }
        // Applying the saved state here fires the notification listener when the state differs,
        // which may save the flag again and reschedule the alarm.
        mEnableNotification.setChecked(mPreference.getNotificationSwitchStatus());
        String isPreferences = Prefs.getStringPref(getActivity(), "PREF_SAVE_PASSWORD", "");
        if (TextUtils.isEmpty(isPreferences)) {
        }
        super.onResume();
    }

    /**
     * Handles the password switch only, because the notification switch has its own listener.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            String password = Prefs.getStringPref(getActivity(), "PREF_SAVE_PASSWORD", "");
            // With no saved password the switch cannot stay on: unchecking it here re-enters this
            // method with isChecked false, and then ChangePasswordActivity opens so one can be
            // set; onResume turns the switch on if a password was saved.
            if (TextUtils.isEmpty(password)) {
                mEnablePassword.setChecked(false);

                startActivity(new Intent(getActivity().getApplicationContext(), ChangePasswordActivity.class));
                Prefs.setBooleanPref(getActivity(), "PREF_SHOW_PASSWORD", false);
            } else {
                Prefs.setBooleanPref(getActivity(), "PREF_SHOW_PASSWORD", true);
                if (!DataManager.getInstance().hasPermission(FacebookSdk.getApplicationContext())) {
                    System.out.println("SettingFragment.onCheckedChanged FirstLaunch ON");
                    FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_Setting_Password_Protection_ON_First_Launch");
                } else {
                    System.out.println("SettingFragment.onCheckedChanged ON");
                    FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_Setting_Password_Protection_ON");
                }
            }
        } else {
            // Turning protection off erases the stored password as well as the show flag, so
            // turning it back on requires setting a new password.
            Prefs.setBooleanPref(getActivity(), "PREF_SHOW_PASSWORD", false);
            Prefs.setStringPref(getActivity(), "PREF_SAVE_PASSWORD","");
            if (!DataManager.getInstance().hasPermission(FacebookSdk.getApplicationContext())) {
                System.out.println("SettingFragment.onCheckedChanged FirstLaunch OFF");
                FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_Setting_Password_Protection_OFF_First_Launch");
            } else {
                System.out.println("SettingFragment.onCheckedChanged OFF");
                FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_Setting_Password_Protection_OFF");
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id for the listeners this fragment registers in onCreateView.
        switch (v.getId()) {
            case R.id.edit_icon:
                 // Swaps the read-only username for the editable field.
                 mEditName.setVisibility(View.VISIBLE);
                 mUsername.setVisibility(View.GONE);
                break;
            case R.id.profilePic:
                // The two dialog entries come from string resources; the index clicked picks the
                // entry that is compared below.
                final CharSequence[] items = {getResources().getString(R.string.take_photo), getResources().getString(R.string.gallery)};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Select Photo!!");
                String TAKE_PHOTO = "Take Photo";
                String GALLERY = "Gallery";
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int item) {
                        // Utility.checkPermission gates both choices; when it returns false
                        // nothing is launched, though the choice is still recorded.
                        boolean result = Utility.checkPermission(getActivity());
                        if (items[item].equals("Take Photo")) {
                            userChoosenTask = TAKE_PHOTO;
                            if (result)
                                cameraIntent();

                        } else if (items[item].equals(GALLERY)) {
                            userChoosenTask = GALLERY;
                            if (result) {
                                // Opens the system image picker on external media; its result
                                // arrives with request code 2.
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(intent, 2);
                            }
                        }
                    }

                });
                builder.create().show();
                break;
            case R.id.save_btn:
                // This stores whatever the field holds at the moment Save is tapped.
                mPreference.setUsername(mEditName.getText().toString());
                // Hides the button after saving so the same text is not submitted twice.
                save_btn.setVisibility( View.GONE );
                break;
            case R.id.set_password_recovery:
                if (!DataManager.getInstance().hasPermission( FacebookSdk.getApplicationContext() )) {
                    System.out.println("SettingFragment.onCheckedChanged SetFirstLaunchUnlock");
                    FirebaseUtils.onClickButtonFirebaseAnalytics( getActivity(), "AN_Settings_Password_recovery_firstTime" );
                } else {
                    System.out.println("SettingFragment.onCheckedChanged Unlock");
                    FirebaseUtils.onClickButtonFirebaseAnalytics( getActivity(), "AN_Settings_Password_recovery" );
                }
                // Opened after the event is logged, whichever event name was chosen.
                Intent intent = new Intent(getActivity(), SetPassRecoveryActivity.class);
                startActivity(intent);

        }
    }

    private void cameraIntent() {
        // From API 23 the camera permission is requested at run time and the photo is taken only
        // from onRequestPermissionsResult once code 9 is granted; below 23 permissions are granted
        // at install, so the capture starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // request code 9 is handled in onRequestPermissionsResult
            requestPermissions(new String[]{Manifest.permission.CAMERA},9);
            // Checked right after the request, so on a first run this is usually still false and a
            // second request for code 9 is made through the activity.
            boolean cameraGranted = ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
            if (!cameraGranted)
            {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, 9 );
            }
        } else {
            takePhoto();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults means the request was cancelled, so it is treated like a denial
        // and no photo is taken.
        if(requestCode == 9 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            takePhoto();
        }else {
            System.out.println("Request Permission "+requestCode);
        }
    }

    /**
     * Gets a file to write into, turns it into a content URI, and hands that URI to the camera
     * app; if no file can be made, a toast is shown and no intent is launched.
     */
    private void takePhoto() {
        Intent takePictureIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );

        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            Toast.makeText( getActivity(), "Error while saving picture.",
                    Toast.LENGTH_LONG).show();
        }

        if (photoFile != null) {
            // getUriForFile throws IllegalArgumentException unless the authority matches a
            // FileProvider declared for this app whose paths cover the pictures folder.
            selectedImageUri = FileProvider.getUriForFile(getActivity(),
                    "com.example.appusage",
                    photoFile);

            // With EXTRA_OUTPUT the camera app writes the full-size image to this URI instead of
            // returning only a thumbnail in the result.
            takePictureIntent.putExtra( MediaStore.EXTRA_OUTPUT, selectedImageUri );
            startActivityForResult( takePictureIntent, REQUEST_CAMERA );
        }
    }

    /**
     * Absolute path of the last file made by createImageFile, set before the camera app writes to
     * it.
     */
    String imageFilePath;
    private File createImageFile() throws IOException {
        // Prefix is "IMG_" plus the local time as yyyyMMdd_HHmmss plus "_"; createTempFile appends
        // random digits and ".jpg", so two calls in the same second still get different files.
        String timeStamp = new SimpleDateFormat( "yyyyMMdd_HHmmss", Locale.getDefault()).format( new Date() );
        String imageFileName = "IMG_" + timeStamp + "_";
        // App-specific pictures folder, which needs no storage permission from API 19; if it is
        // null, createTempFile uses the system temp folder instead.
        File storageDir = getActivity().getExternalFilesDir( Environment.DIRECTORY_PICTURES);
        // Creates an empty file at once, so it exists on disk before the camera app writes to it.
        File imageFile = File.createTempFile( imageFileName, ".jpg", storageDir );
        imageFilePath = imageFile.getAbsolutePath();
        return imageFile;
    }

}
