/*
 * Shows details of the installed package named by the intent extra "PackageName": label, icon,
 * version name, a date taken from the APK file's last-modified time, and the APK size, each read
 * through PackageManager in onCreate. Two AsyncTasks run alongside. PermissionTask fills
 * grp_name_list with permission groups and then sizes the permission list. GetVersionCode scrapes
 * a store page with Jsoup to set the update button and status texts. Uninstall starts
 * ACTION_DELETE with request code 75, and onActivityResult then checks whether the package still
 * exists before returning a result.
 */
package com.rennelia.appmonitor.tools;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.pm.PermissionInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.palette.graphics.Palette;

import app.adshandler.AHandler;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.BaseActivity;
import com.rennelia.appmonitor.adapter.ExpandablePermissionAdapter;
import com.rennelia.appmonitor.adapter.PermissionAdapter;
import com.rennelia.appmonitor.util.AppSharedPreferences;
import com.rennelia.appmonitor.util.AppUtils;
import com.rennelia.appmonitor.util.BitmapUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Fields are filled in onCreate; pkg_name has to be set there before either AsyncTask starts,
 * because both read it from the field.
 */
public class DownloadAppDetails extends BaseActivity {

    TextView name, version, installDate, apkSize, checkLunch, findVersion;
    Button uninstall, launch, update;
    Toolbar toolbar, mToolbar;
    private PackageInfo pkgInfo = null;
    private RelativeLayout relativeLayout;
    private String pkg_name;
    /**
     * Tracks whether the permission list is showing; it starts false, so the first tap on
     * relativeLayout reveals the list.
     */
    private boolean clickFlag;
    private PackageManager pm;
    ExpandableListView expListView;
    private LinearLayout linearLayout;
    private ListView listViewPerimssion;
    List<String> listDataHeader;
    ImageView imageView;
    private AppSharedPreferences preference;
    HashMap<String, List<String>> listDataChild;
    ExpandablePermissionAdapter listAdapter;
    /**
     * Maps a permission group name to its info; refreshList uses it to skip groups already seen,
     * so grp_name_list keeps first-seen order with no duplicates.
     */
    Map<String, PermissionGroupInfo> data = new HashMap<>();
    /**
     * Cleared and refilled by refreshList on the worker thread; PermissionAdapter is built from it
     * only in onPostExecute, after that work ends.
     */
    List<String> grp_name_list = new ArrayList<>();
    private Button infoApp, startApp;
    private ListView list;
    private PermissionAdapter permissionAdapter;
    private ScrollView scrollView;
    private FrameLayout view_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //ads banner
        LinearLayout adsLayout = findViewById(R.id.adsbanner);
        // The banner view is added into the adsbanner container at the top of the layout.
        View adsView = AHandler.getInstance().getBannerHeader(DownloadAppDetails.this);
        adsLayout.addView(adsView);
        //ads banner end

        setUpToolBar("Phone Usage Meter", true);

        preference = new AppSharedPreferences(this);
        scrollView = findViewById(R.id.scrollView);
        listViewPerimssion = findViewById(R.id.listViewPerimssion);
        relativeLayout = findViewById(R.id.relativeLayout);


        // Toggles the permission list between GONE and VISIBLE, flipping clickFlag to match.
        relativeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                System.out.println("here is the click");
                if (clickFlag) {

                    listViewPerimssion.setVisibility(View.GONE);
                    clickFlag = false;

                } else {
                    listViewPerimssion.setVisibility(View.VISIBLE);
                    clickFlag = true;

                    // Posted so the scroll runs after the visibility change has been laid out; a
                    // direct call would still measure the old, hidden layout.
                    scrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                            // permissionAdapter stays null until PermissionTask finishes, so a tap
                            // before then throws in getCount and the catch swallows it. Otherwise
                            // the list scrolls to its last row, e.g. index 4 when there are 5
                            // groups.
                            try {
                                System.out.println("here is adapter check out " + (permissionAdapter.getCount() - 1));
                                listViewPerimssion.smoothScrollToPosition(permissionAdapter.getCount() - 1);
                            } catch (Exception ex) {

                            }
                        }
                    });

                }

            }
        });


        expListView = findViewById(R.id.ExpandableList);

        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            public void onGroupExpand(int groupPosition) {
                int heightPixels = 0;
                for (int i = 0; i < expListView.getChildCount(); i++) {
                    View listItem = expListView.getChildAt(i);
                    heightPixels += listItem.getMeasuredHeight();
                    heightPixels += expListView.getDividerHeight();
                }

                expListView.getLayoutParams().height = expListView.getChildCount();

            }
        });
//show list minimized after closing the list again
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
                // Any collapse resets the list to a fixed height of 61 pixels.
                expListView.getLayoutParams().height = 61;
            }
        });

        //Initialization
        imageView = findViewById(R.id.appImageIcon1);
        name = findViewById(R.id.appName);
        version = findViewById(R.id.appCurrentVersion);
        installDate = findViewById(R.id.installationDate);
        apkSize = findViewById(R.id.apksize);
        checkLunch = findViewById(R.id.checklunchingtext);
        update = findViewById(R.id.updateLunchButton);
        uninstall = findViewById(R.id.buttonUninstall);
        launch = findViewById(R.id.buttonLaunch);
        findVersion = findViewById(R.id.textStatus);
        view_layout = findViewById(R.id.view_layout);

        pm = getApplicationContext().getPackageManager();


        linearLayout = findViewById(R.id.linear);

        // Every lookup below uses this extra. If the package is not installed, each getter logs
        // NameNotFoundException and returns null, so the text views show nothing and the image is
        // cleared.
        pkg_name = getIntent().getStringExtra("PackageName");
        System.out.println("this is package " + pkg_name);
        imageView.setImageDrawable(getIcon(pkg_name));
        name.setText(getPackageDetail(pkg_name));
        version.setText(getVersion(pkg_name));
        installDate.setText(getAppInstallationDate(pkg_name));
        apkSize.setText(getApkSize(pkg_name));
        // Starts PermissionTask; GetVersionCode is queued right after it on the default AsyncTask
        // executor.
        getListOfPermission(pkg_name);

        new GetVersionCode().execute();

        uninstall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Stores the package name in preferences before the system uninstall screen opens.
                preference.setDeleteAppName(pkg_name);
                System.out.println("here is uninstall  " + pkg_name);
                Intent intent = new Intent(Intent.ACTION_DELETE);
                intent.setData(Uri.parse("package:" + pkg_name));
                // Request code 75 is matched in onActivityResult, which decides from the package's
                // presence whether uninstall happened.
                startActivityForResult(intent, 75);

            }
        });

        final int defaultButtonFilterColor = getResources().getColor(R.color.colorPrimary);


        // The icon drawable is turned into a bitmap because Palette works only on bitmaps;
        // generation runs asynchronously.
        Bitmap bitmap = BitmapUtil.drawableToBitmap(AppUtils.getPackageIcon(this, pkg_name));
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
            public void onGenerated(Palette palette) {

                Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
                if (vibrantSwatch != null) {
                    int buttonColor = vibrantSwatch.getRgb();
                }
            }
        });

        launch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PackageManager manager = getPackageManager();
                Intent aIntent = null;
                try {
                    // getLaunchIntentForPackage returns null for a package with no launchable
                    // activity. That case is turned into NameNotFoundException, so it takes the
                    // same silent path as a missing package.
                    aIntent = manager.getLaunchIntentForPackage(pkg_name);
                    if (aIntent == null) {
                        throw new PackageManager.NameNotFoundException();
                    }
                    startActivity(aIntent);
                } catch (PackageManager.NameNotFoundException e) {
                }


                System.out.println("Button ready to lunch");

            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Branches on the label GetVersionCode set; only a label exactly equal to "Update"
                // opens the store, and every other label makes the tap do nothing.
                if (update.getText().equals("NoUpdate")) {
                } else if (update.getText().equals("null")) {
                } else {
                    if (update.getText().equals("Update")) {
                        try {

                            // Tries the market: URI first; if no app can handle it,
                            // ActivityNotFoundException falls back to the store's web page for the
                            // same id.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg_name)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg_name)));
                        }
                    }

                }
            }
        });

        ads_showFullAds();
    }

    @Override
    public void setUpToolBar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Resolves ApplicationInfo and asks PackageManager for its display label; returns null when
     * the package is not found.
     */
    private String getPackageDetail(String packageName) {

        Context ctx = getApplicationContext();
        PackageManager pm = ctx.getPackageManager();



        String Name = null;
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Name = (String) pm.getApplicationLabel(info);
            System.out.println("this is package name " + Name);
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println(e);
        }

        return Name;
    }

    /**
     * Returns the app's icon drawable, or null when the package is missing.
     */
    private Drawable getIcon(String packageName){

        Context ctx = getApplicationContext();
        PackageManager pm = ctx.getPackageManager();

        Drawable icon = null;
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            icon = pm.getApplicationIcon(info);
            System.out.println("this is package name " + icon);
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println(e);
        }

        return icon;
    }

    /**
     * Returns versionName from PackageInfo, or null when the package is missing. GetVersionCode
     * compares this value with the scraped store version.
     */
    private String getVersion(String packageName) {

        Context ctx = getApplicationContext();
        PackageManager pm = ctx.getPackageManager();
        PackageInfo packageInfo = null;
        String version = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            version = packageInfo.versionName;
            System.out.println("this is package version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println(e);
        }
        return version;
    }

    /**
     * Uses the last-modified time of the APK file at sourceDir rather than an install record,
     * formatted day/month/year. File.lastModified returns 0 when the file cannot be read, which
     * formats as the epoch day.
     */
    private String getAppInstallationDate(String packageName) {

        Context ctx = getApplicationContext();
        PackageManager pm = ctx.getPackageManager();

        String installDate1 = null;

        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            String appFile = info.sourceDir;
            long lastModified = new File(appFile).lastModified();
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            installDate1 = formatter.format(new Date(lastModified));
            System.out.println("this is package name " + installDate1);

        } catch (PackageManager.NameNotFoundException e) {
            System.out.println(e);
        }
        return installDate1;
    }

    /**
     * Takes the byte length of the file at publicSourceDir and formats it with getFileSize.
     */
    private String getApkSize(String packageName) {

        Context ctx = getApplicationContext();
        PackageManager pm = ctx.getPackageManager();

        String fileSize = null;

        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            File file = new File(info.publicSourceDir);
            long size = file.length(); // get size in byte.
            fileSize = getFileSize(size);
            System.out.println("this is package name " + fileSize);

        } catch (PackageManager.NameNotFoundException e) {
            System.out.println(e);
        }

        return fileSize;
    }

    /**
     * Starts PermissionTask, which reads the pkg_name field rather than the packageName argument.
     */
    private void getListOfPermission(String packageName) {

        Context ctx = getApplicationContext();
        PackageManager pm = ctx.getPackageManager();

        ApplicationInfo packageInfo = null;
        try {
            packageInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        new PermissionTask().execute();

    }
    /**
     * Runs on PermissionTask's worker thread. It resolves each requested permission to its group
     * and adds a group once, the first time it is seen, and only when its label contains no dot.
     */
    private void   refreshList(String pkgname) {
        System.out.println("size of array refresh " + pkgname);
        // Clearing first stops repeated calls from stacking groups left over from earlier runs.
        data.clear();
        grp_name_list.clear();

        try {
            // pkgInfo is a field, so on NameNotFoundException it keeps its previous value; on the
            // first call that value is null and the loop is skipped.
            pkgInfo = pm.getPackageInfo(pkgname, PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (pkgInfo != null && pkgInfo.requestedPermissions != null) {
            for (String permString : pkgInfo.requestedPermissions) {
                try {

                    PermissionInfo pInfo = pm.getPermissionInfo(permString,
                            PackageManager.GET_META_DATA);

                    // A permission or group that cannot be found throws NameNotFoundException,
                    // which skips only that one permission.
                    PermissionGroupInfo pGrpInfo = pm.getPermissionGroupInfo(pInfo.group,
                            PackageManager.GET_META_DATA);


                    if ((pGrpInfo != null)) {
                        if (!data.containsKey(pInfo.group)) {
                            // A label such as "Camera" is kept, while a label containing a '.' is
                            // dropped.
                            if(!pGrpInfo.loadLabel(pm).toString().contains(".")) {
                                data.put(pInfo.group, pGrpInfo);
                                grp_name_list.add(pInfo.group);
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {

                    e.printStackTrace();
                }
            }
            System.out.println("size of arrayList refresh " + grp_name_list.size());
        }
    }

    /**
     * Builds one header, "Permission:", whose child list is grp_name_list itself, so later changes
     * to that list show through.
     */
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();


        listDataHeader.add("Permission:");


        listDataChild.put(listDataHeader.get(0), grp_name_list);


    }

    /**
     * Picks the unit from the base-1024 logarithm. For 1536 bytes, log10(1536)/log10(1024) ≈ 1.06,
     * truncated to 1, and 1536/1024 gives "1.5 KB"; 500 bytes gives index 0 and "500 B". Zero or
     * negative sizes return "0" with no unit.
     */
    public static String getFileSize(long size) {
        if (size <= 0)
            return "0";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups))
                + " " + units[digitGroups];
    }

    /**
     * The toolbar's home arrow closes this screen; other items go to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Measures every row with unspecified specs (measure(0, 0)) and sets the list height to their
     * sum plus dividers, so all rows show inside the surrounding ScrollView. For example, 3 rows
     * of 48px with 2px dividers give 48*3 + 2*2 = 148.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter myListAdapter = listView.getAdapter();
        if (myListAdapter == null) {
            return;
        }
        //set listAdapter in loop for getting final size
        int totalHeight = 0;
        for (int size = 0; size < myListAdapter.getCount(); size++) {
            View listItem = myListAdapter.getView(size, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        //setting listview item in adapter
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Divider count is one less than the row count, since dividers sit only between rows.
        params.height = totalHeight + (listView.getDividerHeight() * (myListAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Sets two preference flags after the superclass has begun finishing the activity.
     */
    public void onBackPressed() {
        super.onBackPressed();
        System.out.println("here is backpressed 123 ");
        preference.setUninstallPrefernce(true);
        preference.setSystemPrefernce(true);

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultdata)
    {
        super.onActivityResult(requestCode, resultCode, resultdata);
        switch (requestCode) {
            case 75:
                // The uninstall screen's result code is not used; the package is looked up again
                // instead. If it is gone, the caller gets RESULT_OK with extra "data" set to true;
                // if it is still installed, this screen stays open.
                if (isAppPresent(pkg_name, this)) {
                    System.out.println("chcking inside if");
                } else {
                    System.out.println("chcking inside else");
                    Intent intent = new Intent();
                    intent.putExtra("data",true);
                    setResult(RESULT_OK,intent);
                    finish();
                }

                break;
        }
    }

    /**
     * Treats the uri argument as a package name; returns true when getApplicationInfo finds it and
     * false on NameNotFoundException.
     */
    public boolean isAppPresent(String uri, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getApplicationInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();


    }


    /**
     * Runs refreshList off the main thread, then back on the main thread wraps grp_name_list in a
     * new PermissionAdapter and sizes the list to fit every row.
     */
    private class PermissionTask
            extends AsyncTask<Void, Void, Void> {


        @Override
        protected Void doInBackground(Void... voids) {
            refreshList(pkg_name);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            permissionAdapter = new PermissionAdapter(DownloadAppDetails.this,grp_name_list);
            listViewPerimssion.setAdapter(permissionAdapter);
            // Must follow setAdapter, because setListViewHeightBasedOnChildren returns early when
            // the list has no adapter.
            setListViewHeightBasedOnChildren(listViewPerimssion);
        }

    }




    /**
     * Fetches the page at getStorePageUrl() plus pkg_name with a 30-second timeout. It returns the
     * text of the element right after the div whose own text contains "Current Version"; any
     * exception, including network failure, yields null.
     */
    private class GetVersionCode extends AsyncTask<Void, String, String> {
        @Override
        protected String doInBackground(Void... voids) {

            String newVersion = null;

            try {
                System.out.println("new version Button package name " + pkg_name);
                Document document = Jsoup.connect(preference.getStorePageUrl() + pkg_name + "").timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();
                // If no div matches, next() is empty and text() returns "", which onPostExecute
                // treats the same as null.
                Elements newElement = document.select("div:containsOwn(Current Version)");
                Elements elementNew = newElement.next();
                newVersion = elementNew.text();
                return newVersion;
            } catch (Exception e) {
                System.out.println("Button Exception " + e);
                return newVersion;
            }

        }

        @Override
        protected void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            System.out.println("Button online " + onlineVersion);
            // A null or empty result goes to the else branch, which shows the findversion text and
            // makes the update button unclickable.
            if ((onlineVersion != null) && !onlineVersion.isEmpty()) {
                String oldVersion = getVersion(pkg_name);
                System.out.println("Button old version " + oldVersion);
                getVersion(onlineVersion);
                System.out.println("Button new Version " + onlineVersion);
                try {
                    // Compares the installed versionName with the scraped text by exact string
                    // equality: "1.2.0" against "1.2.0" counts as up to date, while "1.2" against
                    // "1.2.0" counts as an update. A null installed version throws here, and the
                    // catch shows the up-to-date state.
                    if (getVersion(pkg_name).equals(onlineVersion)) {

                        update.setText(getApplicationContext().getResources().getString(R.string.buttonUpdatechange));
                        findVersion.setText(onlineVersion);
                        update.setClickable(false);
                        update.setBackground(ContextCompat.getDrawable(DownloadAppDetails.this, R.drawable.round_button_change));
                        checkLunch.setText(getApplicationContext().getResources().getString(R.string.updateversionText));
                        checkLunch.setTextColor(ContextCompat.getColor(DownloadAppDetails.this, R.color.light_white));
                        System.out.println("Button lunch .....");


                    } else {

                        // Shakes the button and sets the buttonUpdate text, which the update click
                        // listener later compares with "Update".
                        Animation animation = AnimationUtils.loadAnimation(DownloadAppDetails.this, R.anim.button_shake);
                        update.setAnimation(animation);
                        update.setText(getApplicationContext().getResources().getString(R.string.buttonUpdate));
                        findVersion.setText(onlineVersion);
                        checkLunch.setText(getApplicationContext().getResources().getString(R.string.updateversionText));
                        checkLunch.setTextColor(getResources().getColor(R.color.light_white));
                        System.out.println("Button update  .....");
                    }
                } catch (Exception ex) {
                    update.setText(getApplicationContext().getResources().getString(R.string.buttonUpdatechange));
                    findVersion.setText(onlineVersion);
                    update.setClickable(false);
                    update.setBackground(ContextCompat.getDrawable(DownloadAppDetails.this, R.drawable.round_button_change));
                    checkLunch.setText(getApplicationContext().getResources().getString(R.string.updateversionText));
                    checkLunch.setTextColor(ContextCompat.getColor(DownloadAppDetails.this, R.color.light_white));

                }

            } else {
                update.setText(getApplicationContext().getResources().getString(R.string.buttonUpdatechange));
                findVersion.setText(getApplicationContext().getResources().getString(R.string.findversion));
                checkLunch.setText(getApplicationContext().getResources().getString(R.string.updateversionText));
                checkLunch.setTextColor(ContextCompat.getColor(DownloadAppDetails.this, R.color.light_white));
                update.setBackground(ContextCompat.getDrawable(DownloadAppDetails.this, R.drawable.round_button_change));
                update.setClickable(false);
            }


            Log.d("update", "Current version " + pkg_name + "playstore version " + onlineVersion);
        }


    }

    /**
     * Supplies the layout that holds every view id looked up in onCreate.
     */
    @Override
    public int getLayoutID() {
        return R.layout.activity_download_app_details;
    }

}
