/*
 * Shows and edits the user's profile and usage settings: display name, profile photo, daily
 * usage-hours limit, unlock-count limit, the usage notification switch and the password switch.
 * Values come from AppPreference (and Prefs for the password) in onCreate and onResume, and are
 * written back as controls change or when save or proceed is pressed. A photo request runs from
 * onProfilePicClick through askPermission, either straight to the camera or picker or through a
 * permission request that onRequestPermissionsResult resumes using the stored choice.
 * onActivityResult stores the returned image URI and shows it with Glide. Save and proceed end by
 * checking DataManager's permission status and either opening the settings dialog or leaving for
 * the next screen.
 */
package com.rennelia.appmonitor.profile;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.server.v2.Slave;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.BaseActivity;
import com.rennelia.appmonitor.activity.ChangePasswordActivity;
import com.rennelia.appmonitor.activity.OTActivity;
import com.rennelia.appmonitor.activity.SetPassRecoveryActivity;
import com.rennelia.appmonitor.dashboard.DashboardActivity;
import com.rennelia.appmonitor.datamanager.DataManager;
import com.rennelia.appmonitor.engine.AppMapperConstant;
import com.rennelia.appmonitor.engine.TransLaunchFullAdsActivity;
import com.rennelia.appmonitor.fragment.SettingFragment;
import com.rennelia.appmonitor.receiver.MessageAlarmReciever;
import com.rennelia.appmonitor.receiver.NotificationSettingReciever;
import com.rennelia.appmonitor.service.MonitorService;
import com.rennelia.appmonitor.util.AppConstants;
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

public class ProfileActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Request code for the combined storage and camera permission request;
     * onRequestPermissionsResult uses it to tell this request apart from the phone-state one.
     */
    private static final int PERMISSION_CODE = 1;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.switchNotification)
    SwitchCompat mEnableNotification;
    @BindView(R.id.switchPassword)
    SwitchCompat mEnablePassword;
    @BindView(R.id.set_password_recovery)
    TextView mSetPasswordRecovery;
    @BindView(R.id.progress_text)
    TextView progress_text;
    @BindView(R.id.notification_text)
    TextView notification_text;

    /**
     * URI of the current profile photo. takePhoto sets it to the camera output URI before the
     * camera starts, and onActivityResult sets it from the gallery result.
     */
    Uri selectedImageUri;

    /**
     * The camera app may outlive this screen; the photo's address comes back through this state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("selectedImageUri", selectedImageUri);
    }
    /**
     * Set by createImageFile to the absolute path of the newest temporary photo file.
     */
    String imageFilePath;
    @BindView(R.id.profilePic)
    CircleImageView profilePic;

    /**
     * Camera capture request code; the gallery pick uses the literal 2, so onActivityResult can
     * tell the two results apart.
     */
    private int REQUEST_CAMERA = 213;

    /**
     * Holds "Take Photo" or "Gallery" from the picker dialog, so the chosen action can resume
     * after a permission grant.
     */
    private String userChoosenTask;

    @BindView(R.id.seekBar)
    IndicatorSeekBar seekBar;
    @BindView(R.id.phoneunlock_seekbar)
    IndicatorSeekBar phone_unlock;

    @BindView(R.id.procced_btn)
    Button proceed;

    @BindView(R.id.unlock_text)
    TextView mUnlockText;
    @BindView(R.id.unlock_layout)
    LinearLayout mUnlockLayout;

    @BindView(R.id.save_btn)
    Button save_btn;

    private FirebaseAnalytics mFirebaseAnalytics;
    private AppPreference mPreference;
    /**
     * Last values released on the two seek bars; each is also written to AppPreference at the same
     * moment.
     */
    private int phoneUsageTimer;
    private int phoneUnlock;
    private String btnName;

    @Override
    public int getLayoutID() {
        return R.layout.activity_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the photo URI saved before recreation, so a camera result that arrives
            // afterwards still has a target to load.
            selectedImageUri = savedInstanceState.getParcelable("selectedImageUri");
        }
        mPreference = new AppPreference(this);
        // Must run before any @BindView field is touched below, or those fields are still null.
        ButterKnife.bind(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        name.setText(name.getText().toString());

        setUpToolBar("Phone Usage Meter", true);

        ads_bannerHeader((ViewGroup) findViewById(R.id.adsbanner));
        initLayout();
        // Checked before its listener is attached further down, so this call sends no broadcast
        // and schedules no alarm; onResume later applies the stored state.
        mEnableNotification.setChecked(true);
        mSetPasswordRecovery.setOnClickListener(this);
        mEnablePassword.setOnCheckedChangeListener(this);
        notification_text.setText("Disable App Usage Notification");
        getIntent();

        // The stored value is a URI string that Glide loads; with nothing stored, the bundled
        // default picture is used.
        if (mPreference.getProfileImage() != null) {
            Glide.with(getApplicationContext()).load(mPreference.getProfileImage()).into(profilePic);
        } else {
            profilePic.setImageResource(R.mipmap.ic_default_profile);
        }

        if (mPreference.getUsername() != null) {
            name.setText(mPreference.getUsername());
            // Puts the cursor after the restored name instead of at the start.
            name.setSelection(name.getText().length());
        } else {
            name.setText(name.getText().toString());
        }

        // Exactly one of the two buttons is visible: proceed while DataManager reports the
        // permission missing, save once it is granted.
        if (!DataManager.getInstance().hasPermission(getApplicationContext())) {
            proceed.setVisibility(View.VISIBLE);
            save_btn.setVisibility(View.GONE);
        } else {
            save_btn.setVisibility(View.VISIBLE);
            proceed.setVisibility(View.GONE);
        }

        // On Android 8.0 and later the unlock-count row, label and seek bar are hidden; below that
        // they are shown.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mUnlockLayout.setVisibility(View.GONE);
            mUnlockText.setVisibility(View.GONE);
            phone_unlock.setVisibility(View.GONE);
        } else {
            mUnlockLayout.setVisibility(View.VISIBLE);
            phone_unlock.setVisibility(View.VISIBLE);
            mUnlockText.setVisibility(View.VISIBLE);
        }

        // Turning the switch off stores false, updates the label and broadcasts
        // NotificationSettingReciever.ACTION with the TYPE_4 extra; turning it on stores true and
        // schedules the repeating reminder alarm. It fires only when the checked state actually
        // changes, including the change made in onResume.
        mEnableNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    mEnableNotification.setChecked(false);
                    mPreference.setNotificationSwitchStatus(false);
                    notification_text.setText("Enable App Usage Notification");
                    Intent intent = new Intent(getApplicationContext(), NotificationSettingReciever.class);
                    intent.setAction(NotificationSettingReciever.ACTION);
                    intent.putExtra("TYPE_4", NotificationSettingReciever.TYPE_4);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    getApplicationContext().sendBroadcast(intent);
                } else {
                    mEnableNotification.setChecked(true);
                    notification_text.setText("Disable App Usage Notification");
                    mPreference.setNotificationSwitchStatus(true);
                    setMesageAlarm();
                }
            }
        });

        // Replaces the window's root content container with a SettingFragment; commit schedules
        // the transaction rather than running it at once.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        SettingFragment fragment = new SettingFragment();

        fragmentTransaction.replace(android.R.id.content, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Schedules a repeating RTC alarm that broadcasts to MessageAlarmReciever, first 30 minutes
     * from now and then every 30 minutes. For example, enabling it at 10:00 gives 10:30, 11:00 and
     * so on. RTC does not wake a sleeping device. Calling again with the same PendingIntent
     * replaces the earlier alarm rather than adding a second one.
     */
    private void setMesageAlarm() {
        Intent intent = new Intent(this, MessageAlarmReciever.class);
        PendingIntent pIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (alarm != null) {
            System.out.println("SplashFragment.setAlarm");
            alarm.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_HALF_HOUR, AlarmManager.INTERVAL_HALF_HOUR, pIntent);
        }
    }

    @OnClick(R.id.profilePic)
    public void onProfilePicClick() {
        final CharSequence[] items = {"Take Photo", "Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Photo!!");

        // The choice is recorded before askPermission so that a permission request's callback can
        // carry out the same action.
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("Take Photo")) {
                userChoosenTask = "Take Photo";
                askPermission();
            } else if (items[item].equals("Gallery")) {
                userChoosenTask = "Gallery";
                askPermission();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @OnClick(R.id.procced_btn)
    public void onProceedButtonClick(View view) {
        FirebaseUtils.onClickButtonFirebaseAnalytics(this, "AN_Profile_proceed");
        // With the phone-state permission granted, the route depends on DataManager's permission
        // check. Otherwise permissions() is called, and onRequestPermissionsResult handles a grant
        // under AppConstants.PERMISSION_READ_PHONE_STATE with the same two-way choice.
        if (isReadPhoneStatePermissionGranted()) {
            if (!DataManager.getInstance().hasPermission(getApplicationContext())) {
                gotoSettings();
            } else {
                goToDashboard();
            }
        } else {
            permissions();
        }

        // Still runs after goToDashboard, because finish() does not end this method, so the name
        // is stored on every branch.
        String trimname = name.getText().toString();
        mPreference.setUsername(trimname);
        name.setText(mPreference.getUsername());
    }

    @OnClick(R.id.save_btn)
    public void onSaveButtonClick(View view) {
        FirebaseUtils.onClickButtonFirebaseAnalytics(this, "AN_Profile_save");
        // The text is stored exactly as typed, then read back into the field from the preference.
        String trimname = name.getText().toString();
        mPreference.setUsername(trimname);
        name.setText(mPreference.getUsername());
        if (!DataManager.getInstance().hasPermission(getApplicationContext())) {
            gotoSettings();
        } else {
            goToDashboard();
        }
    }

    private void gotoSettings() {
        // Allow starts MonitorService with service_action set to service_action_check. Cancel only
        // dismisses. Touching outside does not close the dialog, which forces a button choice.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(R.string.goToSettings);
        builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getApplicationContext(), MonitorService.class);
                intent.putExtra("service_action", "service_action_check");
                startService(intent);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void goToOTActivity() {
        Intent intent = new Intent(getApplicationContext(), OTActivity.class);
        startActivity(intent);
        finish();
    }

    private void goToDashboard() {
        // Purchasers go straight to DashboardActivity; everyone else goes through
        // TransLaunchFullAdsActivity with full_ads_type "Launch". Both branches finish this
        // screen, so back does not return to it.
        if (Slave.hasPurchased(this)) {
            Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getApplicationContext(), TransLaunchFullAdsActivity.class);
            AppMapperConstant.getInstance();
            AppMapperConstant.getInstance();
            intent.putExtra("full_ads_type", "Launch");
            startActivity(intent);
        }
        finish();
    }

    private void askPermission() {
        // When all three permissions are already held, the stored choice runs at once; otherwise
        // they are requested and onRequestPermissionsResult continues. The == checks compare
        // references and match because userChoosenTask is only assigned these same string
        // literals, which Java interns.
        if (checkPermissionNew()) {
            if (userChoosenTask == "Take Photo") {
                takePhoto();
            } else if (userChoosenTask == "Gallery") {
                // The gallery pick uses request code 2, which onActivityResult reads as a gallery
                // result.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
            }
        } else {
            requestPermissionNew();
        }
    }


    private boolean checkPermissionNew() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result3 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        System.out.println("checking..." + result + "  " + result1 + "  " + result3);

        // True only when read storage, write storage and camera are all granted; one denial sends
        // the flow to requestPermissionNew.
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result3 == PackageManager.PERMISSION_GRANTED;

    }

    private void requestPermissionNew() {
        // The order read, write, camera matters: onRequestPermissionsResult reads grantResults by
        // these positions.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_CODE);
    }


    private void initLayout() {
        // Usage limit spans 1 to 24 hours and is saved only when the finger lifts. Releasing at 6
        // shows "6H" and stores 6.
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
                phoneUsageTimer = seekBar.getProgress();
                progress_text.setText(String.valueOf(seekBar.getProgress() + "H"));
                mPreference.setPhoneUsageTimer(phoneUsageTimer);
            }
        });

        // Unlock limit spans 10 to 1000. Releasing at 150 shows "150Times" and stores it through
        // setTotalLockCount.
        phone_unlock.setMax(1000);
        phone_unlock.setMin(10);
        phone_unlock.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                phoneUnlock = seekBar.getProgress();
                mUnlockText.setText(String.valueOf(phoneUnlock) + "Times");
                mPreference.setTotalLockCount(phoneUnlock);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow behaves like the back key; returning true marks the item as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Handles a granted phone-state request from onProceedButtonClick, then routes exactly as
        // the proceed button does.
        if (requestCode == AppConstants.PERMISSION_READ_PHONE_STATE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            System.out.println("ProfileActivity.onRequestPermissionsResulthfasghas");
            if (!DataManager.getInstance().hasPermission(getApplicationContext())) {
                gotoSettings();
            } else {
                goToDashboard();
            }
        }

        System.out.println("RequestCodeMatch..." + requestCode + "  " + grantResults.length + " " + permissions);

        // Results here answer the storage and camera request made by requestPermissionNew or the
        // retry dialog.
        if (requestCode == PERMISSION_CODE) {

            System.out.println("RequestCodeMatch111..." + requestCode + "  " + grantResults.length + " ");

            if (grantResults.length > 0) {
                // Positions 0, 1 and 2 correspond to read storage, write storage and camera in the
                // request order.
                boolean paccept = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean caccept = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean ccaccept = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                // Only when all three are granted does the stored photo choice resume, taking the
                // same paths as askPermission.
                if (paccept && caccept && ccaccept) {
                    if (userChoosenTask == "Take Photo") {
                        takePhoto();
                    } else if (userChoosenTask == "Gallery") {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        System.out.println("REQUEST_PHONE_STATE_MAIN permission...0000" + shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) + "   " + shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) + "  " + shouldShowRequestPermissionRationale(Manifest.permission.CAMERA));
                        // The rationale checks are true for a permission that was denied without
                        // "don't ask again". Then a dialog offers to request all three again. If
                        // none is true, nothing further happens.
                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE) || shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            showMessageOKCancel("You need to allow the permission", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                                                PERMISSION_CODE);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Its Cancel button finishes the whole activity, not only the dialog, while the positive
     * button runs the supplied listener.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("You Are Not Open The Permission")
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.yes), okListener)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(
                            DialogInterface dialog,
                            int which) {
                        System.out.println("MainActivityLauncher.onClickdekhoooo....");
                        finish();
                    }
                })
                .create()
                .show();
    }

    private void takePhoto() {
        File photoFile = null;
        try {
            // On IOException the toast is shown and photoFile stays null, so the camera is never
            // launched.
            photoFile = createImageFile();
        } catch (IOException ex) {
            Toast toast = Toast.makeText(getApplicationContext(), "Error while saving picture.", Toast.LENGTH_LONG);
            toast.show();
        }
        if (photoFile != null) {
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws.
            selectedImageUri = FileProvider.getUriForFile(getApplicationContext(), "com.rennelia.appmonitor", photoFile);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera writes the full image to this URI, and the result
            // Intent may carry no data. That is why the camera branch of onActivityResult uses
            // selectedImageUri.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri);
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        }
    }

    private File createImageFile() throws IOException {
        // The name takes the form IMG_<yyyyMMdd_HHmmss>_ and createTempFile appends a unique
        // number before .jpg. A null directory from getExternalFilesDir makes createTempFile fall
        // back to the system temp directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("ProfileActivity.onActivityResult00145 " + requestCode);
        // Cancelled or failed results are ignored, which leaves the stored image unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                // A gallery pick returns its image as the Intent's data URI, which is stored as a
                // string and shown.
                selectedImageUri = data.getData();
                mPreference.setProfileImage(selectedImageUri.toString());
                Glide.with(getApplicationContext()).load(selectedImageUri).into(profilePic);
            }
            if (requestCode == REQUEST_CAMERA) {
                // The camera result reuses the URI prepared in takePhoto or restored in onCreate.
                Glide.with(getApplicationContext()).load(selectedImageUri).into(profilePic);
                mPreference.setProfileImage(selectedImageUri.toString());
            }
        }
    }

    @Override
    protected void onPause() {
        // Reapplies the stored slider values and photo before pausing, so the view matches the
        // preferences.
        seekBar.setProgress(mPreference.getPhoneUsageTimer());
        if (mPreference.getProfileImage() != null) {
            Glide.with(getApplicationContext()).load(mPreference.getProfileImage()).into(profilePic);
        } else {
            profilePic.setImageResource(R.mipmap.ic_default_profile);
        }
        phone_unlock.setProgress(mPreference.getTotalLockCount());
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes every displayed setting from preferences. A stored limit of 8 and unlock count
        // of 200 show "8H" and "200Times".
        seekBar.setProgress(mPreference.getPhoneUsageTimer());
        phone_unlock.setProgress(mPreference.getTotalLockCount());
        progress_text.setText(String.valueOf(mPreference.getPhoneUsageTimer()) + "H");
        mUnlockText.setText(String.valueOf(mPreference.getTotalLockCount()) + "Times");

        if (mPreference.getProfileImage() != null) {
            Glide.with(getApplicationContext()).load(mPreference.getProfileImage()).into(profilePic);
        } else {
            profilePic.setImageResource(R.mipmap.ic_default_profile);
        }
        // The switch is on only when a non-empty password is saved. Its listener is already
        // attached, so a state change here runs onCheckedChanged; turning on with a saved password
        // sets PREF_SHOW_PASSWORD to true.
        if (mEnablePassword != null) {
            String password = Prefs.getStringPref(getApplicationContext(), "PREF_SAVE_PASSWORD", "");
            mEnablePassword.setChecked(!TextUtils.isEmpty(password));
            mEnablePassword.requestLayout();
        }

        // When the stored status is false, this differs from the true set in onCreate, so the
        // notification listener fires and sends its broadcast.
        mEnableNotification.setChecked((mPreference.getNotificationSwitchStatus()));

        TextUtils.isEmpty(Prefs.getStringPref(getApplicationContext(), "PREF_SAVE_PASSWORD", ""));
    }

    @Override
    public void onClick(View view) {
        // Only the recovery link is registered with this handler, and it opens
        // SetPassRecoveryActivity.
        if (view.getId() == R.id.set_password_recovery) {
            startActivity(new Intent(getApplicationContext(), SetPassRecoveryActivity.class));
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Turning on with no saved password flips the switch back off, which re-enters this method
        // with false and clears both values, then opens ChangePasswordActivity. With a password
        // saved, PREF_SHOW_PASSWORD becomes true.
        if (b) {
            String password = Prefs.getStringPref(this, "PREF_SAVE_PASSWORD", "");
            if (TextUtils.isEmpty(password)) {
                mEnablePassword.setChecked(false);
                startActivity(new Intent(getApplicationContext(), ChangePasswordActivity.class));
                Prefs.setBooleanPref(this, "PREF_SHOW_PASSWORD", false);
            } else {
                Prefs.setBooleanPref(this, "PREF_SHOW_PASSWORD", true);
            }
        } else {
            // Turning off also erases the saved password, so the next onResume shows the switch
            // off.
            Prefs.setBooleanPref(this, "PREF_SHOW_PASSWORD", false);
            Prefs.setStringPref(this, "PREF_SAVE_PASSWORD", "");

        }
    }
}
