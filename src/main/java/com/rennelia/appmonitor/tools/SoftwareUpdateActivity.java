/*
 * Shows a menu of four tappable rows. Each row opens another screen and then closes this one;
 * three of them pass a "_data" extra that tells UpdateForDownLoadedApp which list to show.
 * onCreate binds the rows through ButterKnife, registers this activity as their click listener,
 * creates the preference helper and shows ads. onClick picks the target by view id and reports the
 * chosen button name to Firebase Analytics. onResume reads the stored update list from preferences
 * to show a pending count.
 */
package com.rennelia.appmonitor.tools;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.BaseActivity;
import com.rennelia.appmonitor.util.AppSharedPreferences;
import com.rennelia.appmonitor.util.FirebaseUtils;

import java.util.ArrayList;

public class SoftwareUpdateActivity extends BaseActivity implements View.OnClickListener
{
    Toolbar toolbar;
    @BindView(R.id.pending_update)
    RelativeLayout pending_update;
    @BindView(R.id.download_apps)
    RelativeLayout downloadApps;
    @BindView(R.id.system_apps)
    RelativeLayout system_apps;
    @BindView(R.id.settings)
    RelativeLayout settings;
    @BindView(R.id.update_pending_text)
    TextView update_pending_tasks;
    AppSharedPreferences preference;
    private ArrayList<String> updateData;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String btnName;

    @Override
    public int getLayoutID() {
        return R.layout.activity_software_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // adding ad
        ViewGroup adsViewGroup = findViewById(R.id.adsbanner);
        ads_bannerLarge(adsViewGroup);

        // setting view
        ButterKnife.bind(this);
        setUpToolBar("Software update", true);
        settings.setOnClickListener(this);
        pending_update.setOnClickListener(this);
        downloadApps.setOnClickListener(this);
        system_apps.setOnClickListener(this);

        // Created in onCreate, which runs before onResume and any click, so preference is non-null
        // wherever it is read.
        preference = new AppSharedPreferences(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ads_showFullAds();
    }

    @Override
    public void onClick(View v)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("software_update_activity", v.getId());
        switch (v.getId())
        {
            case R.id.pending_update: {
                btnName = "AN_All_pending_update";
                // The flag is cleared even when there is no network and navigation is skipped.
                preference.setScanPromp(false);
                // Only this row checks connectivity; the downloaded and system app rows open the
                // same screen offline.
                if (isInternetConnected()) {
                    startActivityForResult(new Intent(getApplicationContext(), UpdateForDownLoadedApp.class).putExtra("_data", "Update Found"), 73);
                    // Each branch calls finish() right after starting the next screen, so pressing
                    // back there does not return to this menu.
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.internetConnetion), Toast.LENGTH_SHORT).show();
                }
                break;
            }

            case R.id.download_apps: {
                btnName = "AN_Downloaded_Apps";
                Intent intent = new Intent(getApplicationContext(), UpdateForDownLoadedApp.class);
                intent.putExtra("_data", "Downloaded Apps");
                startActivityForResult(intent, 73);
                finish();
                break;
            }
            case R.id.system_apps: {
                btnName = "AN_System_Apps";
                Intent intent = new Intent(getApplicationContext(), UpdateForDownLoadedApp.class);
                intent.putExtra("_data", "System Apps");
                startActivity(intent);
                finish();
                break;
            }
            case R.id.settings: {
                btnName = "AN_Software_Settings";
                startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
                finish();
                break;
            }

            default: {
                break;
            }
        }
        //For FireBase Analytics
        FirebaseUtils.onClickButtonFirebaseAnalytics(SoftwareUpdateActivity.this, btnName);

    }

    /**
     * Returns true only when an active network exists and reports itself connected; a null active
     * network gives false.
     */
    private boolean isInternetConnected()
    {
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected())
        {
            isConnected = true;
        }
        return isConnected;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home: {
                // The toolbar up arrow, enabled by setUpToolBar in onCreate, behaves like the
                // system back button.
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume()
    {
        // Re-read each time the screen returns to the foreground, so the count reflects updates
        // saved while another screen was showing. For example, a stored list of 3 names shows "3"
        // followed by the updates_pending string. When getShow() is false, the text keeps whatever
        // visibility the layout gives it.
        if (preference.getShow()) {
            updateData = preference.getUpdateApps();
            String updates = String.valueOf(updateData.size());
            update_pending_tasks.setVisibility(View.VISIBLE);
            update_pending_tasks.setText(updates + " " + getApplicationContext().getResources().getString(R.string.updates_pending));

        }

        super.onResume();
    }

}
