/*
 * Shows a full-window summary of one installed package, whose name arrives in the
 * "_new_package_name" extra. onCreate finds the views, stores the extra in packageName and fills
 * in the label and icon through configAppDetails. It then attaches the click handlers. Scan hands
 * the same package name to ScanPermissionActivity, launch starts the package's own launch intent,
 * and the cross button just closes the screen. Scan and launch also finish this screen once their
 * activity is started.
 */
package com.rennelia.appmonitor.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennelia.appmonitor.R;

import java.io.File;

public class NewAppActivity extends Activity {

    private String packageName;
    private TextView appName, appSize;
    private ImageView appIcon,cross_icon;
    private Button btnLaunch, btnScan;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_app);
        // Stretches the window to full width and height, whatever size the theme would give it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        init();
        packageName = getIntent().getStringExtra("_new_package_name");
        configAppDetails(getIntent().getStringExtra("_new_package_name"));
        setOnclicks();
    }


    private void setOnclicks() {
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Need to Go Security Screen
                Intent iScan = new Intent(NewAppActivity.this, ScanPermissionActivity.class)
                        .putExtra("_new_package_name", packageName);
                startActivity(iScan);
                finish();
            }
        });

        btnLaunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the package has no launch intent or starting it throws, the exception is
                // swallowed. finish is then skipped, so the screen stays open.
                try {
                    Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                }
            }
        });

        cross_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void init() {
        appName = findViewById(R.id.appName);
        appSize = findViewById(R.id.appSize);
        appIcon = findViewById(R.id.appIcon);
        btnScan = findViewById(R.id.btnScan);
        btnLaunch = findViewById(R.id.btnLaunch);
        cross_icon=findViewById(R.id.cross_icon);
    }


    /**
     * Looks the package up with no flags, and the label falls back to "???" only when the lookup
     * returns null. If any step throws, such as for an unknown package name, applicationName and
     * appIconDrawable stay null. Both views are still set and end up empty.
     */
    private void configAppDetails(String pckgName) {
        ApplicationInfo ai = null;
        Drawable appIconDrawable = null;
        String applicationName = null;
        PackageManager packageManager = getPackageManager();
        try {
            ai = packageManager.getApplicationInfo(pckgName, 0);
            applicationName = (String) (ai != null ? packageManager.getApplicationLabel(ai) : "???");
            File file = new File(ai.publicSourceDir);
            // The APK file size read from publicSourceDir is only logged, never shown.
            long apkSize = (int) file.length();
            Log.d("This is Check","Size: "+apkSize + " Byte"+"\n");
            appIconDrawable = getPackageManager().getApplicationIcon(pckgName);
        } catch (Exception e) {
            System.out.println("here is the NewAppActivity exception " +e);
        }
        appName.setText(applicationName);
        appIcon.setImageDrawable(appIconDrawable);
    }

    /**
     * Returns the package's display label, or null when the package is not installed.
     */
    private String getAppName(String packageName) {
        PackageManager pm = getPackageManager();
        ApplicationInfo ai = null;
        String Applicationname = null;
        try {
            System.out.println("here is final package name " + packageName);
            ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Applicationname = (String) pm.getApplicationLabel(ai);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Applicationname;
    }
}
