/*
 * Merges the event timelines of every app held by AppUsageHolder into one chronological list. For
 * each app, doInBackground loads its timeline with duration 0, drops USER_INTERACTION and NONE
 * events, adds a -1 copy before each pause and appends everything to newList. sortStamps then
 * orders the whole list by event time. onPostExecute hands the list to the listener when one is
 * set.
 */
package com.rennelia.appmonitor.delegates;

import android.app.usage.UsageEvents;
import android.content.Context;
import android.os.AsyncTask;

import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.datamanager.DataManager;
import com.rennelia.appmonitor.util.AppUsageHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FetchGlobalTimelineFragmentTask extends AsyncTask<String, Void, List<AppData>> {
    /**
     * This list is shared across all apps in one run. An AsyncTask executes only once, so results
     * from separate runs are never mixed.
     */
    private List<AppData> newList = new ArrayList<>();
    private WeakReference<Context> mContext;
    private OnTimeLineFetchCallback mListener;

    public FetchGlobalTimelineFragmentTask(Context mContext, OnTimeLineFetchCallback mListener) {
        this.mContext = new WeakReference<>(mContext);
        this.mListener = mListener;
    }

    @Override
    protected List<AppData> doInBackground(String... s) {
        for (AppData app : AppUsageHolder.getInstance().getAppUsageList()) {
            List<AppData> list = DataManager.getInstance().getTargetAppTimeline(mContext.get(), app.mPackageName, 0);
            for (AppData cd : list) {
                if (cd.mEventType != UsageEvents.Event.USER_INTERACTION && cd.mEventType != UsageEvents.Event.NONE) {

                    if (cd.mEventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                        AppData data = cd.copy();
                        data.mEventType = -1;
                        newList.add(data);
                    }
                    newList.add(cd);
                }
            }
        }
        sortStamps(newList);
        return newList;
    }

    private void sortStamps(List<AppData> list) {
        // Collections.sort is stable, so events with equal mEventTime keep the order in which they
        // were appended; the order across apps follows AppUsageHolder's list.
        Collections.sort(list, (appOne, appTwo) -> Long.compare(appOne.mEventTime, appTwo.mEventTime));
    }

    @Override
    protected void onPostExecute(List<AppData> list) {
        super.onPostExecute(list);
        if (mListener != null) {
            mListener.onTimeFetched(list);
        }
    }

    /**
     * doInBackground reads no arguments, so none are passed.
     */
    public void executeTask() {
        this.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public interface OnTimeLineFetchCallback {
        void onTimeFetched(List<AppData> list);
    }
}
