/*
 * Loads one app's usage events off the UI thread and hands them to a callback in groups of three.
 * doInBackground fetches the package named by the first argument over the constructor's duration,
 * drops USER_INTERACTION and NONE events, and puts a copy marked -1 before each ACTIVITY_PAUSED
 * event. onPostExecute then delivers the groups on the UI thread.
 */
package com.rennelia.appmonitor.delegates;

import android.app.usage.UsageEvents;
import android.content.Context;
import android.os.AsyncTask;

import com.google.common.collect.Lists;
import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.datamanager.DataManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FetchAppTimelineTask extends AsyncTask<String, Void, List<List<AppData>>> {
    private OnTimeLineCallback mCallback;
    private WeakReference<Context> mContext;
    private int duration;

    public FetchAppTimelineTask(Context mContext, OnTimeLineCallback mCallback, int duration) {
        this.mContext = new WeakReference<>(mContext);
        this.mCallback = mCallback;
        this.duration = duration;
    }

    @Override
    protected List<List<AppData>> doInBackground(String... strings) {
        List<AppData> list = DataManager.getInstance().getTargetAppTimeline(mContext.get(), strings[0], duration);
        List<AppData> newList = new ArrayList<>();

        for (AppData cd : list) {

            if (cd.mEventType != UsageEvents.Event.USER_INTERACTION && cd.mEventType != UsageEvents.Event.NONE) {

                // Example: RESUMED, PAUSED becomes RESUMED, copy(-1), PAUSED, so each pause
                // contributes two entries.
                if (cd.mEventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                    AppData data = cd.copy();
                    data.mEventType = -1;
                    newList.add(data);
                }
                newList.add(cd);
            }
        }
        // Guava cuts the list into consecutive groups of three, and the last group is shorter when
        // needed: seven entries give sizes 3, 3, 1, and an empty list gives no groups.
        return Lists.partition(newList, 3);
    }

    @Override
    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onPostExecute(List<List<AppData>> list) {
        mCallback.onTimeLineFetched(list);
    }

    public interface OnTimeLineCallback {
        void onTimeLineFetched(List<List<AppData>> list);
    }
}
