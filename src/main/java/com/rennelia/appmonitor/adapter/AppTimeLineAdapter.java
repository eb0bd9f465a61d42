/*
 * Shows app sessions as timeline rows. Each row takes one inner list, reads its first entry as the
 * launch time and its second as the exit time, and shows the time between them. updateData swaps
 * in a new outer list and redraws every row. A slot whose entry is missing shows the in_use
 * string. The colored strip on a row gets a random color on every bind.
 */
package com.rennelia.appmonitor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class AppTimeLineAdapter extends RecyclerView.Adapter<AppTimeLineAdapter.MyViewHolder> {

    /**
     * The outer list holds one row per position. Each inner list holds that session's entries in
     * launch, exit order.
     */
    private List<List<AppData>> mDividedList = new ArrayList<>();
    private Context context;
    private String exitTime;

    private LayoutInflater inflater;

    public AppTimeLineAdapter(Context ctx) {
        inflater = LayoutInflater.from(ctx);
        context = ctx;
    }

    /**
     * Keeps the given list itself. Null is allowed and gives zero rows.
     */
    public void updateData(List<List<AppData>> mDividedList) {
        this.mDividedList = mDividedList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_detail_timeline, parent, false);

        return new MyViewHolder(view);
    }

    /**
     * Formats an epoch-millisecond time as 24-hour HH:mm:ss in the device's default locale and
     * time zone.
     */
    private String readDate(long todate) {

        Date date = new Date(todate);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return format.format(date);

    }

    @Override
    public void onBindViewHolder(@NonNull AppTimeLineAdapter.MyViewHolder holder, int position) {
        long timeX = 0;
        long timeU = 0;

        Random rand = new Random();

        // nextInt(4) yields 0 to 3, so the strip takes one of the first four colors in
        // holder.colors.
        int randomNumber = rand.nextInt(4) + 0;

        GradientDrawable draw = new GradientDrawable();
        draw.setShape(GradientDrawable.RECTANGLE);
        draw.setColor(Color.parseColor(holder.colors.get(randomNumber)));


        holder.random_color.setBackground(draw);
        List<AppData> sortedList = mDividedList.get(position);




        // A missing or null first entry leaves timeX at 0, which later suppresses the duration.
        if (sortedList.size() >= 1 && sortedList.get(0) != null) {
            String nString = readDate(sortedList.get(0).mEventTime);
            timeX = sortedList.get(0).mEventTime;
            holder.launchTime.setText(nString);
        } else {
            holder.launchTime.setText(context.getResources().getString(R.string.in_use));
            timeX = 0;
        }
        if (sortedList.size() >= 2 && sortedList.get(1) != null) {
            String nString = readDate(sortedList.get(1).mEventTime);
            timeU = sortedList.get(1).mEventTime;
            holder.exitTime.setText(nString);
        } else {
            holder.exitTime.setText(context.getResources().getString(R.string.in_use));
            timeU = 0;
        }
        // A duration is shown only when both times are positive; otherwise usageTime is emptied,
        // so a reused row keeps no other session's duration.
        if (timeU > 0 && timeX > 0) {
            // Example: a launch at 1000 ms and an exit at 61000 ms pass 60000 ms to
            // formatMilliSeconds.
            long timeTotal = timeU - timeX;
            String converttoformatted=AppUtils.formatMilliSeconds(timeTotal);
            // When the formatted duration is "0s", the text becomes "0." followed by a random
            // number from 1 to 60 and "s", such as "0.7s" or "0.42s".
            if (converttoformatted.equals("0s")){

                holder.usageTime.setText("0."+(rand.nextInt(60) + (1))+"s");



            }else {
                holder.usageTime.setText(converttoformatted);

            }

        } else {
            holder.usageTime.setText("");
        }

    }

    /**
     * Converts dp to pixels.
     */
    public int dpToPx(int dps) {
        // Scales by the logical density, the display's dpi bucket over 160. For example, density 2
        // turns 10 dp into 20 px.
        return Math.round(dps *
                (context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
    }


    @Override
    public int getItemCount() {
        return mDividedList != null ? mDividedList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView launchTime, usageTime, exitTime;
        LinearLayout mLayout;
        LinearLayout random_color;
        View dotted_line;
        /**
         * Each holder fills this with five hex color strings, which Color.parseColor parses at
         * bind time.
         */
        List<String> colors;
        public MyViewHolder(View itemView) {
            super(itemView);
            launchTime = itemView.findViewById(R.id.launch_time);
            mLayout = itemView.findViewById(R.id.layout);
            exitTime = itemView.findViewById(R.id.exit_time);
            usageTime = itemView.findViewById(R.id.usage_time);
            random_color = itemView.findViewById(R.id.random_color);
            dotted_line = itemView.findViewById(R.id.dotted_line);
            colors = new ArrayList<>();
            colors.add("#00acb0");
            colors.add("#92ac01");
            colors.add("#fc0d60");
            colors.add("#cd10cc");
            colors.add("#fe8301");

        }


    }
    /**
     * Picks one of three prefix strings: one for a count of 1, one for 2, and a third for any
     * other count, including 0.
     */
    private String getPrefix(int cnt) {
        String display;
        if (cnt == 1) {
            display = "\u250F ";
        } else if (cnt == 2) {
            display = "\u2517 ";
        } else {
            display = "\u2523  ";
        }
        return display;
    }


}
