/*
 * Shows a prompt for one app, described by a SleepingItem passed as the "MyClass" parcelable
 * extra, with its name and icon, an optional ad and two actions. Cancel just closes the screen.
 * The install action hands the item's package name to SystemInfoUtil.appToDownload and closes the
 * screen only if that call returns normally. The AHandler instance fetched in onCreate is released
 * in onDestroy.
 */
package com.rennelia.appmonitor.tools;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adshandler.AHandler;
import app.server.v2.Slave;
import app.serviceprovider.Utils;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.BaseActivity;

public class ShowReinstalledActivity extends BaseActivity {

    private ImageView reinstalled_app_app_icon;
    private TextView reinstall_app_name;
    private RelativeLayout ads_layout;
    private SleepingItem sleepingItem;
    private SystemInfoUtil systemInfoUtil;
    private AHandler aHandler;

    @Override
    public int getLayoutID() {
        return R.layout.activity_show_reinstalled;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent mIntent = getIntent();
        systemInfoUtil = new SystemInfoUtil(this);
        if (mIntent != null) {
            Bundle bundle = mIntent.getExtras();
            sleepingItem = bundle.getParcelable("MyClass");
        }
        ads_layout = findViewById(R.id.ads_layout);
        reinstalled_app_app_icon = findViewById(R.id.reinstalled_app_app_icon);
        reinstall_app_name = findViewById(R.id.reinstalled_app_app);
        // Without an item, the name and icon views keep their layout defaults.
        if (sleepingItem != null) {
            Resources resources = getResources();
            // Builds a drawable from iconPath. When no bitmap comes out of it, the bundled app
            // icon is set as the view's background instead of as its image.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, sleepingItem.iconPath);
            reinstall_app_name.setText(sleepingItem.appName);
            System.out.println("ShowReinstalledActivity.onCreate..." + bitmapDrawable.getBitmap());
            if (bitmapDrawable.getBitmap() != null) {
                reinstalled_app_app_icon.setImageBitmap(bitmapDrawable.getBitmap());
            } else {
                reinstalled_app_app_icon.setBackground(getResources().getDrawable(R.drawable.app_icon));
            }
        }

        aHandler = AHandler.getInstance();
        // The rectangle banner is added only for users without a purchase. aHandler is assigned
        // before this check because onDestroy uses it in both cases.
        if (!Slave.hasPurchased(this)) {
            Utils.isNetworkConnected(this);
            LinearLayout linearLayout = findViewById(R.id.adsNativeExit);
            linearLayout.addView(aHandler.getBannerRectangle(this));
        }
        RelativeLayout cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without acting on the item.
                finish();
            }
        });
        RelativeLayout installed = findViewById(R.id.installed);
        installed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception here, including a missing sleepingItem or no store app, is shown
                // and leaves this screen open.
                try {
                    systemInfoUtil.appToDownload(sleepingItem.pkgName);
                    finish();
                } catch (Exception e) {
                    showToast("Could not open the download");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the AHandler before the activity's own teardown.
        aHandler.onAHandlerDestroy();
        super.onDestroy();
    }
}
