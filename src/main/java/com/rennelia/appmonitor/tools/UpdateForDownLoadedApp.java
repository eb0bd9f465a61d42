/*
 * The "_data" extra is read once into type and decides both the title and which source loadApps
 * reads: the stored pending-update package names, or the installed packages split by the system
 * flag. Each load builds a fresh adapter over AppDetail records made by getDetail, then shows
 * either the empty view or the list depending on whether any app was found. The search box filters
 * the current adapter. A RESULT_OK return reloads everything, which replaces the adapter, so the
 * text in the search box is not applied again until it changes.
 */
package com.rennelia.appmonitor.tools;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.BaseActivity;
import com.rennelia.appmonitor.adapter.DownloadedAppListViewAdapter;
import com.rennelia.appmonitor.model.AppDetail;
import com.rennelia.appmonitor.util.AppConstants;
import com.rennelia.appmonitor.util.AppSharedPreferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One of the update hub's app lists, chosen by the "_data" extra: the apps with a pending update
 * ("Update Found", as the update check stored them), the user's apps ("Downloaded Apps") or the
 * system apps ("System Apps"). A row opens DownloadAppDetails; the search box filters by name.
 * The list adapter reaches noApps and listView to show the empty state.
 */
public class UpdateForDownLoadedApp extends BaseActivity {

    public View noApps;
    public ListView listView;
    private String type;
    private DownloadedAppListViewAdapter adapter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_update_downloaded_app;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra(AppConstants.KEY_DATA);
        setUpToolBar(type, true);
        noApps = findViewById(R.id.noApps);
        listView = findViewById(R.id.listView);
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering goes to whichever adapter loadApps set last; adapter is never null
                // here because loadApps runs at the end of onCreate, before any typing.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        loadApps();
    }

    /**
     * DownloadAppDetails reports an uninstalled app with RESULT_OK, so the list is read again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            loadApps();
        }
    }

    private void loadApps() {
        PackageManager pm = getPackageManager();
        List<AppDetail> apps = new ArrayList<>();
        // Update Found lists only the packages saved by the update check that are still installed.
        if (AppConstants.KEY_UPDATE_FOUND.equals(type)) {
            for (String pkg : new AppSharedPreferences(this).getUpdateApps()) {
                try {
                    apps.add(getDetail(pm, pm.getPackageInfo(pkg, 0)));
                } catch (PackageManager.NameNotFoundException e) {
                    // Removed since the check: not listed.
                }
            }
        } else {
            // Any type other than System Apps, including Downloaded Apps, lists the non-system
            // apps.
            boolean system = AppConstants.KEY_SYSTEM_APP.equals(type);
            for (PackageInfo info : pm.getInstalledPackages(0)) {
                // An app is kept when its system flag matches the wanted kind: true equals true
                // for system lists, false equals false for user lists.
                if (((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) == system) {
                    apps.add(getDetail(pm, info));
                }
            }
        }
        adapter = new DownloadedAppListViewAdapter(this, apps, type);
        listView.setAdapter(adapter);
        // The empty view and the list are swapped on every load, so a reload that empties the list
        // shows the empty state.
        noApps.setVisibility(apps.isEmpty() ? View.VISIBLE : View.GONE);
        listView.setVisibility(apps.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private AppDetail getDetail(PackageManager pm, PackageInfo info) {
        AppDetail detail = new AppDetail();
        // Size is the length of the base APK file; a missing sourceDir gives 0, and File.length
        // also gives 0 for a file that does not exist.
        long length = info.applicationInfo.sourceDir == null ? 0 : new File(info.applicationInfo.sourceDir).length();
        detail.setAppName(info.applicationInfo.loadLabel(pm).toString());
        detail.setPkgName(info.packageName);
        detail.setImage(info.applicationInfo.loadIcon(pm));
        detail.setApklength(length);
        // Both the raw byte count and the text formatted by DownloadAppDetails are stored on the
        // record.
        detail.setAppSize(DownloadAppDetails.getFileSize(length));
        // firstInstallTime is kept across updates, so this shows the first install date as
        // day/month/year.
        detail.setInstallDate(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(info.firstInstallTime)));
        detail.setVersion(info.versionName);
        return detail;
    }
}
