/*
 * Adapts a list of permission group names to rows. Each time a row is bound, it looks up that
 * group's label, description and icon from the package manager.
 */
package com.rennelia.appmonitor.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennelia.appmonitor.R;

import java.util.List;

/**
 * One row per permission group an app asks for: its label, description and icon.
 */
public class PermissionAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mGroups;

    public PermissionAdapter(Context context, List<String> groups) {
        mContext = context;
        // Keeps the caller's list itself, so getCount and the rows read it as it stands.
        mGroups = groups;
    }

    @Override
    public int getCount() {
        return mGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return mGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is offered; otherwise the old row is refilled.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.permission_info_item, parent, false);
        }
        TextView label = convertView.findViewById(R.id.txt_title);
        TextView description = convertView.findViewById(R.id.subtxt_title);
        ImageView icon = convertView.findViewById(R.id.imageView);
        PackageManager pm = mContext.getPackageManager();
        try {
            PermissionGroupInfo group = pm.getPermissionGroupInfo(mGroups.get(position), 0);
            label.setText(group.loadLabel(pm));
            description.setText(group.loadDescription(pm));
            icon.setImageDrawable(group.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            // A group the system doesn't know shows its raw name. Description and icon are cleared
            // so a recycled row keeps nothing of its earlier group.
            label.setText(mGroups.get(position));
            description.setText(null);
            icon.setImageDrawable(null);
        }
        return convertView;
    }
}
