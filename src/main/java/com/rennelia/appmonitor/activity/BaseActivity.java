/*
 * Base screen for the app that wires each subclass's layout, ads, toolbar, dialogs and background
 * work around a shared lock rule. onCreate inflates the layout returned by getLayoutID and gets
 * the AHandler singleton, which every ads and prompt helper forwards to with this activity. A
 * static flag set in onStop and cleared in onCreate, finish and onBackPressed lets onRestart tell
 * a return from the background apart from going back inside the app. Only the background return
 * opens PasswordPageActivity, and only when the PREF_SHOW_PASSWORD preference is on. The other
 * helpers handle runtime permissions, confirm dialogs, date formatters, service start-up and a
 * repeating alarm.
 */
package com.rennelia.appmonitor.activity;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import app.adshandler.AHandler;
import app.adshandler.PromptHander;
import app.server.v2.Slave;
import app.serviceprovider.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.receiver.NotificationSoftwareReciever;
import com.rennelia.appmonitor.service.DeviceUnlockService;
import com.rennelia.appmonitor.sleepingapp.SleepingIntentService;
import com.rennelia.appmonitor.util.AppConstants;
import com.rennelia.appmonitor.util.AppUtils;
import com.rennelia.appmonitor.util.Prefs;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public abstract class BaseActivity extends AppCompatActivity {

    private AHandler aHandler;
    private Utils mUtils;
    /**
     * Static, so one value is shared by every screen. onRestart reads it and every lifecycle
     * method in this class that touches it writes it.
     */
    public static boolean isMainMenuPassword = false;
    private Toolbar toolbar;
    /**
     * Static, so showSplashPassword opens the password screen at most once while the class stays
     * loaded in the process, not once per activity.
     */
    private static boolean isSplashLauncher = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set here, so subclasses can call findViewById right after super.onCreate
        // returns.
        setContentView(getLayoutID());
        isMainMenuPassword = false;
        // Every ads_ and prompt helper below goes through aHandler, so they may be called only
        // after this onCreate has run.
        aHandler = AHandler.getInstance();
        mUtils = new Utils();
    }

    public void callOnAppLaunch() {
        aHandler.v2CallonAppLaunch(this);
    }

    public void showExitDialog() {
        aHandler.showExitPrompt(this);
    }

    public void callOnAppExit() {
        aHandler.v2ManageAppExit(this);
    }

    public void ads_showFullAds() {
        aHandler.showFullAds(this, false);
    }

    public void ads_showFullAds(boolean forced) {
        aHandler.showFullAds(this, forced);
    }

    public void ads_nativeMedium(ViewGroup viewGroup) {

        // Any previous ad view is removed first, so calling it again swaps the ad instead of
        // stacking several in one container. The next three helpers do the same.
        if(viewGroup != null && viewGroup.getChildCount() > 0){
            viewGroup.removeAllViews();
        }
        viewGroup.addView(aHandler.getNativeMedium(this));

    }

    public void ads_nativeLarge(ViewGroup viewGroup) {

        if(viewGroup != null && viewGroup.getChildCount() > 0){
            viewGroup.removeAllViews();
        }
        viewGroup.addView(aHandler.getNativeLarge(this));

    }

    public void ads_bannerHeader(ViewGroup viewGroup) {

        if(viewGroup != null && viewGroup.getChildCount() > 0){
            viewGroup.removeAllViews();
        }
        viewGroup.addView(aHandler.getBannerHeader(this));

    }

    public void ads_bannerLarge(ViewGroup viewGroup) {

        if(viewGroup != null && viewGroup.getChildCount() > 0){
            viewGroup.removeAllViews();
        }
        viewGroup.addView(aHandler.getBannerLarge(this));

    }


    public void removeAds() {
        aHandler.showRemoveAdsPrompt(this);
    }

    public void rateus() {
        PromptHander promptHander = new PromptHander();
        promptHander.rateUsDialog(this);
    }


    public void shareApp() {
        mUtils.shareUrl(this);
    }

    public void sendFeedbook() {
        mUtils.sendFeedback(this);
    }

    public void  showAboutUs() {
        aHandler.showAboutUs(this);
    }

    /**
     * Each subclass returns the layout resource that onCreate inflates before the subclass's own
     * setup.
     */
    public abstract int getLayoutID();

    /**
     * Opens PasswordPageActivity by class name when PREF_SHOW_PASSWORD is on. It marks itself done
     * even when the preference is off, so a later call in the same process does nothing.
     */
    protected void showSplashPassword() {
        if (!isSplashLauncher) {
            boolean isPassowrdEnable = Prefs.getBooleanPref(this, "PREF_SHOW_PASSWORD", false);
            if (isPassowrdEnable) {
                Intent intent = new Intent();
                intent.setClassName(this, "com.rennelia.appmonitor.activity.PasswordPageActivity");
                startActivity(intent);
            }
            isSplashLauncher = true;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // A screen coming back from the background finds the flag left true by its own onStop. A
        // screen uncovered because the one above it closed finds it cleared, because finish and
        // onBackPressed run before this onRestart. So moving around inside the app never asks for
        // the password.
        if (isMainMenuPassword) {
            if (Prefs.getBooleanPref(this, "PREF_SHOW_PASSWORD", false)) {
                // If Slave.isPasswordEnabled is false, the prompt is skipped for this one restart.
                // Setting it to true afterwards makes the next restart ask again.
                if (Slave.isPasswordEnabled) {
                    Intent intent = new Intent();
                    intent.setClassName(this, "com.rennelia.appmonitor.activity.PasswordPageActivity");
                    startActivity(intent);
                }
                Slave.isPasswordEnabled = true;
            }
        }
        isMainMenuPassword = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isMainMenuPassword = true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isMainMenuPassword = false;
    }

    @Override
    public void finish() {
        super.finish();
        // Cleared after the screen closes so that the screen below, restarting next, does not ask
        // for the password.
        isMainMenuPassword = false;
    }

    public void setUpToolBar() {
       toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    public void setUpToolBar(String title) {
         toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws at once if the layout has no R.id.toolbar that became the action
        // bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(title);
    }

    public void setUpToolBar(String title, boolean isBack) {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> finish());
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        // With isBack true the up arrow is shown, and its click is bound to finish again after the
        // action bar has taken over the toolbar.
        if (isBack) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(view -> finish());
        }

        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setTitleMarginStart(0);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    // Phone Permission

    public boolean isReadPhoneStatePermissionGranted() {
        // Before Android 6.0 permissions are granted at install, so the result is always true
        // there. From 6.0 on it reads the runtime grant.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                        == PackageManager.PERMISSION_GRANTED)
                ||( Build.VERSION.SDK_INT < Build.VERSION_CODES.M);
    }

    /**
     * The positive button runs okListener. Cancel closes this screen outright.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new androidx.appcompat.app.AlertDialog.Builder(BaseActivity.this)
                .setTitle("You Are Not Open The Permission")
                .setMessage(message)
                .setPositiveButton(getResources().getString(R.string.yes), okListener)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.out.println("MainActivityLauncher.onClickdekhoooo....");
                        finish();
                    }
                })
                .create()
                .show();
    }

    public void requestReadPhoneState() {
        // Only READ_PHONE_STATE needs a runtime prompt; the other three are normal permissions
        // granted at install. EditProfileActivity checks this code in its result handler.
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE},
                AppConstants.PERMISSION_READ_PHONE_STATE);
    }



    /**
     * Subclasses override this for their own request codes. The base adds nothing to the default
     * handling.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void loadImageWithGlide(String packagename,ImageView imageView) {
        // Glide loads the icon that AppUtils.getPackageIcon returns for the package name and
        // cross-fades it into imageView.
        Glide.with(this)
                .load(AppUtils.getPackageIcon(this, packagename))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imageView);
    }


    public SimpleDateFormat getSimpleDateFormatterInDays() {
        // A new formatter is returned on every call, because SimpleDateFormat keeps mutable state
        // and is not thread-safe. The same holds for the two formatters below.
        return new SimpleDateFormat("ddMMyyyy", Locale.getDefault());
    }

    public   SimpleDateFormat getDateFormatterInDays() {

        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
    }

    public SimpleDateFormat getSimpleDateFormatterInHours() {
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }




    public void removeLayout(LinearLayout layout){
        if (layout != null && layout.getChildCount() > 0){
            layout.removeAllViews();
        }
    }

    /**
     * Starts both background services and then finishes the calling screen, so that screen is
     * closing once this returns.
     */
    public void services(){


        Intent intent = new Intent(BaseActivity.this, SleepingIntentService.class);
        startService(intent);

        Intent intents = new Intent(BaseActivity.this, DeviceUnlockService.class);
        startService(intents);
        finish();

    }
    /**
     * Prompts only when the check fails, so below Android 6.0 it never prompts.
     */
    public void permissions(){

        if (!isReadPhoneStatePermissionGranted()) {
            requestReadPhoneState();
        }

    }



    /**
     * Resolves the three string resources and defers to the String overload.
     */
    public void showADialog(int message,int positive,int negative, DialogActionListner listner){
        showADialog(getResources().getString(message),getResources().getString(positive),getResources().getString(negative), listner);
    }

    public void showADialog(String message,String positive,String negative, DialogActionListner listner){
        AlertDialog.Builder ad = new AlertDialog.Builder(this);
        ad.setIcon(android.R.drawable.ic_dialog_alert);
        // Concatenating with an empty string turns a null message into the text null instead of
        // throwing.
        ad.setMessage("" + message);
        ad.setCancelable(true);

        ad.setPositiveButton(positive, (dialog, id) -> {
            if(dialog != null){
                dialog.dismiss();
            }
            if(listner != null){
                listner.onPositiveButton();
            }
        });
        // The negative button and a cancel by the back key both report onCancel, so the listener
        // sees one outcome for every way of declining.
        ad.setNegativeButton(negative, (dialog, id) -> {
            if(dialog != null){
                dialog.dismiss();
            }
            if(listner != null){
                listner.onCancel();
            }
        });
        ad.setOnCancelListener(dialog ->{
                if(listner != null){
                    listner.onCancel();
                }
        });

        AlertDialog alert = ad.create();
        // Touches outside the dialog do not dismiss it. It is not shown while the activity is
        // finishing, and an exception from show is logged instead of reaching the caller.
        try {
            alert.setCanceledOnTouchOutside(false);
            if (!isFinishing()){
                alert.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Callback for showADialog: onPositiveButton for the positive button, onCancel for the
     * negative button or a cancel.
     */
    public interface DialogActionListner {

        void onPositiveButton();
        void onCancel();

    }

    public void setAlarm() {
        Intent intent = new Intent(this, NotificationSoftwareReciever.class);
        // The same receiver intent with request code 0 yields a matching PendingIntent, so calling
        // setAlarm again replaces the earlier schedule instead of adding a second one.
        PendingIntent pendingIntent =PendingIntent.getBroadcast(this, 0, intent, 0);
        // The interval is 6*60*60*1000 = 21,600,000 ms, which fits in an int. RTC alarms do not
        // wake a sleeping device, so a due alarm fires at the next wake.
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (alarmManager != null) {
            System.out.println("SettingsActivity.setAlarm");
            // Repeats every 6 hours, first run 6 hours from now
            alarmManager.setRepeating(
                    AlarmManager.RTC,
                    System.currentTimeMillis()+(6*60*60*1000),
                    (6*60*60*1000),
                    pendingIntent
            );
        }
    }
}
