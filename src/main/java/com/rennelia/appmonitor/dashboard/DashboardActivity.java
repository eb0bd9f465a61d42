/*
 * Hosts the app's main screen: a tabbed pager of dashboard fragments under a toolbar, with a
 * navigation drawer whose header shows the stored user name and profile picture. onCreate binds
 * the views and builds the UI. It then starts the monitor service when DataManager reports no
 * permission, shows the password page if that preference is on, checks for an app update, and
 * finally routes the optional "click_value" extra to a tab or a tool activity. The drawer menu and
 * the back key both move the same pager. The chosen language index is saved in AppPreference and
 * read back by setLaunguage the next time the UI is built. A background task can load per-app
 * usage, total it into AppUsageHolder and announce it with a sticky EventBus message.
 */
package com.rennelia.appmonitor.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.adshandler.AHandler;
import app.inapp.InAppUpdateManager;
import app.listener.InAppUpdateListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gauravbhola.ripplepulsebackground.RipplePulseLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.AddictionLevelActivity;
import com.rennelia.appmonitor.activity.BaseActivity;
import com.rennelia.appmonitor.activity.EditProfileActivity;
import com.rennelia.appmonitor.activity.PasswordPageActivity;
import com.rennelia.appmonitor.activity.SplashActivity;
import com.rennelia.appmonitor.commutator.EventMessage;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.datamanager.DataManager;
import com.rennelia.appmonitor.engine.TransLaunchFullAdsActivity;
import com.rennelia.appmonitor.profile.CircleImageView;
import com.rennelia.appmonitor.service.MonitorService;
import com.rennelia.appmonitor.service.NotificationActionReceiver;
import com.rennelia.appmonitor.tools.BatchUninstaller;
import com.rennelia.appmonitor.tools.PhoneDetailsActivity;
import com.rennelia.appmonitor.tools.SimDetailActivity;
import com.rennelia.appmonitor.tools.SoftwareUpdateActivity;
import com.rennelia.appmonitor.tools.UpdateForDownLoadedApp;
import com.rennelia.appmonitor.util.AppConstants;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.AppSharedPreferences;
import com.rennelia.appmonitor.util.AppUsageHolder;
import com.rennelia.appmonitor.util.FirebaseUtils;
import com.rennelia.appmonitor.util.Prefs;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own drawer item listener and as the in-app update listener, so InAppUpdateManager
 * calls back into onUpdateAvailable and onUpdateNotAvailable here.
 */
@SuppressWarnings("ALL")
public class DashboardActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, InAppUpdateListener {

    @BindView(R.id.viewpager)
   ViewPager viewPager;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.nav_view)
     NavigationView navigationView;
    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.layout_ripplepulse)
    RipplePulseLayout ripplePulseLayout;

  /**
   * Header view found in initializeUI. onPause and onResume rewrite it from mPreference, so
   * profile edits made elsewhere show on return.
   */
  private   TextView name;
  private   String value= " ";
  private   String btnName;
  private   TextView email;
  private   AppPreference mPreference;
  private   CircleImageView profilePic;
  private   AppSharedPreferences appSharedPreferences;
  /**
   * Created in onCreate before initializeUI. checkForAppUpdate runs once per creation, and
   * checkNewAppVersionState runs on every resume.
   */
  private   InAppUpdateManager inAppUpdateManager;
  private FirebaseAnalytics mFirebaseAnaltics;

  private void startForegroundService(){
   if(Build.VERSION.SDK_INT>8){
   }
  }

  /**
   * Wired to the pulsing image through the view binding's click listener. Logs the analytics event
   * before opening the addiction level screen.
   */
  @OnClick(R.id.image)
  void rippleImageClick(View view) {
   FirebaseUtils.onClickButtonFirebaseAnalytics(this, "AN_ddiction_Level");
   startActivity(new Intent(DashboardActivity.this,AddictionLevelActivity.class));
  }
  @Override
  public int getLayoutID() {
   return R.layout.activity_main;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
   super.onCreate(savedInstanceState);
   // Binding must come before initializeUI, which uses viewPager, tabLayout, drawer and the other
   // bound fields straight away.
   ButterKnife.bind(this);
   appSharedPreferences = new AppSharedPreferences(DashboardActivity.this);
   inAppUpdateManager = new InAppUpdateManager(this);
   mFirebaseAnaltics =FirebaseAnalytics.getInstance(this);
   ads_bannerHeader(findViewById(R.id.adsbanner));
   initializeUI();
   // Without permission, the monitor service is started with the "service_action_check" action.
   // Otherwise the foreground-service path is taken. The first check asks DataManager with the
   // application context and the second with this activity.
   if (!DataManager.getInstance().hasPermission(getApplicationContext())) {
    Intent sense = new Intent(this, MonitorService.class);
    sense.putExtra("service_action", "service_action_check");
    startService(sense);

   }
   else if (DataManager.getInstance().hasPermission(this)) {
    startForegroundService();

   }
   // The password page is started on top of the dashboard, which stays created underneath it.
   if (Prefs.getBooleanPref(DashboardActivity.this, "PREF_SHOW_PASSWORD", false)) {
    startActivity(new Intent(this, PasswordPageActivity.class));
   }
   inAppUpdateManager.checkForAppUpdate(this);
   // Optional routing key set by whoever launched this activity. A null value skips the switch,
   // and an unmatched value does nothing.
   String result = getIntent().getStringExtra("click_value");
   System.out.println("DashboardActivity.onCreate"+result);

   if (result != null) {
    switch (result) {
     case "app_splash_launch":
      // launch splash activity
      launchActivity(SplashActivity.class);
      break;
     case "app_smart_tools":
      // swipe to ToolsFragment
      new Handler().postDelayed(new Runnable() {
       @Override
       public void run() {
        viewPager.setCurrentItem(AppConstants.TOOLS_FRAGMENT);
       }
      }, 1000);
      break;
     case "app_timeline":
      // swipe to TimelineFragment
      new Handler().postDelayed(new Runnable() {
       @Override
       public void run() {
        viewPager.setCurrentItem(AppConstants.TIMELINE_FRAGMENT);
       }
      }, 1000);
      break;

     case "app_batch_uninstaller":
      // launch Batch Uninstall activity
      launchActivity(BatchUninstaller.class);
      break;
     case "app_phone_details":
      // launch Phone Details activity
      launchActivity(PhoneDetailsActivity.class);
      break;
     case "app_sim_details":
      // launch Sim Details activity
      launchActivity(SimDetailActivity.class);
      break;
     case "app_software_update":
      FirebaseUtils.onClickButtonFirebaseAnalytics(this, "AN_Notify_Software_update");
      // launch Software Update activity
      launchActivity(SoftwareUpdateActivity.class);
      break;
     case "app_settings":
      FirebaseUtils.onClickButtonFirebaseAnalytics(this, "AN_Notify_TotalAppUsage_Click");
      new Handler().postDelayed(new Runnable() {
       @Override
       public void run() {
        viewPager.setCurrentItem(AppConstants.SETTINGS_FRAGMENT);

       }
      }, 1000);
      break;
     case "app_addiction_level":
      // launch Addiction Level activity
      launchActivity(AddictionLevelActivity.class);
      break;
     // below is the update Key
     case "Update Found":
      System.out.println("MainActivity.onCreate update");
      FirebaseUtils.onClickButtonFirebaseAnalytics(this, "AN_Notify_Software_update");
      startActivityForResult(new Intent(this, UpdateForDownLoadedApp.class).putExtra("_data", "Update Found"), 73);
      Intent broadcastIntent = new Intent(this, NotificationActionReceiver.class);
      broadcastIntent.setAction("btn_action");
      broadcastIntent.putExtra("TYPE_4", 1202);
      sendBroadcast(broadcastIntent);
      break;

     // Same screen and request code as "Update Found", but without the analytics event or the
     // broadcast.
     case "_key_notification":
      System.out.println("MainActivity.onCreate update");
      startActivityForResult(new Intent(this, UpdateForDownLoadedApp.class).putExtra("_data", "Update Found"), 73);

      break;
     // This key and the next two all land on the settings tab. They differ only in the analytics
     // event they log.
     case "app_specific_set":
      System.out.println("MainActivity.onCreate update");
      FirebaseUtils.onClickButtonFirebaseAnalytics(this, "AN_Notify_SpecifiApp_Click");
       new Handler().postDelayed(new Runnable() {
           @Override
           public void run() {
               viewPager.setCurrentItem(AppConstants.SETTINGS_FRAGMENT);

           }
       }, 1000);
      break;
     case "app_unlock_count":
      System.out.println("MainActivity.onCreate update");
      FirebaseUtils.onClickButtonFirebaseAnalytics(this, "AN_Notify_unlock_count");
       new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
              viewPager.setCurrentItem(AppConstants.SETTINGS_FRAGMENT);

          }
      }, 1000);

      break;
     case "app_global_notification":
      System.out.println("MainActivity.onCreate update");
      FirebaseUtils.onClickButtonFirebaseAnalytics(this, "AN_Notify_global_click");
       new Handler().postDelayed(new Runnable() {
           @Override
           public void run() {
               viewPager.setCurrentItem(AppConstants.SETTINGS_FRAGMENT);

           }
       }, 1000);
      break;
    }
   }
   // Runs on every creation, whatever the routing key did.
   setAlarm();

  }

  /**
   * Plain start with no extras or flags, so the target opens above the dashboard.
   */
  private void launchActivity(Class<?> activityClass) {
   startActivity(new Intent(this, activityClass));
  }

  @Override
  public void onUpdateAvailable() {
  }

  /**
   * When the update check finds nothing, the launch-time handling in callOnAppLaunch runs.
   */
  @Override
  public void onUpdateNotAvailable() {
   // no update available
    callOnAppLaunch();
  }

    /**
     * A new intent to the existing instance does not re-run the routing switch. With permission,
     * it only reposts a sticky EventMessage(1), which EventBus keeps and also delivers to
     * subscribers that register later.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (DataManager.getInstance().hasPermission(this)) {
            EventBus.getDefault().postSticky(new EventMessage(1));
        }

    }

    /**
     * Builds the pager, tabs and drawer. Called once from onCreate after binding, it fills the
     * mPreference, name and profilePic fields that onPause and onResume later read.
     */
    private void initializeUI() {

      mPreference=new AppPreference(this);
        // Applies the stored language index before the tab titles are read below, so
        // getStringArray resolves them in that locale.
        setLaunguage(this,mPreference.getLanguagePosition());
        setUpToolBar("Phone Usage Meter");

        ripplePulseLayout.startRippleAnimation();

        // The tab count follows the length of the tabTitles array. The adapter maps positions to
        // fragments by the AppConstants indexes.
        viewPager.setAdapter(new DashboardAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.tabTitles)));

        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The toggle ties the toolbar's navigation button to the drawer. syncState at the end of
        // this method updates its icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
            this, drawer, getToolbar(), R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // A null tint list keeps the menu icons in their own colours.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        View header = navigationView.getHeaderView(0);
        LinearLayout drawerlayout=header.findViewById(R.id.drawer);
        name = header. findViewById(R.id.name);
        profilePic = header. findViewById(R.id.imageView);
        name.setText(mPreference.getUsername());
        final ImageView edit = header. findViewById(R.id.edit_profile);

        // The stored image is loaded through Glide when present. Otherwise the default profile
        // mipmap is shown.
        if (mPreference.getProfileImage() != null) {
            //set image using glide library
            Glide.with(getApplicationContext())
                    .load(mPreference.getProfileImage())
                    .into(profilePic);
        }
        else
            profilePic.setImageResource(R.mipmap.ic_default_profile);

        // Tapping the header opens profile editing with the "profile" extra, while the edit icon
        // below opens it without any extra.
        drawerlayout.setOnClickListener(view -> {
            // Navigate to profile edit activity
            Intent intent = new Intent(getApplicationContext(), EditProfileActivity.class);
            intent.putExtra("profile","profile");
            startActivity(intent);
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), EditProfileActivity.class);
                startActivity(intent);
            }
        });
        toggle.syncState();
    }

    /**
     * Null-safe check that looks only at the start-side drawer.
     */
    private boolean isDrawerOpen() {
        return drawer != null && drawer.isDrawerOpen(Gravity.START);
    }

    private void closeMenuDrawer() {
        if (drawer != null && drawer.isDrawerOpen(Gravity.START))
            drawer.closeDrawer(Gravity.START);
    }

    private boolean isDashBoardFragment() {
        return viewPager.getCurrentItem() == AppConstants.DASHBOARD_FRAGMENT;
    }

    public void showDashBoardFragment() {
        viewPager.setCurrentItem(AppConstants.DASHBOARD_FRAGMENT);
    }
    /**
     * Back is handled in stages. An open drawer is closed first, then any tab other than the
     * dashboard returns to it. Only on the dashboard tab does the exit handling and prompt run,
     * after which the key falls through to super. The first two stages return false without
     * calling super, so the default back handling is not reached for them.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isDrawerOpen()) {
                closeMenuDrawer();
                return false;
            }
            if (!isDashBoardFragment()) {
                showDashBoardFragment();
                return false;
            }
            AHandler.getInstance().v2ManageAppExit(this);
            AHandler.getInstance().v2CallOnExitPrompt(this,
                    TransLaunchFullAdsActivity.class,
                    "full_ads_type",
                    "Exit");


        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Most drawer items close the drawer and then act. The language item opens its dialog with the
     * drawer still open. Returning true for every id marks the tapped item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        Bundle param = new Bundle();
        param.putInt("NavigationItemID", item.getItemId());

        switch (id) {
          case R.id.nav_rate_us:
            closeMenuDrawer();

            rateus();
            btnName = "Nav RateUs";

            break;

          case  R.id.nav_pie:
            closeMenuDrawer();
            break;

    case R.id.nav_change_language:
             btnName = "Change Language";

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Change Language");
            // The dialog lists getStringArray in order. Each index from 0 to 9 is sent to
            // changeLang with the code at the same position of getLangCode; for example, 3 gives
            // "fr".
            builder.setItems(DashboardActivity.getStringArray(), (dialog, which) -> {


             if (which == 0) {
              changeLang("system");
              showToast("Selected Language is : System");
             } else if (which == 1) {
              changeLang("es");
              showToast("Selected Language is : Spanish");
             } else if (which == 2) {
              changeLang("ar");
              showToast("Selected Language is : Arabic");
             } else if (which == 3) {
              changeLang("fr");
              showToast("Selected Language is : France");
             } else if (which == 4) {
              changeLang("hi");
              showToast("Selected Language is : Hindi");
             } else if (which == 5) {
              changeLang("ru");
              showToast("Selected Language is : Russia");
             } else if (which == 6) {
              changeLang("th");
              showToast("Selected Language is : Thai");
             } else if (which == 7) {
              changeLang("de");
              showToast("Selected Language is : German");
             } else if (which == 8) {
              changeLang("fa");
              showToast("Selected Language is : Persian");
             } else if (which == 9) {
              changeLang("id");
              showToast("Selected Language is : Indonasian");
             }
             // The index is saved even when changeLang restarts to the splash screen, because this
             // line runs afterwards in the same callback. setLaunguage reads it back on the next
             // initializeUI.
             mPreference.setLanguagePosition(which);
            });
            AlertDialog dialog = builder.create();
            dialog.show();

     break;
            case R.id.nav_share:
                closeMenuDrawer();
                shareApp();
                btnName = "Nav Share";

                break;
            case R.id.nav_feedback:
                closeMenuDrawer();
                sendFeedbook();
                btnName = "Nav Feedback";

                break;
          case R.id.nav_about:
            closeMenuDrawer();
            showAboutUs();
            btnName = "Nav AboutUs";
            break;
            case R.id.nav_smart_tools:
                closeMenuDrawer();
                viewPager.setCurrentItem(AppConstants.TOOLS_FRAGMENT);
                btnName = "Smart Tools";
                break;
            case R.id.nav_settings:
                // closeDrawers closes every drawer, not only the start-side one that
                // closeMenuDrawer checks.
                drawer.closeDrawers();
                btnName = "Nav Setting";
                viewPager.setCurrentItem(AppConstants.SETTINGS_FRAGMENT);
            break;
            case R.id.nav_remove_ads:
                drawer.closeDrawers();
                removeAds();
                break;
        }
        return true;
    }

  /**
   * Display names whose order must match getLangCode and the index branches of the language
   * dialog. A new language needs an entry at the same position in both arrays.
   */
  public static String[] getStringArray()
  {
   String name[] = {"System","Spanish","Arabic","French", "Hindi", "Russian", "Thai", "German","Persian","Indonasian"};
   return name;
  }
  public static String[] getLangCode()
  {
   String code[] = {"system", "es", "ar", "fr", "hi", "ru", "th", "de","fa","id"};
   return code;
  }
  /**
   * Changes the resource locale and restarts from the splash screen in a fresh task, but only when
   * the current locale's language code differs from lang. Picking the current language does
   * nothing.
   */
  public void changeLang(String lang)
  {
   Resources res = this.getResources();
   DisplayMetrics dm = res.getDisplayMetrics();
   Configuration conf = res.getConfiguration();

   if (!conf.locale.getLanguage().equals(lang)) {
    conf.locale = new Locale(lang);
    res.updateConfiguration(conf, dm);
    Intent i = new Intent(this, SplashActivity.class);
    // NEW_TASK together with CLEAR_TASK removes this activity and every other activity in the
    // task. The app therefore starts again from the splash screen with the new configuration.
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    finish();
    startActivity(i);
   }
  }
  /**
   * Applies a stored language index to the context's resources without restarting. Index 0 uses
   * the language of Locale.getDefault(), and any other index takes that entry of getLangCode; for
   * example, 8 gives "fa". An index outside 0..9 throws ArrayIndexOutOfBoundsException.
   */
  public static void setLaunguage(Context activity, int pos)
  {
   Resources res = activity.getResources();
   DisplayMetrics dm = res.getDisplayMetrics();
   Configuration conf = res.getConfiguration();
   conf.locale = new Locale(pos==0 ? Locale.getDefault().getLanguage() : getLangCode()[pos]);
   res.updateConfiguration(conf, dm);
  }


  @Override
        protected void onDestroy() {
                super.onDestroy();
    mPreference.clear();

        }

        /**
         * Rewrites the header name and, when one is set, the picture before pausing. The same
         * refresh runs again in onResume.
         */
        @Override
        protected void onPause() {
       name.setText(mPreference.getUsername());
      if (mPreference.getProfileImage() != null) {
       //set image using glide library
       Glide.with(getApplicationContext())
               .load(mPreference.getProfileImage())
               .into(profilePic);
      }

            super.onPause();
        }

        /**
         * Each resume re-checks the update state and reloads the header from mPreference. A name
         * or picture changed in EditProfileActivity therefore shows when returning.
         */
        @Override
        protected void onResume() {
                super.onResume();
                  inAppUpdateManager.checkNewAppVersionState();
          name.setText(mPreference.getUsername());
      if (mPreference.getProfileImage() != null) {
       //set image using glide library
       Glide.with(getApplicationContext())
               .load(mPreference.getProfileImage())
               .into(profilePic);
      }
    }


  /**
   * Runs after a phone-state permission request. Which detail screen opens depends on the
   * getFromPhone and getFromSim flags kept in appSharedPreferences.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
   super.onRequestPermissionsResult(requestCode, permissions, grantResults);
   System.out.println("ProfileActivity.onRequestPermissionsResulthfasghas main dashboard "+requestCode);
    // Only the phone-state request is handled, and only the first grant result is checked. If both
    // flags are set, both detail activities start.
    if (requestCode == AppConstants.PERMISSION_READ_PHONE_STATE) {
     if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      if (appSharedPreferences.getFromPhone()) {
       startActivity(new Intent(this, PhoneDetailsActivity.class));
      }
      if (appSharedPreferences.getFromSim()) {
       startActivity(new Intent(this, SimDetailActivity.class));
      }
       System.out.println("ProfileActivity.onRequestPermissionsResulthfasghas  009");
     }

    }
   System.out.println("ToolsFragment.onRequestPermissionsResulton permission " + requestCode);
  }


    /**
     * Loads app usage off the main thread and publishes the total. It must be executed with two
     * Integer arguments, which are passed on to DataManager.getApps after the context. The context
     * is held weakly, so the task does not keep the activity reachable.
     */
    private class FetchAppUsage extends AsyncTask<Integer, Integer, List<AppData>> {
        private WeakReference<Context> mContext;

        public FetchAppUsage(Context context) {
            mContext = new WeakReference<Context>(context);
        }

        @Override
        protected List<AppData> doInBackground(Integer... strings) {
            List<AppData> apps = DataManager.getInstance().getApps(mContext.get(), strings[0], strings[1]);

               // Publishes one progress value per returned app, from index 0 to size minus 1.
               for (int i = 0; i < apps.size(); i++) {
                   publishProgress(i);
               }

            return apps;
        }

        @Override
        protected void onPostExecute(List<AppData> appDataList) {
            super.onPostExecute(appDataList);

            // Only apps with positive usage count toward the total. For example, usages of 120, 0
            // and 30 give a total of 150, and the zero-usage entry stays in the list with its
            // mCanOpen untouched.
            long total_usage = 0;

            for (AppData appData : appDataList) {
                if (appData.mUsageTime <= 0)
                    continue;
                total_usage += appData.mUsageTime;
                // An app is marked openable when the package manager returns a launch intent for
                // its package.
                appData.mCanOpen = mContext.get().getPackageManager().
                        getLaunchIntentForPackage(appData.mPackageName) != null ? true : false;
            }

            // Stores the whole list with the total, then posts the sticky EventMessage(1) so
            // subscribers that register later still receive it.
            AppUsageHolder.getInstance().setAppUsageList(appDataList, total_usage);

            EventBus.getDefault().postSticky(new EventMessage(1));

            startForegroundService();
        }

    }

}
