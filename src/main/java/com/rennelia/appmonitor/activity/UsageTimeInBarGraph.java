/*
 * Collects usage events for every app held in AppUsageHolder on a background thread and merges
 * them into one list ordered by event time. It then prints the paused events on the main thread.
 * onCreate starts FetchGlobalTimelineFragmentTask, whose doInBackground fetches each app's
 * timeline from DataManager. onPostExecute hands the sorted list to getData.
 */
package com.rennelia.appmonitor.activity;

import android.app.usage.UsageEvents;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import com.rennelia.appmonitor.R;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.datamanager.DataManager;
import com.rennelia.appmonitor.util.AppUsageHolder;
import com.rennelia.appmonitor.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UsageTimeInBarGraph extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new FetchGlobalTimelineFragmentTask(this).executeTask();

    }

    /**
     * Prints one line per ACTIVITY_PAUSED event with its formatted usage time and hour. The -1
     * entries the task adds are not printed, because their type no longer matches.
     */
    void getData(List<AppData> newList){

        for (AppData list : newList) {
            if (list.mEventType == UsageEvents.Event.ACTIVITY_PAUSED)
        System.out.println("this is it > "+" | "+AppUtils.formatMilliSeconds(list.mUsageTime)+" | "+ AppUtils.getRunningHour(list.mEventTime));

                }


    }




/**
 * This is an inner, non-static class, so onPostExecute can call the enclosing activity's getData
 * directly.
 */
public class FetchGlobalTimelineFragmentTask extends AsyncTask<String, Void, List<AppData>> {
    private WeakReference<Context> mContext;

    private List<AppData> newList = new ArrayList<>();

    public FetchGlobalTimelineFragmentTask(Context context) {
        mContext = new WeakReference<>(context);
    }

    @Override
    protected List<AppData> doInBackground(String... _str) {
        List<AppData> appUsageList = AppUsageHolder.getInstance().getAppUsageList();

        for (AppData timeline : appUsageList) {
            List<AppData> mDataList = DataManager.getInstance().getTargetAppTimeline(mContext.get(), timeline.mPackageName,0);
            for (AppData data : mDataList) {

                // User-interaction and NONE events are dropped; every other event is kept.
                if (data.mEventType==UsageEvents.Event.USER_INTERACTION)continue;
                if (data.mEventType==UsageEvents.Event.NONE)continue;
                // Each paused event is preceded in the list by a copy whose type is set to -1.
                if (data.mEventType==UsageEvents.Event.ACTIVITY_PAUSED){
                    AppData exit=data.copy();
                    exit.mEventType=-1;
                    newList.add(exit);

                }
                newList.add(data);




            }

        }
        // Collections.sort is stable, so entries with equal times keep their insertion order. When
        // times match, each -1 copy stays ahead of its paused event.
        sortStamps(newList);

        return newList;
    }

    private void sortStamps(List<AppData> data) {
        Collections.sort(data, (o1, o2) -> Long.compare(o1.mEventTime, o2.mEventTime));
    }
    @Override
    protected void onPostExecute(List<AppData> dataList) {
        super.onPostExecute(dataList);
        getData(dataList);


    }

    public void executeTask() {
        // Runs on the shared thread pool rather than AsyncTask's default serial executor, so it
        // does not wait behind other tasks.
        executeOnExecutor(THREAD_POOL_EXECUTOR, new String[0]);


    }


}


    @Override
    public int getLayoutID() {
        return R.layout.activity_ot;
    }
}
