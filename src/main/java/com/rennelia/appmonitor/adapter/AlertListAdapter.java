/*
 * Shows a list of apps in a RecyclerView, one row per AppData, with the app name and its usage
 * time formatted as minutes. The adapter keeps the list it was given and redraws every row when
 * refresh is called. The caller therefore changes that list and then calls refresh.
 */
package com.rennelia.appmonitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AlertListAdapter extends RecyclerView.Adapter<AlertListAdapter.ViewHolder> {
    private float total_Time;
    AppPreference mPreference;

    private long mTotal;
    int offset;
    private List<AppData> mData;
    private WeakReference<Context> mContext;

    public AlertListAdapter(ArrayList<AppData> data, Context context) {
        // Stores the reference to the caller's list, so later changes to that list appear after
        // refresh.
        mData = data;
        mContext = new WeakReference<>(context);
    }

    public void refresh() {
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public AlertListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the row without attaching it; RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_list, parent, false);

        return new AlertListAdapter.ViewHolder(view);
    }

    /**
     * Returns null for a position past the end of the list.
     */
    private AppData getItemInfoByPosition(int position) {
        if (mData.size() > position) {
            return mData.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AlertListAdapter.ViewHolder holder, int position) {


       AppData data = getItemInfoByPosition(position);

        holder.mName.setText(data.mName);
       holder.mUsage.setText(AppUtils.formatMinutes(data.mUsageTime));


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData != null ? mData.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView mName, mUsage;


        ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.appName);
            mUsage = itemView.findViewById(R.id.appUsedtime);

        }


    }
}
