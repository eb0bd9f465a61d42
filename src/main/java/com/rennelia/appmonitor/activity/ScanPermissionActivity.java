/*
 * Full-window detail screen for the package named in the "_new_package_name" extra. It shows the
 * icon, label, version and APK size, lists the permission groups the package requests, and offers
 * start, app-info and uninstall buttons. onCreate fills the header directly. PermissionTask then
 * builds the group list off the main thread through refreshList and, when done, attaches
 * AppsAdapter to the ListView. refreshList and the adapter share data and grp_name_list: the list
 * fixes row order and the map supplies each row's PermissionGroupInfo, so both must be filled
 * together.
 */
package com.rennelia.appmonitor.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.tools.SystemInfoUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScanPermissionActivity extends BaseActivity implements View.OnClickListener {
    private Button startApp, infoApp, uninstallApp;
    private ImageView icon_img;
    private TextView name_txt, version_txt, size_txt, noPermissionTV;
    private String pkg_name;
    private PackageManager packageManager;

    /**
     * Group names in first-seen order; each one is a key in data.
     */
    private List<String> grp_name_list;

    /**
     * Maps each group name to its info, which AppsAdapter.getView reads for label, description and
     * icon.
     */
    private Map<String, PermissionGroupInfo> data;

    private ListView list;
    private AppsAdapter adapter;
    /**
     * Set only by refreshList; if the lookup there fails, any value from an earlier call is kept.
     */
    private PackageInfo pkgInfo = null;
    private SystemInfoUtil systemInfoUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        data = new HashMap<>();
        grp_name_list = new ArrayList<>();

        init();
        pkg_name = getIntent().getStringExtra("_new_package_name");

        try {
            ApplicationInfo info = packageManager.getApplicationInfo(pkg_name, PackageManager.GET_META_DATA);
            icon_img.setImageDrawable(info.loadIcon(packageManager));
            name_txt.setText(info.loadLabel(packageManager));

            version_txt.setText(getResources().getString(R.string.version) + ": " + getVersion(pkg_name));
            size_txt.setText(getResources().getString(R.string.size) + ": " + getApkSize(pkg_name));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            icon_img.setImageResource(R.drawable.app_icon);
            name_txt.setText(getResources().getString(R.string.user_name));
        }

        // PermissionTask reads pkg_name in the background, so pkg_name must be assigned before
        // this point.
        new PermissionTask().execute();
    }

    /**
     * Rebuilds data and grp_name_list for one package. Each requested permission is resolved to
     * its group. A group is added once, at its first occurrence, and only if its label contains no
     * dot. A permission or group that cannot be found is skipped. For example, three requested
     * permissions that share one group yield a single row.
     */
    private void refreshList(String packageName) {
        data.clear();
        grp_name_list.clear();

        try {

            pkgInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pkgInfo != null && pkgInfo.requestedPermissions != null) {
            for (String requestedPermission : pkgInfo.requestedPermissions) {
                try {
                    PermissionInfo pnInfo = packageManager.getPermissionInfo(requestedPermission, PackageManager.GET_META_DATA);
                    PermissionGroupInfo grpInfo = packageManager.getPermissionGroupInfo(pnInfo.group, PackageManager.GET_META_DATA);
                    if (grpInfo != null && !data.containsKey(pnInfo.group)) {
                        if (!grpInfo.loadLabel(packageManager).toString().contains(".")) {
                            data.put(pnInfo.group, grpInfo);
                            grp_name_list.add(pnInfo.group);
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void init() {

        systemInfoUtil = new SystemInfoUtil(this);
        startApp = findViewById(R.id.btn_start_app);
        infoApp = findViewById(R.id.btn_app_info);
        uninstallApp = findViewById(R.id.uninstall);
        icon_img = findViewById(R.id.img_icon);
        name_txt = findViewById(R.id.txt_name);

        version_txt = findViewById(R.id.version_name);
        size_txt = findViewById(R.id.apk_size);
        noPermissionTV = findViewById(R.id.nopermissionTV);
        packageManager = getPackageManager();
        list = findViewById(R.id.permissionInfoList);
        // The adapter is created here but attached only when PermissionTask finishes.
        adapter = new AppsAdapter();

        startApp.setOnClickListener(this);
        infoApp.setOnClickListener(this);
        uninstallApp.setOnClickListener(this);
    }

    private void showPoppup(CharSequence msg) {
        LayoutInflater layoutInflater = (LayoutInflater)
                getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.prompt_permission_info, null);
        final PopupWindow pw = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        // Setting a background together with outside-touchable lets a touch outside the popup
        // dismiss it, alongside the cancel button.
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setOutsideTouchable(true);

        pw.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        TextView txt = popupView.findViewById(R.id.txt);
        txt.setText(msg);
        Button btnCancel = popupView.findViewById(R.id.prompt_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pw.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_app:
                // Launching and app info are left to SystemInfoUtil; only launching closes this
                // screen.
                systemInfoUtil.launchAnApp(pkg_name);
                finish();
                break;
            case R.id.btn_app_info:
                systemInfoUtil.showAppInfo(pkg_name, this);
                break;
            case R.id.uninstall:
                startUnistallation(pkg_name);
                break;
        }
    }

    /**
     * Opens the system uninstall screen with ACTION_DELETE and a "package:" URI, then closes this
     * screen right away.
     */
    private void startUnistallation(String pkg) {
        Uri packageUri = Uri.parse("package:" + pkg);
        Intent uninstallIntent =
                new Intent(Intent.ACTION_DELETE, packageUri);
        startActivityForResult(uninstallIntent, 1);
        finish();
    }

    /**
     * Returns the APK file's size as formatted by getFileSize, or null when the package is not
     * found.
     */
    private String getApkSize(String appName) {
        Context mContext = getApplicationContext();
        String applicationname = null;
        PackageManager packageManager = mContext.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(appName, 0);
            File file = new File(applicationInfo.publicSourceDir);
            applicationname = getFileSize(file.length());
            System.out.println("this is package name " + applicationname);
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println(e);
        }
        return applicationname;
    }

    /**
     * Picks the 1024-based unit from floor(log1024(size)). For 1536, log10(1536)/log10(1024) is
     * about 1.06, which truncates to 1, so the result is 1536/1024 shown as "1.5 KB". For 500 the
     * group is 0, giving "500 B". Zero or negative sizes return "0" with no unit.
     */
    public static String getFileSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Returns the version name, or null when the package is not found.
     */
    private String getVersion(String pacname) {
        Context mContext = getApplicationContext();
        PackageManager pm = mContext.getPackageManager();
        PackageInfo pi = null;
        String applicationname = null;
        try {
            pi = getPackageManager().getPackageInfo(pacname, 0);
            applicationname = pi.versionName;
            System.out.println("this is package version " + applicationname);
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println(e);
        }
        return applicationname;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_scan_permission;
    }

    /**
     * Holds a row's three views in its tag, so recycled rows skip findViewById.
     */
    private class ViewHolder {
        private TextView label;
        private TextView sublabel;
        private ImageView priority;
    }

    /**
     * Shows a spinner while refreshList runs on a background thread, then updates the list on the
     * main thread.
     */
    private class PermissionTask extends AsyncTask<Void, Void, Void> {
        private ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(ScanPermissionActivity.this);
            pd.setTitle(getResources().getString(R.string.pleasewait));
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            refreshList(pkg_name);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The list is attached only while the progress dialog is still showing. If the dialog
            // was dismissed first, for example by back, the list stays without an adapter.
            if (pd != null && pd.isShowing()) {
                pd.cancel();
                list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                // With no qualifying groups, the list is hidden and the no-permission text is
                // shown in its place.
                if (grp_name_list.size() == 0) {
                    list.setVisibility(View.GONE);
                    noPermissionTV.setVisibility(View.VISIBLE);
                } else {
                    list.setVisibility(View.VISIBLE);
                    noPermissionTV.setVisibility(View.GONE);
                }
            }
        }
    }

    private class AppsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The row count comes straight from grp_name_list, so refreshList must finish before
            // the adapter is attached.
            System.out.println("in here at getView size" + grp_name_list.size());
            return grp_name_list.size();
        }

        @Override
        public Object getItem(int position) {
            // getItem returns the position itself, not the group.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.permission_info_item, null);
                holder = new ViewHolder();

                holder.label = convertView.findViewById(R.id.txt_title);
                holder.sublabel = convertView.findViewById(R.id.subtxt_title);
                holder.priority = convertView.findViewById(R.id.imageView);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            System.out.println("in here at getView");
            // Label, description and icon all come from the group info in data, found by this
            // row's group name.
            CharSequence labelt = data.get(grp_name_list.get(position)).loadLabel(packageManager);
            CharSequence sublabelt = data.get(grp_name_list.get(position)).loadDescription(packageManager);

            holder.label.setText(labelt);
            // A missing or empty description clears the sub-label, so a recycled row keeps no text
            // from an earlier group.
            if (sublabelt != null && sublabelt.length() > 0) {
                holder.sublabel.setText(sublabelt);
            } else {
                holder.sublabel.setText("");
            }
            System.out.println("in here at getView " + labelt + " msg " + sublabelt);
            holder.priority.setImageDrawable(data.get(grp_name_list.get(position)).loadIcon(packageManager));
            // Above KitKat, the icon is tinted black with a color filter.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                holder.priority.setColorFilter(getResources().getColor(R.color.black));
            }
            return convertView;
        }
    }
}
