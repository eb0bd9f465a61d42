/*
 * Loads one app's event timeline for a custom date string, filters it like the other timeline
 * tasks and hands the flat list to a callback. The package comes from the first execute argument
 * and the date string from the constructor; both go to DataManager.getCustomDateTargetTimeline.
 */
package com.rennelia.appmonitor.delegates;

import android.app.usage.UsageEvents;
import android.content.Context;
import android.os.AsyncTask;

import com.rennelia.appmonitor.datamanager.AppData;
import com.rennelia.appmonitor.datamanager.DataManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FetchCustomDateAppTimelineTask extends AsyncTask<String, Void, List<AppData>> {
    private OnCustomDateTimeline mCallback;
    private WeakReference<Context> mContext;
    private String duration;

    public FetchCustomDateAppTimelineTask(Context mContext, OnCustomDateTimeline mCallback, String duration) {
        this.mContext = new WeakReference<>(mContext);
        this.mCallback = mCallback;
        this.duration = duration;
    }

    @Override
    protected List<AppData> doInBackground(String... strings) {
        List<AppData> list = DataManager.getInstance().getCustomDateTargetTimeline(mContext.get(), strings[0], duration);
        List<AppData> newList = new ArrayList<>();

        for (AppData cd : list) {
            // USER_INTERACTION and NONE events are dropped, and each pause gets a -1 copy just
            // before it. If none of ten events is dropped and two of them are pauses, the result
            // has twelve entries.
            if (cd.mEventType != UsageEvents.Event.USER_INTERACTION && cd.mEventType != UsageEvents.Event.NONE) {

                if (cd.mEventType == UsageEvents.Event.ACTIVITY_PAUSED) {
                    AppData data = cd.copy();
                    data.mEventType = -1;
                    newList.add(data);
                }
                newList.add(cd);
            }
        }

        return newList;
    }


    @Override
    protected void onPostExecute(List<AppData> list) {
        super.onPostExecute(list);
        // The callback is skipped once the Context has been collected, so a caller whose Context
        // is gone receives nothing.
        if (mContext.get() != null) {
            mCallback.onCustomTimelineFetched(list);
        }

    }

    public interface OnCustomDateTimeline {
        void onCustomTimelineFetched(List<AppData> list);
    }
}
