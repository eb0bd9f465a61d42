/*
 * Feeds a ListView of apps that have updates, placing native ad rows at fixed positions and
 * supporting search by name prefix. It holds two lists. unfilteredList is the caller's list as
 * given, and every search runs against it. dataList is what the view shows, with placeholder
 * entries at the ad positions. One position rule both places the placeholders and picks each row's
 * view type, which keeps them aligned. Tapping a row or its button opens DownloadAppDetails for
 * that package, and filter results are shown through setListMenu and the views of the hosting
 * UpdateForDownLoadedApp.
 */
package com.rennelia.appmonitor.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.adshandler.AHandler;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.model.AppDetail;
import com.rennelia.appmonitor.tools.DownloadAppDetails;
import com.rennelia.appmonitor.tools.UpdateForDownLoadedApp;

import java.util.ArrayList;
import java.util.List;

public class DownloadedAppListViewAdapter extends BaseAdapter implements Filterable {
    private Context context;
    private LayoutInflater inflater;
    private List<AppDetail> dataList;
    private List<AppDetail> unfilteredList;
    /**
     * Filled by performFiltering and read again in publishResults, which passes it to setListMenu
     * so the placeholders are inserted afresh.
     */
    private ArrayList<AppDetail> searchList;
    private PackageManager packageManager;
    /**
     * Number of matches from the last filter run, set in publishResults.
     */
    public int noApps;
    /**
     * Chooses the button label in getView: "Update Found" or "_key_notification", matched
     * case-insensitively, set it to update_now, and any other value keeps the layout's own text.
     */
    private String type;
    private AHandler aHandler;
    /**
     * Values returned by getItemViewType; both must stay below the 2 returned by getViewTypeCount.
     */
    private final int TYPE_VIEW_ADS=0,TYPE_VIEW_LIST=1;
    public DownloadedAppListViewAdapter(Context context, List<AppDetail> dataList, String type) {
        this.context = context;
        this.dataList = new ArrayList<>(dataList);
        this.unfilteredList = new ArrayList<>(dataList);
        this.type = type;
        aHandler = AHandler.getInstance();
        // Insert placeholder entries at the ad slots (position 5 and every tenth position after 10)
        for (int i = 0; i < this.dataList.size(); i++) {
            // Each insert happens at the current index of the growing list, so the app that was
            // there moves down one and is checked at the next index. For 25 apps, a placeholder
            // goes in at 5 (size 26), then at 20 (size 27), and the loop ends at 26 before
            // reaching 30. Index 10 gets none because of i > 10, and index 0 never does.
            if (i != 0 && (i == 5 || i % 10 == 0 && i > 10)) {
                this.dataList.add(i, getDummyApp());
            }
        }
    }

    /**
     * Replaces the shown rows with a copy of list, inserts placeholders by the same rule as the
     * constructor, and redraws. unfilteredList is left unchanged, so later searches still see the
     * full list.
     */
    public void setListMenu(List<AppDetail> list) {
        this.dataList = new ArrayList<>(list);
        for (int i = 0; i < this.dataList.size(); i++) {
            if (i != 0 && (i == 5 || i % 10 == 0 && i > 10)) {
                this.dataList.add(i, getDummyApp());
            }
        }
        this.notifyDataSetChanged();
    }
    @Override
    public int getViewTypeCount() {
        return 2;
    }
    @Override
    public int getItemViewType(int position) {
        int type;
        // Must match the insertion rule in the constructor and setListMenu exactly, or an app row
        // would be drawn as an ad and an ad slot as an app.
        if (position != 0 && (position == 5 || position % 10 == 0 && position > 10)) {
            type = TYPE_VIEW_ADS;
        } else {
            type = TYPE_VIEW_LIST;
        }
        return type;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertview, ViewGroup viewGroup) {
        int viewType = getItemViewType(position);
        if(viewType==TYPE_VIEW_LIST){
            System.out.println("checking viewType List");
            ViewHolder viewHolder;
            // A recycled list-type view already carries its ViewHolder in its tag, so the
            // findViewById lookups run once per inflated row.
            if (convertview == null) {
                viewHolder = new ViewHolder();
                inflater = LayoutInflater.from(context);
                convertview = inflater.inflate(R.layout.updatedownloadedapplistview, viewGroup, false);
                viewHolder.imageView = convertview.findViewById(R.id.iconList);
                viewHolder.appName = convertview.findViewById(R.id.listViewAppDisplay);
                viewHolder.appUpdate = convertview.findViewById(R.id.listViewClickUpdate);
                viewHolder.apkSize = convertview.findViewById(R.id.listViewApkSize);
                viewHolder.installDate = convertview.findViewById(R.id.listViewInstallationDate);
                // Same id as appUpdate, so both holder fields refer to one view.
                viewHolder.appUpdateButton = convertview.findViewById(R.id.listViewClickUpdate);
                viewHolder.layout = convertview.findViewById(R.id.holeLayoutClick);
                convertview.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertview.getTag();
            }
            viewHolder.imageView.setImageDrawable(dataList.get(position).getImage());
            viewHolder.appName.setText(dataList.get(position).getAppName());
            viewHolder.apkSize.setText(String.valueOf(dataList.get(position).getAppSize()));
            viewHolder.installDate.setText(dataList.get(position).getInstallDate());

            if (type.equalsIgnoreCase("Update Found")) {
                System.out.println("here is button text change " + type);
                viewHolder.appUpdateButton.setText(context.getResources().getString(R.string.update_now));
            } else if (type.equalsIgnoreCase("_key_notification")) {
                System.out.println("here is button text change " + type);
                viewHolder.appUpdateButton.setText(context.getResources().getString(R.string.update_now));
            }

            // Listeners are set again on every bind so that a recycled row launches the package
            // for the position captured here, not the one it showed before.
            viewHolder.appUpdateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isInternetConnected()) {
                        // The cast below requires the context to be an Activity, and the result
                        // returns to it with request code 74.
                        Intent intent = new Intent(context, DownloadAppDetails.class);
                        intent.putExtra("PackageName", dataList.get(position).getPkgName());
                        System.out.println("package name is here " + dataList.get(position).getPkgName());
                        ((Activity) context).startActivityForResult(intent, 74);
                    } else {
                        Toast.makeText(context, R.string.internetConnetion, Toast.LENGTH_SHORT).show();
                    }
                }
            });

            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isInternetConnected()) {
                        Intent intent = new Intent(context, DownloadAppDetails.class);
                        intent.putExtra("PackageName", dataList.get(position).getPkgName());
                        System.out.println("package name is here " + dataList.get(position).getPkgName());
                        ((Activity) context).startActivityForResult(intent, 74);
                    } else {
                        Toast.makeText(context, R.string.internetConnetion, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return convertview;

        }else{
            System.out.println("checking viewType ADS");
            // Ad positions ignore convertview and never read their dataList entry.
            return aHandler.getNativeMedium((Activity)context);
        }


    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                System.out.println("here is the final 0432 " + constraint);
                FilterResults results = new FilterResults();
                searchList = new ArrayList<>();
                // Matching is a case-insensitive prefix test on the app name against
                // unfilteredList, so placeholders never match. For "ch", "Chrome" and "Chess"
                // match but "Fetch" does not. Each match is copied into a new AppDetail with every
                // field except version.
                if (constraint != null && constraint.length() != 0) {
                    System.out.println("here is the final 0432  else " + constraint + "  " + dataList.size());
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < unfilteredList.size(); i++) {
                        System.out.println("here is the final unfilteredList" + unfilteredList.size());
                        if (String.valueOf(unfilteredList.get(i).getAppName()).toLowerCase().startsWith(constraint.toString())) {
                            AppDetail obj = new AppDetail();
                            obj.setAppName(unfilteredList.get(i).getAppName());
                            obj.setAppSize(unfilteredList.get(i).getAppSize());
                            obj.setApklength(unfilteredList.get(i).getApklength());
                            obj.setInstallDate(unfilteredList.get(i).getInstallDate());
                            obj.setPkgName(unfilteredList.get(i).getPkgName());
                            obj.setImage(unfilteredList.get(i).getImage());
                            searchList.add(obj);
                            System.out.println("here is the final data " + searchList.size());
                            // count and values are set only when an item matches, so with no match
                            // values stays null and count 0, which publishResults treats as empty.
                            results.count = searchList.size();
                            results.values = searchList;
                        }
                    }
                } else {
                    System.out.println("here is the final 0432  if ");
                    // An empty query brings back the whole unfiltered list.
                    searchList.addAll(unfilteredList);
                    results.count = searchList.size();
                    results.values = searchList;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                System.out.println("constraint " + constraint);
                System.out.println("here if the final result value " + results.values);
                System.out.println("here is final  result count " + results.count);
                System.out.println("here is the final count " + results.count);
                // The casts below require the adapter's context to be an UpdateForDownLoadedApp.
                noApps = results.count;
                // No matches: show the empty view and clear the shown rows. unfilteredList keeps
                // the full list.
                if (results.values == null && results.count <= 0) {
                    ((UpdateForDownLoadedApp) context).noApps.setVisibility(View.VISIBLE);
                    ((UpdateForDownLoadedApp) context).listView.setVisibility(View.GONE);
                    dataList.clear();
                    notifyDataSetChanged();
                    System.out.println("here is the final count array " + dataList.size());
                } else {
                    // setListMenu at once replaces this with a fresh copy of searchList that has
                    // placeholders. An empty query on an empty unfilteredList gives a non-null
                    // empty list, which takes this branch and shows an empty list view.
                    dataList = (ArrayList<AppDetail>) results.values;
                    setListMenu(searchList);
                    ((UpdateForDownLoadedApp) context).noApps.setVisibility(View.GONE);
                    ((UpdateForDownLoadedApp) context).listView.setVisibility(View.VISIBLE);
                }

            }
        };
    }

    private boolean isInternetConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Checked at click time, not at bind time.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Pads dataList at ad positions so that indexes line up with getItemViewType. getView returns
     * the ad view for those positions, so these "demo" values are not displayed.
     */
    public AppDetail getDummyApp() {
        AppDetail app = new AppDetail();
        app.setAppName("demo");
        app.setInstallDate("demo");
        app.setAppSize("demo");
        app.setPkgName("demo");
        app.setImage(context.getResources().getDrawable(R.drawable.app_icon100));
        app.setApklength(1L);
        app.setVersion("demo");
        return app;
    }

    /**
     * Holds one list row's child views, stored in the row's tag.
     */
    private class ViewHolder {

        private ImageView imageView;
        private TextView appName;
        private TextView version;
        private TextView appUpdate;
        private TextView apkSize;
        private TextView installDate;
        private Button appUpdateButton;
        private LinearLayout layout;
    }
}
