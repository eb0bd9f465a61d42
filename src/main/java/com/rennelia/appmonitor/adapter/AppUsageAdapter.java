/*
 * Lists apps with their usage in a RecyclerView. Each row shows the name, usage in minutes, launch
 * count and an icon loaded through Glide. When the app's switch is on in AppPreference, the row
 * also shows its target hours and an edit button. updateData replaces the list, total and rank
 * offset and redraws all rows. Tapping a row logs a Firebase Analytics event and opens
 * AppUsageDetails with a DataHolder built from that row's data, while the edit button opens
 * SetActivity for a result.
 */
package com.rennelia.appmonitor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.activity.AppUsageDetails;
import com.rennelia.appmonitor.activity.SetActivity;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.model.DataHolder;
import com.rennelia.appmonitor.receiver.MessageAlarmReciever;
import com.rennelia.appmonitor.util.AppPreference;
import com.rennelia.appmonitor.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AppUsageAdapter extends RecyclerView.Adapter<AppUsageAdapter.ViewHolder> {
    private long mTotal;
    int offset;
    private List<AppData> mData;
    private WeakReference<Context> mContext;
    /**
     * Shared with every holder through setOnClickListener, since the static ViewHolder cannot
     * reach adapter fields.
     */
    private FirebaseAnalytics firebaseAnalytics;
    AppPreference mPreference;


    public AppUsageAdapter(Context context) {
        mContext = new WeakReference<>(context);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mPreference = new AppPreference(context);

    }

    /**
     * Stores the list reference as given. offset is later copied into each DataHolder created on a
     * click.
     */
    public void updateData(List<AppData> data, long total, int rank) {
        mData = data;
        mTotal = total;
        offset = rank;

        notifyDataSetChanged();
    }

    private float total_Time;

    public void refresh() {
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_usage, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Returns null when position is past the end of the list.
     */
    private AppData getItemInfoByPosition(int position) {
        if (mData.size() > position) {
            return mData.get(position);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AppData data = getItemInfoByPosition(position);

        holder.mName.setText(data.mName);
        holder.mUsage.setText("Usage Time: " + AppUtils.formatMinutes(data.mUsageTime));
        System.out.println("AppName" + data.mName);
        System.out.println("AppUsageTime" + AppUtils.formatMilliSeconds(data.mUsageTime));

        System.out.println("AppUsageTime" + data.mCount);
        holder.mTime.setText("Launches: " + String.valueOf(data.mCount));

        // The combined mobile plus Wi-Fi byte count is printed only on Android 6.0 (M) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            System.out.println("AppNamevmmvmmv" + data.mName + AppUtils.humanReadableByteCount(data.mMobile + data.mWifi));
        }


        // Glide takes the drawable from AppUtils.getPackageIcon, using the weakly held context,
        // and puts it into the row's image with a cross-fade transition.
        Glide.with(mContext.get()).load(AppUtils.getPackageIcon(mContext.get(), data.mPackageName))
                .transition(new DrawableTransitionOptions().crossFade())
                .into(holder.mIcon);


        // The divider is hidden only on the last row and shown again otherwise, because holders
        // are recycled across positions.
        if (position == mData.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }

        //pass data to all item
        holder.setOnClickListener(data, offset, firebaseAnalytics);


        // The target row and the edit button are only shown when the app's switch is on.
        if (mPreference.getAppSwitchStatus(data.mPackageName)) {
            holder.usage_time_linear.setVisibility(View.VISIBLE);
            // The target text is a space, the stored timer value and "Hours" with no space between
            // them, such as " 2Hours".
            holder.targetTime.setText(" " + mPreference.getSpecificAppTimer(data.mPackageName) + "Hours");
            // The click casts the view's context to Activity, so the list must be hosted in an
            // Activity context. Request code 74 identifies the result in that activity's
            // onActivityResult. The app icon is sent as a bitmap extra.
            holder.edit.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ((Activity) view.getContext()).startActivityForResult(new Intent(view.getContext(), SetActivity.class).putExtra("package_name", data.mPackageName)
                            .putExtra("apps_name", data.mName).putExtra("apps_icon", MessageAlarmReciever.drawableToBitmap(AppUtils.getPackageIcon(mContext.get(), data.mPackageName))), 74);

                }
            });
        } else {
            // A reused row may still show another app's target and edit button.
            holder.usage_time_linear.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Static, so it holds no adapter reference; everything a click needs is passed in through
     * setOnClickListener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        FirebaseAnalytics firebaseAnalytics;

        private LinearLayout parent;
        private RelativeLayout usage_time_linear;
        private TextView mName, mUsage, mTime, data_usage, edit_time, app_name_usage;
        private ImageView mIcon;
        private Button edit;
        private ProgressBar mProgress;
        private TextView targetTime;
        View view;
        private String btnName;


        ViewHolder(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            mName = itemView.findViewById(R.id.app_name);
            mUsage = itemView.findViewById(R.id.usagetime);
            mTime = itemView.findViewById(R.id.launchTime);
            mIcon = itemView.findViewById(R.id.app_image);
            mProgress = itemView.findViewById(R.id.progressBar);
            targetTime = itemView.findViewById(R.id.targetTime);
            usage_time_linear = itemView.findViewById(R.id.usage_time_linear);

            edit = itemView.findViewById(R.id.target_set);
            view = itemView.findViewById(R.id.view);


        }


        /**
         * Replaces the row's click listener on each bind, so a recycled holder opens the data most
         * recently bound to it.
         */
        void setOnClickListener(AppData data, int offset, FirebaseAnalytics firebaseAnalytics) {

            parent.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                // The bundle carries the clicked view's id under the key ListItemClick and is
                // logged as an event with that same name.
                bundle.putInt("ListItemClick", view.getId());
                btnName = "ListItemClick";
                firebaseAnalytics.logEvent(btnName, bundle);
                // getAdapterPosition is read when the click happens, so rank reflects the row's
                // current position rather than its position at bind time.
                DataHolder dataHolder = new DataHolder(data.mName,
                        data.mPackageName, data.mImage, data.mEventTime, data.mUsageTime, data.mEventType, data.mCount, data.mMobile, data.mUsageForegroundTime, data.mWifi, offset, getAdapterPosition());
                // These setters write the same values the constructor already received.
                dataHolder.setmPackageName(data.mPackageName);
                dataHolder.setmName(data.mName);
                dataHolder.setmImage(data.mImage);
                dataHolder.setmEventTime(data.mEventTime);
                dataHolder.setmUsageTime(data.mUsageTime);
                dataHolder.setmEventType(data.mEventType);
                dataHolder.setmCount(data.mCount);
                dataHolder.setmMobile(data.mMobile);
                dataHolder.setmUsageForegroundTime(data.mUsageForegroundTime);
                dataHolder.setmWifi(data.mWifi);
                dataHolder.setOffset(offset);
                dataHolder.setRank(getAdapterPosition());

                // Passing the DataHolder to putExtra requires it to be Parcelable or Serializable.
                // AppUsageDetails reads it back under the key dataholder.
                view.getContext()
                        .startActivity(new Intent(view.getContext(), AppUsageDetails.class).putExtra("dataholder", dataHolder));
            });
        }


    }


}
