/*
 * Keeps the user apps in mApps and the ticked package names in mPicked; a row tap toggles a pick,
 * and the button starts one system uninstall prompt per pick. Each prompt's return calls loadApps,
 * which reads the installed apps again, drops picks that are no longer installed and refreshes the
 * button and rows. Picks are keyed by package name rather than position, so they survive the list
 * being rebuilt.
 */
package com.rennelia.appmonitor.tools;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.BaseActivity;
import com.rennelia.appmonitor.util.FirebaseUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the installed apps that are not system apps. The user ticks several and Android is asked
 * to uninstall each ticked one; when the user comes back, the apps that are gone drop off the
 * list.
 */
public class BatchUninstaller extends BaseActivity {

    /**
     * Request code that tells uninstall returns apart from other results.
     */
    private static final int UNINSTALL_CODE = 76;
    private final List<ApplicationInfo> mApps = new ArrayList<>();
    private final Set<String> mPicked = new HashSet<>();
    private AppListAdapter mAdapter;
    private Button mUninstall;

    @Override
    public int getLayoutID() {
        return R.layout.activity_tool_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar("Batch uninstaller", true);
        mAdapter = new AppListAdapter();
        ListView list = findViewById(R.id.app_list);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            String pkg = mApps.get(position).packageName;
            // remove returns false when the package was not picked, so one call both unticks and
            // decides whether to tick.
            if (!mPicked.remove(pkg)) {
                mPicked.add(pkg);
            }
            updateButton();
            mAdapter.notifyDataSetChanged();
        });
        mUninstall = findViewById(R.id.btn_action);
        mUninstall.setVisibility(View.VISIBLE);
        mUninstall.setOnClickListener(view -> {
            FirebaseUtils.onClickButtonFirebaseAnalytics(this, FirebaseUtils.UNINSTALL);
            // All picks get their prompts at once, and each one that returns triggers its own
            // reload.
            for (String pkg : mPicked) {
                startActivityForResult(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg)), UNINSTALL_CODE);
            }
        });
        // loadApps must run after mUninstall is set, because it updates the button.
        loadApps();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UNINSTALL_CODE) {
            loadApps();
        }
    }

    /**
     * Reads the user apps again, so removed ones leave the list and the picks.
     */
    private void loadApps() {
        PackageManager pm = getPackageManager();
        mApps.clear();
        Set<String> installed = new HashSet<>();
        // Flags of 0 ask for no extra data; only the base info and flags are needed.
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            // Apps carrying the system flag are left out, so they can never be picked.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                mApps.add(info);
                installed.add(info.packageName);
            }
        }
        // With picks {a, b} and only b still installed, the picks become {b} and the button reads
        // "Uninstall (1)".
        mPicked.retainAll(installed);
        updateButton();
        mAdapter.notifyDataSetChanged();
    }

    private void updateButton() {
        mUninstall.setText("Uninstall (" + mPicked.size() + ")");
        // The button is disabled with no picks, so it never starts an empty run.
        mUninstall.setEnabled(!mPicked.isEmpty());
    }

    private class AppListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mApps.size();
        }

        @Override
        public Object getItem(int position) {
            return mApps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused, so icon, texts and tick are all set again below.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_tool_app, parent, false);
            }
            ApplicationInfo info = mApps.get(position);
            PackageManager pm = getPackageManager();
            ((ImageView) convertView.findViewById(R.id.app_icon)).setImageDrawable(info.loadIcon(pm));
            ((TextView) convertView.findViewById(R.id.app_name)).setText(info.loadLabel(pm));
            ((TextView) convertView.findViewById(R.id.app_info)).setText(info.packageName);
            ((CheckBox) convertView.findViewById(R.id.app_check)).setChecked(mPicked.contains(info.packageName));
            return convertView;
        }
    }
}
