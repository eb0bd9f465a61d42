/*
 * Reads the removed-app records from MyDataBase once in onCreate and shows them through an inner
 * adapter that works on the same list. A click passes the chosen record as an extra to
 * ShowReinstalledActivity. The list is not read again when the user comes back, so it stays as it
 * was at creation.
 */
package com.rennelia.appmonitor.tools;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.BaseActivity;
import com.rennelia.appmonitor.datamanager.MyDataBase;
import com.rennelia.appmonitor.util.FirebaseUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the apps the app records keeper saw removed ("sleeping" apps). A tap shows the app in
 * ShowReinstalledActivity, which can open its store page.
 */
public class AppRecoveryActivity extends BaseActivity {

    /**
     * Shared by the click listener and the adapter; a list position indexes it directly.
     */
    private List<SleepingItem> mApps;

    @Override
    public int getLayoutID() {
        return R.layout.activity_tool_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpToolBar("App recovery", true);
        mApps = new MyDataBase(this).getSleepingApps();
        // An empty list still gets its adapter; only the empty message is added.
        if (mApps.isEmpty()) {
            TextView empty = findViewById(R.id.empty_text);
            empty.setText("No removed apps yet");
            empty.setVisibility(View.VISIBLE);
        }
        ListView list = findViewById(R.id.app_list);
        list.setAdapter(new RecoveryAdapter());
        list.setOnItemClickListener((parent, view, position, id) -> {
            FirebaseUtils.onClickButtonFirebaseAnalytics(this, FirebaseUtils.APP_RECOVERY_RESTORE);
            // The record is passed whole as the "MyClass" extra, so SleepingItem must be a type an
            // intent can carry.
            startActivity(new Intent(this, ShowReinstalledActivity.class).putExtra("MyClass", mApps.get(position)));
        });
    }

    private class RecoveryAdapter extends BaseAdapter {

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
            // Rows are reused, and every field is set again below so a recycled row shows no old
            // data.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_tool_app, parent, false);
            }
            SleepingItem item = mApps.get(position);
            ((ImageView) convertView.findViewById(R.id.app_icon)).setImageBitmap(BitmapFactory.decodeFile(item.iconPath));
            ((TextView) convertView.findViewById(R.id.app_name)).setText(item.appName);
            ((TextView) convertView.findViewById(R.id.app_info)).setText("Removed " + new SimpleDateFormat(
                    "dd MMM yyyy", Locale.getDefault()).format(new Date(item.uninstall)));
            // The shared row layout's checkbox is hidden because nothing can be picked here.
            convertView.findViewById(R.id.app_check).setVisibility(View.GONE);
            return convertView;
        }
    }
}
