/*
 * Shows the launch screen and picks one of two layouts from the "_is_first_time" argument. On a
 * returning launch it loads a banner and asks the splash ad handler for a full ad, and that
 * handler's callback starts presenter initialization. On a first launch the ad request has an
 * empty callback and a start button fades in, so initialization waits for the user's tap. The
 * presenter replies through goToDashBoard or openProfileScreen, which open the next activity,
 * schedule two repeating alarms and call the permission and service helpers. onCreate must run
 * before the view callbacks, because they use the presenter and the preference object it creates.
 */
package com.rennelia.appmonitor.fragment;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.adshandler.AHandler;
import app.campaign.CampaignHandler;
import app.listener.OnCacheFullAdLoaded;
import app.server.v2.Slave;
import app.serviceprovider.Utils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.contract.SplashFragmentContract;
import com.rennelia.appmonitor.dashboard.DashboardActivity;
import com.rennelia.appmonitor.engine.TransLaunchFullAdsActivity;
import com.rennelia.appmonitor.presenter.SplashFragmentPresenter;
import com.rennelia.appmonitor.profile.ProfileActivity;
import com.rennelia.appmonitor.receiver.MessageAlarmReciever;
import com.rennelia.appmonitor.service.DeviceUnlockService;
import com.rennelia.appmonitor.sleepingapp.SleepAppReciever;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.FirebaseUtils;

import java.util.Objects;

@SuppressWarnings("all")
public class SplashFragment extends BaseFragment implements SplashFragmentContract.View {
    @BindView(R.id.spin_kit)
    SpinKitView spin_kit;
    @BindView(R.id.adsbanner)
    LinearLayout adsbanner;

    /**
     * Set only on the first-time path, from the view passed to onViewCreated; the fade-in listener
     * reads it later.
     */
    RelativeLayout layoutStart;
    String btnName;
    private static final int APP_DELAY_TIMER = 6000;

    private SplashFragmentContract.Presenter mPresenter;
    private boolean isFirstTime;
    private AppPreference mPreference;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Runs from the start button on the first-time layout. It passes true so the presenter treats
     * this as a first run, then clears the stored flag that the fade-in listener and the
     * privacy-policy view read.
     */
    @OnClick(R.id.layoutStart)
    public void onStartClicked(View view) {
        FirebaseUtils.onClickButtonFirebaseAnalytics(getActivity(), "AN_Let_start");
        mPresenter.initialize(getActivity(), true);
        mPreference.setFirstTime(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new SplashFragmentPresenter(this);
        mPreference = new AppPreference(getActivity());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireNonNull throws if the fragment was created without arguments; a bundle without
        // the key gives false, which selects the returning-user layout.
        isFirstTime = Objects.requireNonNull(getArguments()).getBoolean("_is_first_time");
        if (isFirstTime) {
            return inflater.inflate(R.layout.fragment_splash_first_time, container, false);
        }
        return inflater.inflate(R.layout.fragment_splash, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(SplashFragment.this, view);
        if (!isFirstTime)
        {
            ads_bannerHeader(adsbanner);
            AHandler.getInstance().v2CallOnSplash(getActivity(), new OnCacheFullAdLoaded() {
                @Override
                public void onCacheFullAd() {
                    // Initialization happens only when the ad handler calls back, so on this path
                    // a callback that never fires leaves the splash on screen.
                    mPresenter.initialize(getActivity(), isFirstTime);
                }
            });

        }
        else
        {
            LinearLayout llTnc = view.findViewById(R.id.layout_tnc);
            // The privacy-policy view is told whether the stored first-time flag is still set.
            new Utils().showPrivacyPolicy(getActivity(), llTnc, mPreference.isFirsttime());
            ads_bannerHeader((ViewGroup) view.findViewById(R.id.adsbanner));

            // The full ad is only cached here; moving on depends on the start tap, not on this
            // callback.
            AHandler.getInstance().v2CallOnSplash(getActivity(), new OnCacheFullAdLoaded() {
                @Override
                public void onCacheFullAd() {
                }
            });
            CampaignHandler.getInstance().initCampaign(getActivity(), null);

            Animation animFadein = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in_splash);
            layoutStart=view.findViewById(R.id.layoutStart);

            animFadein.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Checked when the animation ends, so after the stored flag has been cleared
                    // the start button stays hidden.
                    if (mPreference.isFirsttime()) {
                        layoutStart.setVisibility(View.VISIBLE);

                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            layoutStart.startAnimation(animFadein);
        }



    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    private Handler mHandler;
    /**
     * Repeats the presenter call with the current first-time flag.
     */
    private Runnable mRunnable = () -> mPresenter.initialize(getActivity(), isFirstTime);

    /**
     * Users for whom Slave.hasPurchased is true go straight to DashboardActivity; the others pass
     * through TransLaunchFullAdsActivity. The activity is started before the alarms and services
     * are set up.
     */
    @Override
    public void goToDashBoard() {

        Class dashboard = Slave.hasPurchased(getActivity()) ? DashboardActivity.class
                : TransLaunchFullAdsActivity.class;
        appLaunch(dashboard);
        checkPermissions();
        setAlarm();
        startServices();
        alarm();
    }

    @Override
    public void updateNotificationData() {
    }

    private void service(){
        Intent intent = new Intent(getActivity(), DeviceUnlockService.class);
        getActivity().startService(intent);
    }


    /**
     * Schedules a wall-clock RTC alarm that does not wake the device. It first fires 30 minutes
     * from now and then repeats every 30 minutes. Because the PendingIntent matches on receiver
     * class and request code 0, calling this again replaces the earlier alarm instead of adding a
     * second one.
     */
    private void setAlarm() {
        Intent intent = new Intent(getActivity(), MessageAlarmReciever.class);
        PendingIntent pIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, 0);
        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            System.out.println("SplashFragment.setAlarm");
            am.setRepeating(
                    AlarmManager.RTC,
                    System.currentTimeMillis() + (AlarmManager.INTERVAL_HALF_HOUR),
                    AlarmManager.INTERVAL_HALF_HOUR,
                    pIntent
            );
        }
    }

    /**
     * Does the same setup as goToDashBoard, but services start before the alarms, and afterwards
     * the host activity is finished; requireNonNull throws if the fragment is already detached.
     */
    @Override
    public void openProfileScreen() {
        startActivity(new Intent(getActivity(), ProfileActivity.class));
        checkPermissions();
        startServices();
        setAlarm();
        alarm();
        Objects.requireNonNull(getActivity()).finish();
    }
    /**
     * Repeats every six hours (6 × 3,600,000 = 21,600,000 ms). Its intent targets a different
     * receiver class from setAlarm, so both alarms exist side by side.
     */
    public void alarm() {
        Intent intent = new Intent(getActivity(), SleepAppReciever.class);
        PendingIntent pIntent = PendingIntent.getBroadcast(getActivity(), 0, intent, 0);
        AlarmManager am = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        if (am != null) {
            System.out.println("SettingsActivity.setAlarm");
            am.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + (AlarmManager.INTERVAL_HOUR * 6), AlarmManager.INTERVAL_HOUR * 6, pIntent);
        }
    }

    /**
     * Passes click_type and click_value from the launching intent on to the next screen only when
     * both are present. If starting the activity throws, it retries once without any extras.
     */
    private void appLaunch(Class dashboard) {
        Intent intent = Objects.requireNonNull(getActivity()).getIntent();
        String click_type = intent.getStringExtra("click_type");
        String click_value = intent.getStringExtra("click_value");
        try {

            if (click_type != null && click_value != null) {
                launchAppWithMapper(dashboard, click_type, click_value);
                System.out.println("SplashFragment.appLaunch" + click_type + " " + click_value);

            } else {
                startActivity(new Intent(getActivity(), dashboard).putExtra("full_ads_type", "Launch"));
                System.out.println("SplashFragment.appLaunch splashshs");
            }
        }catch (Exception e){
            startActivity(new Intent(getActivity(), dashboard));
        }
    }

    private void launchAppWithMapper(Class dashboard, String click_type, String click_value) {
        startActivity(new Intent(getActivity(), dashboard)
                .putExtra("click_type", click_type)
                .putExtra("click_value", click_value)
                .putExtra("full_ads_type", "Launch"));
    }

}
